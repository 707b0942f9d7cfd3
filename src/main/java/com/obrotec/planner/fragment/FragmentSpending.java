/*
 * Builds a monthly budget summary for the month named in txtDate. It sums income and expense
 * amounts from the database and shows both totals, the balance, an arc of spending against income,
 * and the list of that month's expenses. The arrow buttons move the mDate cursor one month back or
 * forward, and a forward step that would pass the current month is undone. Every query is keyed by
 * the text in txtDate, so that label must be updated before any total or list is refreshed. The
 * income and expense buttons hand off to the transaction screen and close the host activity.
 */
package com.obrotec.planner.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotec.planner.R;
import com.obrotec.planner.adapter.ExpenseAdapter;
import com.obrotec.planner.animation.Animatoo;
import com.obrotec.planner.arcprogress.ArcProgress;
import com.obrotec.planner.database.DatabaseHelper;
import com.obrotec.planner.database.model.Transaction;
import com.obrotec.planner.ui.TransactionActivity;
import com.obrotec.planner.utils.Formater;
import com.obrotec.planner.view.MontserratTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentSpending extends Fragment implements View.OnClickListener {
    private DatabaseHelper db;
    private TextView txtDate;
    private ArcProgress mSpendingProgress;
    private MontserratTextView txtIncome, txtExpense, txtTotalBalance, txtCurrencySymbolIncom, txtCurrencySymbolExpense, txtCurrencySymbolTotal;
    private RecyclerView mRecyclerView;
    /**
     * Month cursor moved by the arrow buttons; it starts at the moment the view is created.
     */
    private Date mDate;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Filled as a side effect of getExpense and read by updateExpenses, so getExpense must run
     * first.
     */
    private List<Transaction> expenseList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spending, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        // The pattern produces labels of full month name and year. The same formatter parses them
        // back in dateAfterCurrent, and the label text is what the database queries filter on.
        simpleDateFormat = new SimpleDateFormat("MMMM - yyy", Locale.US);
        mDate = new Date();

        db = new DatabaseHelper(getActivity());
        txtDate = view.findViewById(R.id.txt_date);
        mSpendingProgress = view.findViewById(R.id.spending_progress);
        txtIncome = view.findViewById(R.id.txt_income);
        txtExpense = view.findViewById(R.id.txt_expense);
        txtCurrencySymbolIncom = view.findViewById(R.id.txt_curency_symbol_income);
        txtCurrencySymbolExpense = view.findViewById(R.id.txt_curency_symbol_expense);
        txtCurrencySymbolTotal = view.findViewById(R.id.txt_curency_symbol_total);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        txtTotalBalance = view.findViewById(R.id.total_balance);
        MontserratTextView btnIncome = view.findViewById(R.id.btn_income);
        MontserratTextView btnExpense = view.findViewById(R.id.btn_expense);
        ImageView btnNextMonth = view.findViewById(R.id.next_month);
        ImageView btnPreviousMonth = view.findViewById(R.id.previous_month);

        txtDate.setText(getCurrentDate());
        // Runs before updateExpenses because its getExpense call fills expenseList, which is still
        // null on first creation.
        updateIncomeExpense();
        updateExpenses();

        getPreferenceCurrencySymbol();
        // Each of these calls queries the database again; txtDate already holds the current month
        // label.
        txtTotalBalance.setText(calculateTotalBalance());
        setData(getExpense(), getIncome());

        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);

        btnIncome.setOnClickListener(this);
        btnExpense.setOnClickListener(this);
        btnNextMonth.setOnClickListener(this);
        btnPreviousMonth.setOnClickListener(this);
    }

    private void setData(int expense, int income) {
        // The arc shows expense as progress out of income: income 200 and expense 50 give progress
        // 50 of max 200. With no data on either side, it falls back to 50 of 100 so the arc is
        // drawn half full.
        mSpendingProgress.setMax(income);
        mSpendingProgress.setProgress(expense);
        if (income == 0 && expense == 0) {
            mSpendingProgress.setMax(100);
            mSpendingProgress.setProgress(50);
        }
    }

    private void updateIncomeExpense() {
        txtIncome.setText(Formater.getFormatedDecimal(getIncome()));
        txtExpense.setText(Formater.getFormatedDecimal(getExpense()));
    }

    private void updateExpenses() {
        GridLayoutManager mLayoutManger = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(mLayoutManger);
        ExpenseAdapter mAdapter = new ExpenseAdapter(getActivity(), expenseList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Uses a fresh Date rather than mDate, so this names the real current month regardless of
     * navigation.
     */
    private String getCurrentDate() {
        Date date = new Date();
        return simpleDateFormat.format(date);
    }

    private String getNextMonthOfTheYear() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(mDate);
        // Calendar.add rolls the year over as needed, and mDate is overwritten so successive
        // clicks keep stepping.
        cal.add(Calendar.MONTH, 1);
        mDate = cal.getTime();
        return simpleDateFormat.format(mDate);
    }

    private String getPreviousMonthOfTheYear() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(mDate);
        cal.add(Calendar.MONTH, -1);
        mDate = cal.getTime();
        return simpleDateFormat.format(mDate);
    }

    private void getPreferenceCurrencySymbol() {
        // The currency symbol comes from the app-wide preferences file and defaults to "$" when
        // none has been saved.
        SharedPreferences sharedPreferences = getActivity().getApplicationContext().getSharedPreferences("Budget_Prefs", Context.MODE_PRIVATE);
        String currencySymbol = sharedPreferences.getString("currency_symbol", "$");
        txtCurrencySymbolIncom.setText(currencySymbol);
        txtCurrencySymbolExpense.setText(currencySymbol);
        txtCurrencySymbolTotal.setText(currencySymbol);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_month:
                txtDate.setText(getNextMonthOfTheYear());
                // If the step moved past the current month, it is undone by stepping back, so the
                // cursor and label return to where they were and nothing is reloaded.
                if (!dateAfterCurrent(txtDate.getText().toString())) {
                    updateIncomeExpense();
                    updateExpenses();
                    txtTotalBalance.setText(calculateTotalBalance());
                    setData(getExpense(), getIncome());
                } else
                    txtDate.setText(getPreviousMonthOfTheYear());
                break;
            case R.id.previous_month:
                // Backward navigation has no lower limit.
                txtDate.setText(getPreviousMonthOfTheYear());
                updateIncomeExpense();
                updateExpenses();
                txtTotalBalance.setText(calculateTotalBalance());
                setData(getExpense(), getIncome());
                break;
            case R.id.btn_income:
                startTransactionActivity("income");
                break;
            case R.id.btn_expense:
                startTransactionActivity("expense");
                break;
            default:
                break;
        }
    }

    // Returns true when the selected month lies after the current month.
    private boolean dateAfterCurrent(String selectedDate) {
        // Both strings are parsed with the month-year pattern, so each becomes the start of its
        // month and differences in day disappear. The same month therefore compares equal and
        // yields false. A parse failure is printed and also yields false.
        String currentDate = getCurrentDate();
        try {
            Date d = simpleDateFormat.parse(currentDate);
            Date d1 = simpleDateFormat.parse(selectedDate);
            if (d1.after(d))
                return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void startTransactionActivity(String type) {
        Intent mIntent = new Intent(getActivity(), TransactionActivity.class);
        mIntent.putExtra("transaction_type", type);
        startActivity(mIntent);
        // The host activity is finished after the new one is started, then a fade transition is
        // applied.
        getActivity().finish();
        Animatoo.animateFade(getActivity());
    }

    public int getIncome() {
        int income = 0;
        // Sums amounts into an int for the month label in txtDate; an empty result gives 0.
        List<Transaction> incomeList = db.getIncome("income", txtDate.getText().toString());
        for (int i = 0; i < incomeList.size(); i++) {
            income += incomeList.get(i).getTransactionAmount();
        }
        return income;
    }

    public int getExpense() {
        int expense = 0;
        expenseList = db.getExpense("expense", txtDate.getText().toString());
        for (int i = 0; i < expenseList.size(); i++) {
            expense += expenseList.get(i).getTransactionAmount();
        }
        return expense;
    }

    public String calculateTotalBalance() {
        // Queries both totals afresh, so income 500 and expense 120 produce the formatted 380. It
        // also replaces expenseList through getExpense.
        return Formater.getFormatedDecimal(getIncome() - getExpense());
    }
}
