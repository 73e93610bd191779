/*
 * Callback contract for the outcome of a payment flow: completion delivers TransactionDetails,
 * while success, failure, cancellation, submission and a missing payment app are each signalled
 * without data.
 */
package com.draletec.project.myapplication.listener;

import com.draletec.project.myapplication.model.TransactionDetails;

public interface PaymentStatusListener {
    void onTransactionCompleted(TransactionDetails transactionDetails);
    void onTransactionSuccess();
    void onTransactionFailed();
    void onTransactionCancelled();
    void onTransactionSubmitted();
    void onAppNotFound();
}
