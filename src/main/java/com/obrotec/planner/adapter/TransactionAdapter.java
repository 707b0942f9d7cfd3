/*
 * Lists transactions as rows showing date, category, formatted amount and currency symbol, and
 * colors the amount and symbol by transaction type. The symbol is loaded once from "Budget_Prefs"
 * in the constructor and kept final, while the context passed in is kept to resolve colors during
 * binding. The list is the caller's own reference, and each bind reads the transaction at the
 * given position.
 */
package com.obrotec.planner.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotec.planner.R;
import com.obrotec.planner.database.model.Transaction;
import com.obrotec.planner.listener.TransactionItemClickListener;
import com.obrotec.planner.utils.Formater;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {

    private TransactionItemClickListener transactionItemClickListener;
    private List<Transaction> transactionsList;
    private Context context;
    private final String symbol;

    public TransactionAdapter(Context context, List<Transaction> transactionsList) {
        this.context = context;
        this.transactionsList = transactionsList;
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("Budget_Prefs", Context.MODE_PRIVATE);
        // A missing preference falls back to the empty string, so rows then show no symbol.
        symbol = prefs.getString("currency_symbol", "");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_row_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.txtTransactionDate.setText(transactionsList.get(position).getTransactionDate());
        holder.txtTransactionCategory.setText(transactionsList.get(position).getTransactionCategory());
        // The amount text comes from Formater rather than from the raw number, unlike the plain
        // integer formatting in ExpenseAdapter.
        holder.txtTransactionAmount.setText(Formater.getFormatedDecimal(transactionsList.get(position).getTransactionAmount()));
        holder.txtCurrencySymbol.setText(symbol);

        // Only an exact, case-sensitive "income" type gets the green color; any other value, such
        // as "Income" or "expense", falls to the else branch, and a null type would throw a
        // NullPointerException here.
        if (transactionsList.get(position).getTransactionType().equals("income")) {
            // Each branch sets the color of both views on every bind, which matters because
            // recycled holders keep the color of the row they showed before.
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(context, R.color.custom_progress_green_progress));
            holder.txtCurrencySymbol.setTextColor(ContextCompat.getColor(context, R.color.custom_progress_green_progress));
        } else {
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(context, R.color.custom_progress_background));
            holder.txtCurrencySymbol.setTextColor(ContextCompat.getColor(context, R.color.custom_progress_background));
        }
    }

    @Override
    public int getItemCount() {

        return transactionsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout transaction;
        public TextView txtTransactionDate;
        public TextView txtTransactionCategory;
        public TextView txtTransactionAmount;
        public TextView txtCurrencySymbol;

        public ViewHolder(View view) {

            super(view);

            transaction = view.findViewById(R.id.transaction);
            txtTransactionDate = view.findViewById(R.id.transition_date);
            txtTransactionCategory = view.findViewById(R.id.transition_category);
            txtTransactionAmount = view.findViewById(R.id.transition_amount);
            txtCurrencySymbol = view.findViewById(R.id.txt_curency_symbol);
        }
    }
}
