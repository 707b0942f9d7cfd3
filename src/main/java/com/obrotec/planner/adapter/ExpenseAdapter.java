/*
 * Shows a list of Transaction objects as expense rows with category, amount and currency symbol.
 * The symbol is read once from the "Budget_Prefs" shared preferences when the adapter is built and
 * reused for every row, so a symbol changed later appears only in a new adapter. Rows are inflated
 * from the expense row layout and filled by position from the caller's list.
 */
package com.obrotec.planner.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obrotec.planner.R;
import com.obrotec.planner.database.model.Transaction;
import com.obrotec.planner.view.MontserratTextView;

import java.util.List;

public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.ViewHolder> {

    private List<Transaction> expensesList;
    private String symbol;

    public ExpenseAdapter(Context context, List<Transaction> expensesList) {
        this.expensesList = expensesList;
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("Budget_Prefs", Context.MODE_PRIVATE);
        // An unset "currency_symbol" yields an empty string, so rows show the amount with no
        // symbol.
        this.symbol = prefs.getString("currency_symbol", "");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expense_row_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.txtExpenseCategory.setText(expensesList.get(position).getTransactionCategory());
        // "%d" accepts only integral values, so the amount getter must return an integer type; the
        // whole number is printed with no grouping or decimals, e.g. 1500 stays "1500".
        holder.txtExpenseAmount.setText(String.format("%d", expensesList.get(position).getTransactionAmount()));
        holder.txtCurrencySymbol.setText(symbol);
    }

    @Override
    public int getItemCount() {

        return expensesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public MontserratTextView txtExpenseCategory;
        public MontserratTextView txtExpenseAmount;
        public MontserratTextView txtCurrencySymbol;

        public ViewHolder(View view) {

            super(view);

            txtExpenseCategory = view.findViewById(R.id.expense_category);
            txtExpenseAmount = view.findViewById(R.id.expense_amount);
            txtCurrencySymbol = view.findViewById(R.id.txt_currency_symbol);
        }
    }
}
