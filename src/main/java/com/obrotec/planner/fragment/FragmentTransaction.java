/*
 * Lists every transaction for a selected month and shows that month's income and expense totals
 * with the saved currency symbol. The month label in txtDate is the filter for all database
 * queries. The arrow listeners move the mDate cursor, update the label, then reload the list and
 * totals, and a forward step past the current month is reverted. As a TransactionListener, it
 * reloads the same two views when told a transaction was made.
 */
package com.obrotec.planner.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotec.planner.R;
import com.obrotec.planner.adapter.TransactionAdapter;
import com.obrotec.planner.database.DatabaseHelper;
import com.obrotec.planner.database.model.Transaction;
import com.obrotec.planner.listener.TransactionListener;
import com.obrotec.planner.utils.Formater;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentTransaction extends Fragment implements TransactionListener {


    private RecyclerView mRecyclerView;
    private TextView txtCurrencySymbolIncom, txtCurrencySymbolExpense, txtTotalIncome, txtTotalExpense;
    private DatabaseHelper db;
    private TextView txtDate;
    /**
     * Month cursor shifted by the arrows, starting from the time the view is created.
     */
    private Date mDate;
    private SimpleDateFormat simpleDateFormat;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction, container, false);
        simpleDateFormat = new SimpleDateFormat("MMMM - yyy", Locale.US);
        mDate = new Date();
        db = new DatabaseHelper(getActivity());
        mRecyclerView = view.findViewById(R.id.recycler_view);
        txtTotalIncome = view.findViewById(R.id.txt_total_income);
        txtTotalExpense = view.findViewById(R.id.txt_total_expenses);
        txtCurrencySymbolIncom = view.findViewById(R.id.txt_curency_symbol_income);
        txtCurrencySymbolExpense = view.findViewById(R.id.txt_curency_symbol_expense);
        txtDate = view.findViewById(R.id.txt_date);

        // The label must be set before the loads below, because each query reads its text.
        txtDate.setText(getCurrentDate());
        updateTransactions();
        updateIncomeExpense();
        getPrefrenceCurrencySymbol();

        view.findViewById(R.id.next_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtDate.setText(getNextMonthOfTheYear());
                // A step beyond the current month is reverted at once by moving the cursor back,
                // without reloading.
                if (!dateAfterCurrent(txtDate.getText().toString())) {
                    updateTransactions();
                    updateIncomeExpense();
                } else
                    txtDate.setText(getPreviousMonthOfTheYear());

            }
        });
        view.findViewById(R.id.previous_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtDate.setText(getPreviousMonthOfTheYear());
                updateTransactions();
                updateIncomeExpense();
            }
        });
        return view;
    }

    private void updateIncomeExpense() {
        txtTotalIncome.setText(Formater.getFormatedDecimal(getIncome()));
        txtTotalExpense.setText(Formater.getFormatedDecimal(getExpense()));
    }

    private void updateTransactions() {
        GridLayoutManager mLayoutManger = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(mLayoutManger);
        // A new adapter is built on each reload from a fresh query for the month shown.
        TransactionAdapter mAdapter = new TransactionAdapter(getActivity(), getAllTransaction());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getPrefrenceCurrencySymbol() {
        // Uses the same preferences file and key as the spending screen, with "$" as the default.
        SharedPreferences sharedPreferences = getActivity().getApplicationContext().getSharedPreferences("Budget_Prefs", Context.MODE_PRIVATE);
        String currencySymbol = sharedPreferences.getString("currency_symbol", "$");
        txtCurrencySymbolIncom.setText(currencySymbol);
        txtCurrencySymbolExpense.setText(currencySymbol);
    }

    private List<Transaction> getAllTransaction() {
        return db.getAllTransactions(txtDate.getText().toString());
    }

    /**
     * Based on the system clock, not mDate, so it marks the upper bound for forward navigation.
     */
    public String getCurrentDate() {
        Date date = new Date();
        return simpleDateFormat.format(date);
    }

    public String getNextMonthOfTheYear() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(mDate);
        cal.add(Calendar.MONTH, 1);
        mDate = cal.getTime();
        return simpleDateFormat.format(mDate);
    }

    public String getPreviousMonthOfTheYear() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(mDate);
        cal.add(Calendar.MONTH, -1);
        mDate = cal.getTime();
        return simpleDateFormat.format(mDate);
    }

    // Returns true when the selected month lies after the current month.
    private boolean dateAfterCurrent(String selectedDate) {
        String currentDate = getCurrentDate();
        try {
            // Parsing month-year labels yields the start of each month, so only a later month
            // makes after() true; a ParseException is logged and treated as not later.
            Date d = simpleDateFormat.parse(currentDate);
            Date d1 = simpleDateFormat.parse(selectedDate);
            if (d1.after(d))
                return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onTransactionMade() {
        // Reloads using whatever month the label shows at the time of the callback.
        updateTransactions();
        updateIncomeExpense();
    }

    public int getIncome() {
        int income = 0;
        // Amounts are added into an int; a month with no rows gives 0.
        List<Transaction> incomeList = db.getIncome("income", txtDate.getText().toString());
        for (int i = 0; i < incomeList.size(); i++) {
            income += incomeList.get(i).getTransactionAmount();
        }
        return income;
    }

    public int getExpense() {
        int expense = 0;
        List<Transaction> expenseList = db.getExpense("expense", txtDate.getText().toString());
        for (int i = 0; i < expenseList.size(); i++) {
            expense += expenseList.get(i).getTransactionAmount();
        }
        return expense;
    }
}
