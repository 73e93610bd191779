/*
 * Handles the block-check response for WithdrawMoney. When the server's "blockmsg" is non-empty,
 * it shows a non-cancellable dialog whose button finishes the activity. In every parsed case it
 * then loads the wallet balance through getWallets.
 */
package com.draletec.project.myapplication;

import android.util.Log;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChangeDecimalCallback implements Callback<String> {
   WithdrawMoney activity;
    String userId;


    ChangeDecimalCallback(WithdrawMoney activity, String dp_id2 ) {
        this.activity = activity;
        this.userId = dp_id2;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Non-2xx responses and network failures do nothing, so the balance is never loaded.
        if (response.isSuccessful()) {
            try {
                JSONObject jsonRootObject = new JSONObject(response.body());
                Log.i("onSuccess cancel", jsonRootObject.toString());
                String blocTImeMsg = jsonRootObject.getString("blockmsg");
                // A non-empty block message means withdrawals are blocked: show it and close on confirm
                if (!blocTImeMsg.isEmpty()) {
                    new MaterialAlertDialogBuilder(activity)
                            .setCancelable(false)
                            .setIcon(activity.getResources().getDrawable(R.drawable.ic_warning_20))
                            .setTitle("Withdrawal Block")
                            .setMessage(jsonRootObject.getString("blockmsg"))
                            .setPositiveButton("Ok", (dialogInterface, i) -> activity.finish()).create().show();

                }

                // Runs even while the block dialog is showing. A missing "blockmsg" key throws
                // before this line is reached, so the balance is not loaded in that case.
                activity.getWallets(userId);


            } catch (Exception e) {
                e.printStackTrace();

            }

        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
