/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.obrotec.planner.listener;

public interface TransactionItemClickListener {
}
