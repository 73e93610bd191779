/*
 * Lets the user pick one of sixteen banks for a deposit and hands the choice to
 * PaymentYarRedirectUrl. The amount comes from the "payment_amount" extra and the user id from the
 * "my_app" preferences, both read in onCreate. Pressing the deposit button runs yar_deposit, which
 * turns the first checked radio button into a fixed bank code string and starts the redirect
 * activity with the amount, bank code and dp_id as extras. Back and Cancel both just close the
 * screen.
 */
package com.draletec.project.myapplication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class PaymentYarDeposit extends AppCompatActivity {

    ImageView img_back;
    Button yar_deposit;
    Button cancel_btn;
    String amount;
    /**
     * Sixteen bank radio buttons; yar_deposit tests them in this order, so if the layout lets more
     * than one be checked, the earliest in the chain wins.
     */
    RadioButton  axis_bank,baroda_bank,india_bank,canara_bank,central_bank,hdfc_bank,icici_bank,idbi_bank,indian_bank,karanataka_bank,kotak_mahindra_bank,punjab_national_bank,standard_chatered_bank,state_bank,union_bank,yes_bank;

    String mobile_no;
    String dp_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("Payment yarpay deposit 111111111");
        this.getPayAmount();
        setContentView(R.layout.activity_yarpay);
        getSupportActionBar().hide();

        SharedPreferences sharedPreferences = getSharedPreferences("my_app", MODE_PRIVATE);
        mobile_no = sharedPreferences.getString("sp_emp_contact", null);
        // dp_id is null when "sp_emp_id" was never stored, and it is forwarded to the redirect
        // screen as null.
        dp_id = sharedPreferences.getString("sp_emp_id", null);


        img_back=(ImageView)findViewById(R.id.back_btn);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });


        cancel_btn=(Button) findViewById(R.id.cancel);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });

        yar_deposit=(Button) findViewById(R.id.yar_deposit);
        yar_deposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yar_deposit();
            }
        });

        // These must be bound in onCreate because yar_deposit reads all of them when the deposit
        // button is pressed.
        axis_bank=(RadioButton)findViewById(R.id.axis_bank);
        baroda_bank=(RadioButton)findViewById(R.id.baroda_bank);
        india_bank=(RadioButton)findViewById(R.id.india_bank);
        canara_bank=(RadioButton)findViewById(R.id.canara_bank);
        central_bank=(RadioButton)findViewById(R.id.central_bank);
        hdfc_bank=(RadioButton)findViewById(R.id.hdfc_bank);
        icici_bank=(RadioButton)findViewById(R.id.icici_bank);
        idbi_bank=(RadioButton)findViewById(R.id.idbi_bank);
        indian_bank=(RadioButton)findViewById(R.id.indian_bank);
        karanataka_bank=(RadioButton)findViewById(R.id.karanataka_bank);
        kotak_mahindra_bank=(RadioButton)findViewById(R.id.kotak_mahindra_bank);
        punjab_national_bank=(RadioButton)findViewById(R.id.punjab_national_bank);
        standard_chatered_bank=(RadioButton)findViewById(R.id.standard_chatered_bank);
        state_bank=(RadioButton)findViewById(R.id.state_bank);
        union_bank=(RadioButton)findViewById(R.id.union_bank);
        yes_bank=(RadioButton)findViewById(R.id.yes_bank);

    }


    // Maps the selected bank to its gateway bank code
    private  void yar_deposit(){
        // For example, with HDFC checked and none of axis through icici checked, the code
        // "YP_HDFC" is sent; with nothing checked, only the toast appears and no activity starts.
        if(axis_bank.isChecked()){
            sendDepositYarPay("YP_AXIS");
        }else if(baroda_bank.isChecked()){
            sendDepositYarPay("YP_BRDA");
        }else if(india_bank.isChecked()){
            sendDepositYarPay("YP_BOIN");
        }else if(canara_bank.isChecked()){
            sendDepositYarPay("YP_CANBK");
        }else if(central_bank.isChecked()){
            sendDepositYarPay("YP_CBOI");
        }else if(hdfc_bank.isChecked()){
            sendDepositYarPay("YP_HDFC");
        }else if(icici_bank.isChecked()){
            sendDepositYarPay("YP_ICICI");
        }else if(idbi_bank.isChecked()){
            sendDepositYarPay("YP_IDBI");
        }else if(indian_bank.isChecked()){
            sendDepositYarPay("YP_INDNB");
        }else if(karanataka_bank.isChecked()){
            sendDepositYarPay("YP_KARBK");
        }else if(kotak_mahindra_bank.isChecked()){
            sendDepositYarPay("YP_KOTBK");
        }else if(punjab_national_bank.isChecked()){
            sendDepositYarPay("YP_PNJB");
        }else if(standard_chatered_bank.isChecked()){
            sendDepositYarPay("YP_SCTRD");
        }else if(state_bank.isChecked()){
            sendDepositYarPay("YP_SBIN");
        }else if(union_bank.isChecked()){
            sendDepositYarPay("YP_UNBOI");
        }else if(yes_bank.isChecked()){
            sendDepositYarPay("YP_YESB");
        }else{
            Toast.makeText(PaymentYarDeposit.this, "Please select bank type", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts the redirect screen without finishing this one, so Back from the payment page returns
     * to the bank list.
     */
    private  void sendDepositYarPay(String depositBankCode){
        Intent intent = new Intent(PaymentYarDeposit.this,PaymentYarRedirectUrl.class);
        intent.putExtra("amount",amount);
        intent.putExtra("depositBankCode",depositBankCode);
        intent.putExtra("dp_id",dp_id);
        startActivity(intent);
    }

    /**
     * amount stays null when the launching Intent has no "payment_amount" extra, and that null is
     * passed on under "amount".
     */
    private void getPayAmount() {
        Intent intent = getIntent();
        amount = intent.getStringExtra("payment_amount");
    }

    /**
     * Public with a View parameter, matching the signature an android:onClick layout attribute
     * needs.
     */
    public void back(View view) {
        finish();
    }

}
