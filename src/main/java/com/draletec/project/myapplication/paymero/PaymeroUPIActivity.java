package com.draletec.project.myapplication.paymero;

/**
 * The Paymero UPI payment: PaymeroWalletActivity sends the UPI extra with the customer details.
 */
public class PaymeroUPIActivity extends PaymeroWalletActivity {
}
