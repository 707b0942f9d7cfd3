/*
 * One callback, for a screen to refresh after a transaction is stored.
 */
package com.obrotec.planner.listener;

public interface TransactionListener {

    void onTransactionMade();
}
