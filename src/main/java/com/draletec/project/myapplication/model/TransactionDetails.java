package com.draletec.project.myapplication.model;

/**
 * The outcome of a payment handed to an external app, as PaymentStatusListener reports it.
 */
public class TransactionDetails {
}
