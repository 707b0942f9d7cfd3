/*
 * Binds a list of Category objects to a RecyclerView, one row per category showing only its
 * category text. The adapter keeps the caller's list reference rather than a copy, so row count
 * and text follow that list when RecyclerView asks, and changes show only after the caller
 * notifies the adapter.
 */
package com.obrotec.planner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrotec.planner.R;
import com.obrotec.planner.database.model.Category;

import java.util.List;

public class CateoriesAdapter extends RecyclerView.Adapter<CateoriesAdapter.ViewHolder> {

    private List<Category> categoriesList;
    private Context context;

    public CateoriesAdapter(Context context, List<Category> categoriesList) {
        this.context = context;
        this.categoriesList = categoriesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_row_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position indexes straight into the list; getItemCount keeps it within range.
        holder.txtCategory.setText(categoriesList.get(position).getCategory());
    }

    @Override
    public int getItemCount() {

        return categoriesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtCategory;

        public ViewHolder(View view) {

            super(view);

            txtCategory = view.findViewById(R.id.category_title);
        }
    }
}
