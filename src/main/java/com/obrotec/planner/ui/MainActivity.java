/*
 * Shows one screen at a time in fragment_container. It opens on the spending summary, and each of
 * the three tabs swaps in a new instance of its fragment.
 */
package com.obrotec.planner.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrotec.planner.R;
import com.obrotec.planner.fragment.FragmentCategories;
import com.obrotec.planner.fragment.FragmentSpending;
import com.obrotec.planner.fragment.FragmentTransaction;

/**
 * The launcher: opens on the spending summary, and its tabs switch between the three screens.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_spending).setOnClickListener(this);
        findViewById(R.id.tab_transactions).setOnClickListener(this);
        findViewById(R.id.tab_categories).setOnClickListener(this);
        // Only on a fresh start; after recreation the fragment manager restores the fragment that
        // was shown, and replacing it here would throw that away.
        if (savedInstanceState == null)
            showFragment(new FragmentSpending());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_spending:
                // Each click builds a new fragment, so tapping the current tab again reloads that
                // screen.
                showFragment(new FragmentSpending());
                break;
            case R.id.tab_transactions:
                showFragment(new FragmentTransaction());
                break;
            case R.id.tab_categories:
                showFragment(new FragmentCategories());
                break;
            default:
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment is in the container, and with no back-stack entry Back
        // does not step between tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
