/*
 * Shows a list of categories for one type, expense or income, and lets the user add a custom
 * category through a dialog. The current type lives in categType. The two toggle buttons set it
 * and restyle themselves, then updateCategories rebuilds the list from the built-in names plus the
 * rows stored in the database for that type. The floating button opens the add dialog. Its save
 * path inserts a row and, on success, rebuilds the list for the type currently shown.
 */
package com.obrotec.planner.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotec.planner.R;
import com.obrotec.planner.adapter.CateoriesAdapter;
import com.obrotec.planner.database.DatabaseHelper;
import com.obrotec.planner.database.model.Category;
import com.obrotec.planner.utils.Categories;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class FragmentCategories extends Fragment implements View.OnClickListener {

    private DatabaseHelper db;
    private TextView btnCatExpense, btnCatIncome;
    private FloatingActionButton fabAddCategory;
    private RecyclerView mRecyclerView;
    /**
     * Type filter, "expense" or "income", passed to the database query; onCreateView sets it to
     * "expense" before the first load.
     */
    private String categType;
    /**
     * Reused for every load: getAllCategories empties and refills this same list instance, and
     * each new adapter receives it.
     */
    private List<Category> categoryList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        db = new DatabaseHelper(getActivity());

        btnCatExpense = view.findViewById(R.id.categ_expense);
        btnCatIncome = view.findViewById(R.id.categ_income);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        fabAddCategory = view.findViewById(R.id.fab_add_category);
        // Must be set before updateCategories, because getAllCategories calls equals on it.
        categType = "expense";

        updateCategories();

        btnCatExpense.setOnClickListener(this);
        btnCatIncome.setOnClickListener(this);
        fabAddCategory.setOnClickListener(this);
        return view;
    }

    private void updateCategories() {
        // A one-column grid lays items out as a plain vertical list; a fresh layout manager and
        // adapter are installed on each reload.
        GridLayoutManager mLayoutManger = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(mLayoutManger);
        CateoriesAdapter mAdapter = new CateoriesAdapter(getActivity(), getAllCategories());
        mRecyclerView.setAdapter(mAdapter);
    }

    private List<Category> getAllCategories() {
        if (categoryList.size() > 0)
            categoryList.clear();
        // The expense view lists every built-in expense name followed by the stored ones; the
        // income view lists only the first built-in income name followed by the stored ones. With
        // three built-ins and two stored expense rows, the list has five items.
        if (categType.equals("expense")) {
            for (int i = 0; i < Categories.categoriesExpense.length; i++) {
                Category category = new Category();
                category.setCategory(Categories.categoriesExpense[i]);
                categoryList.add(category);
            }
            categoryList.addAll(db.getAllCategories(categType));
        } else {
            Category category = new Category();
            category.setCategory(Categories.categoriesIncome[0]);
            categoryList.add(category);
            categoryList.addAll(db.getAllCategories(categType));
        }
        return categoryList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.categ_expense:
                // The selected button is drawn filled with white text, the other outlined with
                // holo text.
                btnCatExpense.setBackgroundResource(R.drawable.categ_button_filled);
                btnCatIncome.setBackgroundResource(R.drawable.categ_button_outlined);
                btnCatExpense.setTextColor(getResources().getColor(R.color.textColorWhite));
                btnCatIncome.setTextColor(getResources().getColor(R.color.textColorHolo));
                categType = "expense";
                updateCategories();
                break;
            case R.id.categ_income:
                btnCatIncome.setBackgroundResource(R.drawable.categ_button_filled);
                btnCatExpense.setBackgroundResource(R.drawable.categ_button_outlined);
                btnCatIncome.setTextColor(getResources().getColor(R.color.textColorWhite));
                btnCatExpense.setTextColor(getResources().getColor(R.color.textColorHolo));
                categType = "income";
                updateCategories();
                break;
            case R.id.fab_add_category:
                showAddCategoryDialog();
                break;
            default:
                break;
        }
    }

    private void showAddCategoryDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_add_category);

        final EditText etCategory = dialog.findViewById(R.id.et_add_category);
        final RadioButton rbExpense = dialog.findViewById(R.id.rb_expense);
        final RadioButton rbIncome = dialog.findViewById(R.id.rb_income);

        dialog.findViewById(R.id.add_category).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shadows the field, so the type picked in the dialog does not change which tab is
                // shown; if neither radio button is checked it stays null and is passed to
                // insertCategory as is.
                String categType = null;
                if (rbExpense.isChecked())
                    categType = "expense";
                else if (rbIncome.isChecked())
                    categType = "income";
                // An empty name shows an inline error and returns before dismiss, so the dialog
                // stays open for correction.
                if (etCategory.getText().length() > 0) {
                    addCategory(etCategory.getText().toString(), categType);
                } else {
                    etCategory.setError("Category name required");
                    return;
                }
                // Reached after any non-empty save attempt, whether the insert succeeded or not.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void addCategory(String category, String categType) {
        long newId = db.insertCategory(category, categType);
        // A positive row id counts as success. The reload then uses the field's type, so a
        // category added under the other type only appears after switching tabs.
        if (newId > 0) {
            updateCategories();
        } else {
            Toast.makeText(getActivity(), "ERROR...", Toast.LENGTH_SHORT).show();
        }
    }
}
