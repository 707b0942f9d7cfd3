/*
 * Builds a form from the transaction_type extra: the title and the category choices follow the
 * type, and any value but "income" counts as an expense. Saving refuses an empty amount. Otherwise
 * it writes one row stamped with today's month key and day. Then, as with Back, it starts
 * MainActivity, finishes and fades.
 */
package com.obrotec.planner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.obrotec.planner.R;
import com.obrotec.planner.animation.Animatoo;
import com.obrotec.planner.database.DatabaseHelper;
import com.obrotec.planner.database.model.Category;
import com.obrotec.planner.utils.Categories;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adds one income or expense, as the "transaction_type" extra says, to today's month. The screen
 * that started it has finished, so leaving starts MainActivity again.
 */
public class TransactionActivity extends AppCompatActivity implements View.OnClickListener {

    private DatabaseHelper db;
    private String transactionType;
    private EditText etAmount;
    private Spinner spinnerCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        db = new DatabaseHelper(this);
        // Null when the extra is absent; the "income" comparisons then choose the expense title
        // and built-in names.
        transactionType = getIntent().getStringExtra("transaction_type");
        setTitle("income".equals(transactionType) ? "Add income" : "Add expense");
        etAmount = findViewById(R.id.et_amount);
        spinnerCategory = findViewById(R.id.spinner_category);
        // Spinner positions follow getCategories, with built-ins first, so for an expense position
        // 1 holds the second built-in name.
        spinnerCategory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getCategories()));
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    /**
     * The built-in names of the type, then the user's categories of that type.
     */
    private List<String> getCategories() {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and add on it
        // would throw.
        List<String> categories = new ArrayList<>(Arrays.asList(
                "income".equals(transactionType) ? Categories.categoriesIncome : Categories.categoriesExpense));
        for (Category category : db.getAllCategories(transactionType))
            categories.add(category.getCategory());
        return categories;
    }

    @Override
    public void onClick(View view) {
        // Only an empty field is refused here. Any other text reaches Integer.parseInt, which
        // takes just an optional sign and digits within int range.
        if (etAmount.getText().length() == 0) {
            etAmount.setError("Amount required");
            return;
        }
        // The month key must be the one the fragments' date label shows.
        Date today = new Date();
        // "MMMM - yyy" gives the full month name, a spaced hyphen and the full year. Locale.US
        // keeps the month name in English on any device, so stored keys match the ones the screens
        // query.
        db.insertTransection(Integer.parseInt(etAmount.getText().toString()), transactionType,
                spinnerCategory.getSelectedItem().toString(),
                new SimpleDateFormat("MMMM - yyy", Locale.US).format(today),
                new SimpleDateFormat("dd MMM yyyy", Locale.US).format(today));
        backToMain();
    }

    @Override
    public void onBackPressed() {
        // Back stores nothing and goes through backToMain, since the screen that started this one
        // has already finished.
        backToMain();
    }

    private void backToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        // overridePendingTransition applies to the startActivity or finish just before it, so the
        // fade call must come last.
        Animatoo.animateFade(this);
    }
}
