/*
 * Runs a bet screen: the user picks a date and an Open or Close session, types a four-digit number
 * with rising digits and an amount, and submits one bet worth twelve times that amount. onCreate
 * binds the views, and initComponent builds the Retrofit client before starting two asynchronous
 * requests, one for the wallet balance and one for the dates that fill the spinner. Choosing a
 * date enables or disables the session buttons. A text watcher trims the number and lists twelve
 * derived three-digit combinations. place_bet_triple validates the inputs, uses the call field as
 * a guard and hands a UserBid to playCall, whose accepted reply ends in a dialog that closes the
 * screen.
 */
package com.draletec.project.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draletec.project.myapplication.pojo.DataF;
import com.draletec.project.myapplication.pojo.DataLin;
import com.draletec.project.myapplication.pojo.DatesResponse;
import com.draletec.project.myapplication.pojo.Game;
import com.draletec.project.myapplication.pojo.UserBid;
import com.draletec.project.myapplication.validations.Validations;
import com.draletec.project.myapplication.webservers.RetroApi;
import com.draletec.project.myapplication.webservers.RetroApp;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds view references, the intent extras bid, open, close and name, and the state shared between
 * the Retrofit callbacks and the click handlers; Retrofit delivers enqueue callbacks on the main
 * thread, so all of it is touched from that one thread.
 */
public class ActivityDPMotor extends AppCompatActivity {
	private RadioGroup radio_group_r_single;
	private RadioButton open_rd_single, close_rd_single;
	private TextView zero_tv_single, one_tv_single, two_tv_single, app_bar_tv;
	private TextView three_tv_single, four_tv_single, five_tv_single, text_v_wallet_single;
	private TextView six_tv_single, seven_tv_single, eight_tv_single, nine_tv_single;
	/**
	 * Bazar id from the launching intent's "bid" extra; it is shown in the app bar, sent with the
	 * dates request and stored as the bet's bazar name.
	 */
	String bid;
	private String open, close, name;
	ViewDialoque viewDialoque;
	private RetroApi retroApi;
	ArrayList<UserBid> list_Bids = new ArrayList<>();
	/**
	 * Entries sent with the next bet; place_bet_triple clears it and then adds at most one entry
	 * before building the UserBid.
	 */
	ArrayList<Game> list_dataG = new ArrayList<>();
	/**
	 * Filled by getData from the dates response and scanned by findStudentByName each time a
	 * spinner date is selected.
	 */
	ArrayList<DatesResponse> datesResponses = new ArrayList<>();
	private Spinner date_sp;
	private ArrayAdapter<String> arrayAdapter;
	CoordinatorLayout linearLayout1;
	PopupWindow popupWindow;
	/**
	 * Request guard compared with "no" in place_bet_triple: it is set to "yes" before a bet is
	 * sent and back to "no" on the rejection branches and on a failed or refused request, so a
	 * second tap while a bet is pending does nothing.
	 */
	String call = "no";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_d_p_motor);
		// The default action bar is hidden; the bazar id is shown in app_bar_tv instead, set in
		// initComponent.
		getSupportActionBar().hide();
		// Progress dialog shared by the wallet request and the bet flow; the paths that end a
		// request call hideDialog on it.
		viewDialoque = new ViewDialoque(ActivityDPMotor.this);
		layout_posibility = (LinearLayout) findViewById(R.id.layout_posibility);
		txt_first = (TextView) findViewById(R.id.txt_first);
		txt_second = (TextView) findViewById(R.id.txt_second);
		txt_third = (TextView) findViewById(R.id.txt_third);
		txt_fourth = (TextView) findViewById(R.id.txt_fourth);
		amountEditText = (EditText) findViewById(R.id.amountEditText);
		edt_four_digit_number = (EditText) findViewById(R.id.edt_four_digit_number);
		txt_total = (TextView) findViewById(R.id.txt_total);
		txt_fifth = (TextView) findViewById(R.id.txt_fifth);
		txt_sixth = (TextView) findViewById(R.id.txt_sixth);
		txt_7 = (TextView) findViewById(R.id.txt_7);
		txt_8 = (TextView) findViewById(R.id.txt_8);
		txt_9 = (TextView) findViewById(R.id.txt_9);
		txt_10 = (TextView) findViewById(R.id.txt_10);
		txt_11 = (TextView) findViewById(R.id.txt_11);
		txt_12 = (TextView) findViewById(R.id.txt_12);

		// Cleared before any watcher is attached, so this does not run the total calculation.
		amountEditText.setText("");

		// The date request started in here replies on the main thread only after onCreate returns,
		// so the spinner listener below is already in place when the adapter is set.
		initComponent();
		// Selecting a date looks its entry up in datesResponses and turns the Open and Close
		// buttons on or off for that date.
		date_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String item = parent.getItemAtPosition(position).toString();
				// Showing selected spinner item
				System.out.println("selected categaries " + item);
				findStudentByName(datesResponses, item);

			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		date_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String item = parent.getItemAtPosition(position).toString();
				// Showing selected spinner item
				System.out.println("selected categaries " + item);
				findStudentByName(datesResponses, item);

			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});


		// Keeps the number to digits that strictly rise from left to right, with a first digit
		// from 1 to 6. Each setText here re-enters this watcher with the shortened text, so an
		// offending last digit is dropped, or the whole field cleared, as soon as it is typed.
		edt_four_digit_number.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String text = String.valueOf(s);
				// A lone 0, 7, 8 or 9 is removed, since no four strictly rising digits can start
				// with any of them.
				if (text.length() == 1) {
					layout_posibility.setVisibility(View.GONE);
					String first_digit = String.valueOf(text.charAt(0));
					Log.d("test_first_digit", first_digit);
					int first = Integer.parseInt(String.valueOf(text.charAt(0)));
					if (text.equals("0")) {
						edt_four_digit_number.setText("");
					}
					if (text.equals("9")) {
						edt_four_digit_number.setText("");
					}
					if (text.equals("8")) {
						edt_four_digit_number.setText("");
					}
					if (text.equals("7")) {
						edt_four_digit_number.setText("");
					}
				}
				// With two digits, a second digit not greater than the first is dropped, e.g. "42"
				// becomes "4", and a leading 0, 7, 8 or 9 clears the field.
				if (text.length() == 2) {
					layout_posibility.setVisibility(View.GONE);
					String second_digit = String.valueOf(text.charAt(1));
					Log.d("test_second_digit", second_digit);
					int first_2 = Integer.parseInt(String.valueOf(text.charAt(1)));
					int first_1 = Integer.parseInt(String.valueOf(text.charAt(0)));
					if (Integer.parseInt(String.valueOf(text.charAt(0))) >= first_2) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("" + text.charAt(0));
					}

					if (Integer.parseInt(String.valueOf(text.charAt(0))) == 0) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("");
					}
					if (Integer.parseInt(String.valueOf(text.charAt(0))) == 9) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("");
					}
					if (Integer.parseInt(String.valueOf(text.charAt(0))) == 8) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("");
					}
					if (Integer.parseInt(String.valueOf(text.charAt(0))) == 7) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("");
					}
				}
				// With three digits both neighbouring pairs are checked; when the second check
				// fires its setText comes last and wins, so "453" becomes "45".
				if (text.length() == 3) {
					layout_posibility.setVisibility(View.GONE);
					String third_digit = String.valueOf(text.charAt(2));
					Log.d("test_third_digit", third_digit);
					int first_3 = Integer.parseInt(String.valueOf(text.charAt(2)));
					int first_2 = Integer.parseInt(String.valueOf(text.charAt(1)));
					if (Integer.parseInt(String.valueOf(text.charAt(0))) >= first_2) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("" + text.charAt(0));
					}
					if (Integer.parseInt(String.valueOf(text.charAt(1))) >= first_3) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText(text.charAt(0) + String.valueOf(text.charAt(1)));
					}
					if (Integer.parseInt(String.valueOf(text.charAt(0))) == 0) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("");
					}
					if (Integer.parseInt(String.valueOf(text.charAt(0))) == 9) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("");
					}
					if (Integer.parseInt(String.valueOf(text.charAt(0))) == 8) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("");
					}
					if (Integer.parseInt(String.valueOf(text.charAt(0))) == 7) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("");
					}
				}
				// Only a fourth digit larger than the third, with both earlier pairs rising and a
				// first digit from 1 to 6, reaches the combination list; an out-of-order earlier
				// pair clears the whole field and hides the list.
				if (text.length() == 4) {
					String fourth_digit = String.valueOf(text.charAt(3));
					Log.d("test_fourth_digit", fourth_digit);
					int first_4 = Integer.parseInt(String.valueOf(text.charAt(3)));
					int first_3 = Integer.parseInt(String.valueOf(text.charAt(2)));
					int first_2 = Integer.parseInt(String.valueOf(text.charAt(1)));
					// A fourth digit not above the third is dropped, e.g. "1253" becomes "125",
					// and the re-entered three-digit pass hides the list.
					if (Integer.parseInt(String.valueOf(text.charAt(2))) >= first_4) {
						Log.d("test_", String.valueOf(text.charAt(2)));
						edt_four_digit_number.setText(text.charAt(0) + "" + text.charAt(1) + "" + String.valueOf(text.charAt(2)));
					} else if (Integer.parseInt(String.valueOf(text.charAt(0))) >= first_2) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("");
						layout_posibility.setVisibility(View.GONE);
					} else if (Integer.parseInt(String.valueOf(text.charAt(1))) >= first_3) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("");
						layout_posibility.setVisibility(View.GONE);
					} else if (Integer.parseInt(String.valueOf(text.charAt(0))) == 0) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("");
					}
					else if (Integer.parseInt(String.valueOf(text.charAt(0))) == 9) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("");
					}
					else if (Integer.parseInt(String.valueOf(text.charAt(0))) == 8) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("");
					}
					else if (Integer.parseInt(String.valueOf(text.charAt(0))) == 7) {
						Log.d("test_", String.valueOf(text.charAt(1)));
						edt_four_digit_number.setText("");
					}
					else {
						// For a rising number abcd, each of the six digit pairs x<y yields xxy and
						// xyy, always twelve entries; "1357" gives 113, 115, 117, 133, 155, 177,
						// 335, 337, 355, 377, 557 and 577.
						layout_posibility.setVisibility(View.VISIBLE);
						txt_first.setText("" + text.charAt(0) + text.charAt(0) + String.valueOf(text.charAt(1)));
						txt_second.setText("" + text.charAt(0) + text.charAt(0) + String.valueOf(text.charAt(2)));

						txt_fourth.setText("" + text.charAt(0) + text.charAt(0) + String.valueOf(text.charAt(3)));
						txt_third.setText("" + text.charAt(0) + text.charAt(1) + String.valueOf(text.charAt(1)));

						txt_fifth.setText("" + text.charAt(0) + text.charAt(2) + String.valueOf(text.charAt(2)));
						txt_sixth.setText("" + text.charAt(0) + text.charAt(3) + String.valueOf(text.charAt(3)));

						txt_7.setText("" + text.charAt(1) + text.charAt(1) + String.valueOf(text.charAt(2)));
						txt_8.setText("" + text.charAt(1) + text.charAt(1) + String.valueOf(text.charAt(3)));

						txt_9.setText("" + text.charAt(1) + text.charAt(2) + String.valueOf(text.charAt(2)));
						txt_10.setText("" + text.charAt(1) + text.charAt(3) + String.valueOf(text.charAt(3)));

						txt_11.setText("" + text.charAt(2) + text.charAt(2) + String.valueOf(text.charAt(3)));
						txt_12.setText("" + text.charAt(2) + text.charAt(3) + String.valueOf(text.charAt(3)));
					}
					// the total is only refreshed when the last digit was not cut off above
					if (first_3 < first_4 && !amountEditText.getText().toString().equals("")) {
						// e.g. an amount of 10 shows "12 * 10 = 120".
						int amountEdt = Integer.parseInt(amountEditText.getText().toString());
						txt_total.setText("12 * "+amountEdt+" = "+ 12 * amountEdt);

					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Recomputes the twelve-fold total on every change to the amount and blanks it when the
		// field is emptied, e.g. typing 25 shows "12 * 25 = 300".
		amountEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(amountEditText.getText().toString().equals("")) {

					txt_total.setText("");
				}else{
					int amountEdt = Integer.parseInt(amountEditText.getText().toString());
					txt_total.setText("12 * "+amountEdt+" = "+ 12 * amountEdt);

				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Shown after a bet is accepted: it hides the progress dialog, and because the dialog cannot
	 * be cancelled the only way out is OK, which also finishes the activity.
	 */
	private void showEmptyDialog(String message) {
		viewDialoque.hideDialog();
		ViewGroup viewGroup = findViewById(android.R.id.content);
		View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
		AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDPMotor.this);
		builder.setView(dialogView);
		final AlertDialog alertDialog = builder.create();
		alertDialog.show();
		alertDialog.setCancelable(false);
		TextView txt_message = (TextView) dialogView.findViewById(R.id.txt_message);
		txt_message.setText(message);
		TextView buttonOk = (TextView) dialogView.findViewById(R.id.buttonOk);
		buttonOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
				finish();
			}
		});

	}

	/**
	 * Matches entries by their date string against the selected spinner text. A game type equal to
	 * the literal string "NULL" disables that session button, paints it in the error colour and
	 * clears the group's check if that button was selected; any other value enables it in green.
	 * Each matching entry is applied in turn, so with repeated dates the last one decides, and an
	 * unmatched date leaves the buttons as they were.
	 */
	private void findStudentByName(ArrayList<DatesResponse> arr, String name) {


		for (DatesResponse currentStudent : arr) {

			if (currentStudent.getDate1().equals(name)) {
				System.out.println("dff"+currentStudent.getGameType1());

				if(currentStudent.getGameType1().equals("NULL")){
					open_rd_single.setTextColor(getResources().getColor(R.color.errorColor));
					open_rd_single.setEnabled(false);
					if (open_rd_single.isChecked()) radio_group_r_single.clearCheck();
				}else{
					open_rd_single.setTextColor(getResources().getColor(R.color.green));
					open_rd_single.setEnabled(true);
				}

				if(currentStudent.getGameType2().equals("NULL")){
					close_rd_single.setTextColor(getResources().getColor(R.color.errorColor));
					close_rd_single.setEnabled(false);
					if (close_rd_single.isChecked()) radio_group_r_single.clearCheck();
				}else{
					close_rd_single.setTextColor(getResources().getColor(R.color.green));
					close_rd_single.setEnabled(true);

				}

			}
		}

	}

	/**
	 * Order matters here: initialize must build retroApi before getWallet and initDate use it. The
	 * employee id comes from the "my_app" preferences and may be null; getWallet sends nothing
	 * unless Validations accepts it.
	 */
	private void initComponent() {
		SharedPreferences prefs_emp_id = getSharedPreferences("my_app", Context.MODE_PRIVATE);
		String emp_id = prefs_emp_id.getString("sp_emp_id", null);
		bid = getIntent().getStringExtra("bid");
		open = getIntent().getStringExtra("open");
		close = getIntent().getStringExtra("close");
		name = getIntent().getStringExtra("name");
		// The fields named _single are bound to the views whose ids end in _triple.
		radio_group_r_single = (RadioGroup) findViewById(R.id.radio_group_r_triple);
		open_rd_single = (RadioButton) findViewById(R.id.open_rd_triple);
		close_rd_single = (RadioButton) findViewById(R.id.close_rd_triple);
		zero_tv_single = (TextView) findViewById(R.id.zero_tv_triple);
		one_tv_single = (TextView) findViewById(R.id.one_tv_triple);
		linearLayout1 = (CoordinatorLayout) findViewById(R.id.coordinate_l_triple);
		two_tv_single = (TextView) findViewById(R.id.two_tv_triple);
		three_tv_single = (TextView) findViewById(R.id.three_tv_triple);
		four_tv_single = (TextView) findViewById(R.id.four_tv_triple);
		five_tv_single = (TextView) findViewById(R.id.five_tv_triple);
		six_tv_single = (TextView) findViewById(R.id.six_tv_triple);
		seven_tv_single = (TextView) findViewById(R.id.seven_tv_triple);
		eight_tv_single = (TextView) findViewById(R.id.eight_tv_triple);
		nine_tv_single = (TextView) findViewById(R.id.nine_tv_triple);

		app_bar_tv = (TextView) findViewById(R.id.text_v_game_app_triple);
		app_bar_tv.setText(bid);
		date_sp = (Spinner) findViewById(R.id.city_spinner_architech_triple);
		text_v_wallet_single = (TextView) findViewById(R.id.text_v_wallet_triple);
		initialize();
		getWallet(emp_id);
		initDate(bid);
	}

	/**
	 * Fetches the dates for the bazar as a raw string. A body is parsed by getData; an error
	 * status shows the server's "message" field as a toast when the error body is JSON, and a
	 * network failure is only logged.
	 */
	private void initDate(String bid) {
		try {
			retroApi.getDates(bid).enqueue(new Callback<String>() {

				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					if (response.isSuccessful()) {
						if (response.body() != null) {
							Log.i("onSuccess", response.body());
							String jsonResponse = response.body();
							try {
								getData(jsonResponse);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							viewDialoque.hideDialog();
							System.out.println("dsegfff");
							JSONObject obj = null;
							try {
								// errorBody() is null on a successful response, and obj stays null
								// then or if parsing fails; no message is shown in either case.
								if (response.errorBody() != null) obj = new JSONObject(response.errorBody().string());
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

							try {
								if (obj != null) Toast.makeText(ActivityDPMotor.this, obj.getString("message"), Toast.LENGTH_LONG).show();
							} catch (JSONException e) {
								e.printStackTrace();
							}
							Log.i("onEmptyResponse", "Returned empty response");
						}
					} else {
						try {
							viewDialoque.hideDialog();
							JSONObject obj = new JSONObject(response.errorBody().string());
							Toast.makeText(ActivityDPMotor.this, obj.getString("message"), Toast.LENGTH_LONG).show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					t.printStackTrace();


				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Expects a Code of "200" and a "data" array of objects with "date", "game_type1" and
	 * "game_type2"; optString returns the Code as text, so a numeric 200 matches too. Each element
	 * becomes a DatesResponse appended to datesResponses before the dates go to the spinner. Any
	 * other Code shows the server message, and a missing key throws JSONException, caught below,
	 * which stops the loop before the spinner is filled.
	 */
	private void getData(String response) {

		try {
			System.out.println("any");
			JSONObject jsonObject = new JSONObject(response);
			if ((jsonObject.optString("Code").equals("200"))) {

				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {

					DatesResponse datesResponse = new DatesResponse();
					JSONObject jsonObject1 = jsonArray.getJSONObject(i);
					String date = jsonObject1.getString("date");
					String opneResult = jsonObject1.getString("game_type1");
					String closeResult = jsonObject1.getString("game_type2");
					datesResponse.setDate1(date);
					datesResponse.setGameType1(opneResult);
					datesResponse.setGameType2(closeResult);
					datesResponses.add(datesResponse);
					System.out.println(datesResponses.size());
				}
				sendToDates(datesResponses);

			} else {
				Toast.makeText(ActivityDPMotor.this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Copies the dates, in response order, into a string list for the spinner; an empty list only
	 * shows "Date Not Found!" and leaves the spinner without an adapter.
	 */
	private void sendToDates(ArrayList<DatesResponse> data) {
		ArrayList<String> arraySpinner = new ArrayList<String>();

		if (data.size() > 0) {
			for (int i = 0; i < data.size(); i++) {
				arraySpinner.add(data.get(i).getDate1());
				System.out.println(arraySpinner.size());

			}

			SeTDates(arraySpinner);
		} else {

			Toast.makeText(ActivityDPMotor.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Once the adapter is set the spinner selects its first date, which runs the selection
	 * listener and sets the session buttons for that date.
	 */
	private void SeTDates(ArrayList<String> arraySpinner) {
		arrayAdapter = new ArrayAdapter<String>(ActivityDPMotor.this, R.layout.support_simple_spinner_dropdown_item, arraySpinner);
		// attaching data adapter to spinner
		date_sp.setAdapter(arrayAdapter);
	}

	/**
	 * Shows the progress dialog and requests the balance only when Validations accepts the id;
	 * otherwise the wallet text keeps its current value.
	 */
	private void getWallet(String emp_id) {
		if (Validations.isValidString(emp_id)) {
			try {
				viewDialoque.showDialog();
				initCallWallet(emp_id);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each reply path hides the progress dialog first. A successful body goes to wallet; an error
	 * body shows its "message" field, and a network failure shows the exception message.
	 */
	private void initCallWallet(String emp_id) {
		try {
			retroApi.getWallet(emp_id).enqueue(new Callback<String>() {

				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					System.out.println(response);
					viewDialoque.hideDialog();
					if (response.isSuccessful()) {
						if (response.body() != null) {
							Log.i("onSuccess", response.body());
							String jsonResponse = response.body();
							try {
								wallet(jsonResponse);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							viewDialoque.hideDialog();
							JSONObject obj = null;
							try {
								if (response.errorBody() != null) obj = new JSONObject(response.errorBody().string());
								if (obj != null) Toast.makeText(ActivityDPMotor.this, obj.getString("message"), Toast.LENGTH_LONG).show();
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
							Log.i("onEmptyResponse", "Returned empty response");
						}
					} else {
						viewDialoque.hideDialog();
						try {
							viewDialoque.hideDialog();
							JSONObject obj = new JSONObject(response.errorBody().string());
							Toast.makeText(ActivityDPMotor.this, obj.getString("message"), Toast.LENGTH_LONG).show();
						} catch (Exception e) {
							e.printStackTrace();
						}
						Log.i("onEmptyResponse", "Returned empty response");
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					t.printStackTrace();
					viewDialoque.hideDialog();
					Toast.makeText(ActivityDPMotor.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads "data" with optString, so a missing key yields an empty string that is passed on to
	 * sendToWallet as it is; any Code other than "200" shows the server message instead.
	 */
	private void wallet(String response) {

		try {
			JSONObject jsonObject = new JSONObject(response);
			if ((jsonObject.optString("Code").equals("200"))) {

				String data = jsonObject.optString("data");

				System.out.println(data);
				sendToWallet(data);
			} else {
				Toast.makeText(ActivityDPMotor.this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * An empty data shows a wallet of 0, which Place Bet can parse. Only a valid value is cached
	 * under "sp_wallet" for other screens.
	 */
	private void sendToWallet(String data) {
		System.out.println(data);
		text_v_wallet_single.setText(Validations.isValidString(data) ? data : "0");
		if (Validations.isValidString(data)) {
			SharedPreferences.Editor editor = getSharedPreferences("my_app", Context.MODE_PRIVATE).edit();
			editor.putString("sp_wallet", data);
			editor.apply();
			editor.commit();

		} else {

			Toast.makeText(ActivityDPMotor.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Builds the API client used by all three requests. The scalars converter is registered before
	 * Gson, so String responses arrive as the raw body that the callers parse with org.json, while
	 * request objects such as UserBid fall through to the lenient Gson converter. The logging
	 * interceptor is set to NONE, so it records nothing.
	 */
	private void initialize() {

		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
		interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(interceptor)
				.build();

		Gson gson = new GsonBuilder()
				.setLenient()
				.create();
		retroApi = new Retrofit.Builder()
				.baseUrl(RetroApp.BASE_URL)
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create(gson))
				.client(client)
				.build()
				.create(RetroApi.class);

	}


	/**
	 * Click handler from the layout; closes the screen without sending any request.
	 */
	public void back(View view) {
		finish();

	}

	/**
	 * True when the text is empty or only whitespace.
	 */
	private boolean isEmpty(EditText editText) {
		CharSequence str = editText.getText().toString();
		return TextUtils.isEmpty(str.toString().trim()) || str.length() <= 0;
	}

	/**
	 * The wallet text and the amount are parsed before any empty check. An empty amount field
	 * gives "" + ".0" = ".0", which parses as 0.
	 */
	public void place_bet_triple(View view) {
		// Returns "Open", "Close" or null; null fails the session check further down.
		String gameType = getGameType();
		Double walLet = Double.parseDouble(text_v_wallet_single.getText().toString());
		// the entered amount is charged twelve times
		Double entredMOne = Double.parseDouble(amountEditText.getText().toString() + ".0") * 12.0;

		// The twelve stakes must together be strictly below the wallet balance. A total equal to
		// the balance is refused.
		if (entredMOne >= walLet) {
			Toast.makeText(ActivityDPMotor.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
		} else {

			if (amountEditText.getText().toString().equals("")) {
				Toast.makeText(ActivityDPMotor.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();

			} else {


				// The guard blocks a second submission while one is in flight; the rejection
				// branches below set it back to "no" and hide the dialog so the user can correct
				// the input and try again.
				if (call == "no") {
					call = "yes";
					viewDialoque.showDialog();
					if (Validations.isValidString(gameType)) {
						if (gameType.equals("NULL")) {
							call = "no";
							viewDialoque.hideDialog();
							Toast.makeText(ActivityDPMotor.this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();

						} else {
							if (!isEmpty(amountEditText)) {


								// At this point the amount is non-blank; e.g. 10 gives a total of
								// 120, which Validations.validateEdt must accept.
								int totalFINAL = Integer.parseInt(amountEditText.getText().toString().trim()) * 12;
								// The number must be exactly four characters; the watcher has
								// already limited it to rising digits.
								if (!(edt_four_digit_number.getText().toString().equals("")) && edt_four_digit_number.getText().toString().length() == 4) {
									if (Validations.validateEdt(String.valueOf(totalFINAL))) {
										// Null when the spinner holds no selection, for example
										// when no dates arrived.
										String date = date_sp.getSelectedItem() == null ? null : date_sp.getSelectedItem().toString();
										SharedPreferences prefs_emp_id = getSharedPreferences("my_app", Context.MODE_PRIVATE);
										String emp_id = prefs_emp_id.getString("sp_emp_id", null);
										String bettingaps = "playsatta";
										String bid = this.bid;
										String name = this.name;
										Game game = new Game();
										DataF dataF = new DataF();
										int zero = 0 + totalFINAL;
										System.out.println("jodi"+zero);

										String edt_zero_pana = edt_four_digit_number.getText().toString().trim();
										System.out.println("jodi"+edt_zero_pana);
										list_dataG.clear();
										if (Validations.isValidString(edt_zero_pana)) {
											if (Validations.validateEdt(String.valueOf(totalFINAL))) {
												// The single bet entry carries the four-digit number
												// as its game and the twelve-fold total as its
												// money.
												dataF.setGame(edt_zero_pana);
												dataF.setMoney(String.valueOf(totalFINAL));
												game.setDataF(dataF);
												// list_dataG is a field, cleared above, so a retry
												// after a failed request sends the entry once.
												list_dataG.add(game);
											} else {
												Toast.makeText(ActivityDPMotor.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
											}

										} else {
											list_dataG.remove(game);
										}


										if (Validations.isValidString(date)) {
											System.out.println("amt" + zero);
											if (Validations.isValidString(String.valueOf(zero))) {
												// The total field repeats the same twelve-fold
												// amount, since only one entry is sent; dp_id is the
												// stored employee id and app is the fixed
												// "playsatta" tag.
												UserBid user = new UserBid();
												user.setList_game(list_dataG);
												user.setDp_id(emp_id);
												user.setApp(bettingaps);
												user.setGame_name(name);
												user.setTotal(String.valueOf(zero));
												user.setBazar_name(bid);
												user.setDate(date);
												user.setGame_type(gameType);
												playCall(user, view);
											} else {
												call = "no";
												viewDialoque.hideDialog();
												final Snackbar snackbar1 = Snackbar.make(view, "Bet amount should greater or equal to 5!", BaseTransientBottomBar.LENGTH_LONG);
												snackbar1.show();
											}
										} else {
											call = "no";
											viewDialoque.hideDialog();
											final Snackbar snackbar1 = Snackbar.make(view, "Fields Should be not empty!", BaseTransientBottomBar.LENGTH_LONG);
											snackbar1.show();
										}

									} else {
										call = "no";
										viewDialoque.hideDialog();
										final Snackbar snackbar1 = Snackbar.make(view, "Bet amount should greater or equal to 5!", BaseTransientBottomBar.LENGTH_LONG);
										snackbar1.show();
									}
								} else {
									call = "no";
									viewDialoque.hideDialog();
									final Snackbar snackbar1 = Snackbar.make(view, "Please enter a 4 digit number", BaseTransientBottomBar.LENGTH_LONG);
									snackbar1.show();
								}
							} else {
								call = "no";
								viewDialoque.hideDialog();
								final Snackbar snackbar1 = Snackbar.make(view, "Please enter a amount!", BaseTransientBottomBar.LENGTH_LONG);
								snackbar1.show();
							}
						}
					} else {
						call = "no";
						viewDialoque.hideDialog();
						Toast.makeText(ActivityDPMotor.this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
					}


				}
			}
		}
	}

	private void initSetterTriple(View view) {
		Game game = new Game();
		DataF dataF = new DataF();
		String zeroEditText = zero_tv_single.getText().toString().trim();
		if (Validations.isValidString("zeroEditText.getText().toString()", zeroEditText)) {
			if (Validations.validateEdt("zeroEditText.getText().toString()")) {
				int zeroMoney = Integer.parseInt("zeroEditText.getText().toString()");
				dataF.setGame(zeroEditText);
				dataF.setMoney("zeroEditText.getText().toString()");
				game.setDataF(dataF);
				list_dataG.add(game);
			} else {
				Toast.makeText(ActivityDPMotor.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
			}

		} else {
			list_dataG.remove(game);
		}


		initCom(list_dataG, view);

	}

	/**
	 * Builds a UserBid from the given entries, taking the total from the amount text as typed
	 * rather than multiplied. All six strings go to Validations.isValidString; if it rejects them
	 * the guard and dialog are reset and a generic error toast is shown.
	 */
	private void initCom(ArrayList<Game> list_dataG, View view) {
		SharedPreferences prefs_emp_id = getSharedPreferences("my_app", Context.MODE_PRIVATE);
		String emp_id = prefs_emp_id.getString("sp_emp_id", null);
		String bettingaps = "playsatta";
		String bid = this.bid;
		String date = date_sp.getSelectedItem() == null ? null : date_sp.getSelectedItem().toString();
		String name = this.name;
		String gameType = getGameType();
		String total = amountEditText.getText().toString().trim();

		if (Validations.isValidString(emp_id, bettingaps, bid, date, name, total)) {
			UserBid user = new UserBid();
			user.setList_game(list_dataG);
			user.setDp_id(emp_id);
			user.setApp(bettingaps);
			user.setGame_name(name);
			user.setTotal(total);
			user.setBazar_name(bid);
			user.setDate(date);
			user.setGame_type(gameType);

			playCall(user, view);
		} else {
			call = "no";
			viewDialoque.hideDialog();
			Toast.makeText(ActivityDPMotor.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * A network error or a non-2xx answer resets call and hides the dialog, so the bet can be
	 * placed again.
	 */
	private void playCall(UserBid user, View view) {
		try {
			retroApi.getUserBitss(user).enqueue(new Callback<String>() {

				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					// On a 2xx reply with a body the guard stays "yes": getJson either ends in the
					// closing dialog or resets the guard itself.
					if (response.isSuccessful()) {
						if (response.body() != null) {
							Log.i("onSuccess", response.body());
							String jsonResponse = response.body();
							try {
								getJson(jsonResponse);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							ActivityDPMotor.this.call = "no";
							viewDialoque.hideDialog();
							System.out.println("dsegfff");
							JSONObject obj = null;
							try {
								if (response.errorBody() != null) obj = new JSONObject(response.errorBody().string());
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

							try {
								if (obj != null) Toast.makeText(ActivityDPMotor.this, obj.getString("message"), Toast.LENGTH_LONG).show();
							} catch (JSONException e) {
								e.printStackTrace();
							}
							Log.i("onEmptyResponse", "Returned empty response");
						}
					} else {
						ActivityDPMotor.this.call = "no";
						viewDialoque.hideDialog();
						try {
							viewDialoque.hideDialog();
							JSONObject obj = new JSONObject(response.errorBody().string());
							Toast.makeText(ActivityDPMotor.this, obj.getString("message"), Toast.LENGTH_LONG).show();
						} catch (Exception e) {
							e.printStackTrace();
						}
						Log.i("onEmptyResponse", "Returned empty response");
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					t.printStackTrace();
					ActivityDPMotor.this.call = "no";
					viewDialoque.hideDialog();
					Toast.makeText(ActivityDPMotor.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A Code of "200" means the bet was accepted: the returned entries are read and the server
	 * message is shown in the dialog that closes the screen. Any other Code resets the guard,
	 * empties the entry list and the amount, and shows the message so the user can bet again.
	 */
	private void getJson(String response) {

		try {
			JSONObject jsonObject = new JSONObject(response);
			if ((jsonObject.optString("Code").equals("200"))) {
				String message = jsonObject.optString("message");

				// The same DataLin is reused, so dataLins ends up holding one object set to the last
				// entry. The list is not read afterwards.
				ArrayList<DataLin> dataLins = new ArrayList<>();
				DataLin dataLin = new DataLin();

				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject1 = jsonArray.getJSONObject(i);
					String id = jsonObject1.getString("id");
					String game = jsonObject1.getString("game");
					String money = jsonObject1.getString("money");
					dataLin.setGame(game);
					dataLin.setId(id);
					dataLin.setMoney(money);
					dataLins.add(dataLin);
					System.out.println(dataLins.size());
				}
				showEmptyDialog(message);
			} else {
				call = "no";
				viewDialoque.hideDialog();
				list_dataG.clear();
				amountEditText.setText("");
				Toast.makeText(ActivityDPMotor.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows a popup titled "Triple Patti" with the message, centred over the coordinator layout;
	 * OK dismisses it through the popupWindow field and then runs initClear.
	 */
	private void showPopUp(String message) {
		LayoutInflater layoutInflater
				= (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.my_dialogue, null);
		Button btnOk = (Button) popupView.findViewById(R.id.buttonOk);
		ImageView image_v_show_pop_up = popupView.findViewById(R.id.image_v_show_pop_up);
		TextView success_text_dialogue = popupView.findViewById(R.id.success_text_dialogue);
		TextView text_success_id = popupView.findViewById(R.id.text_success_id);
		success_text_dialogue.setText("Triple Patti");
		text_success_id.setVisibility(View.VISIBLE);
		text_success_id.setText(message);
		btnOk.setVisibility(View.VISIBLE);
		popupWindow = new PopupWindow(
				popupView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		);
		popupWindow.showAtLocation(linearLayout1,
				Gravity.CENTER, 0, 0);
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				initClear(message);

			}
		});
	}

	/**
	 * Resets the amount and entry list, shows the message, then 300 ms later opens DashBoard with
	 * CLEAR_TOP and NEW_TASK, so a DashBoard already in the task is brought back with the screens
	 * above it finished.
	 */
	private void initClear(String message) {
		amountEditText.setText("");
		list_dataG.clear();

		Toast.makeText(ActivityDPMotor.this, message, Toast.LENGTH_SHORT).show();
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Intent intent = new Intent(ActivityDPMotor.this, DashBoard.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);

			}
		}, 300);


	}

	/**
	 * Reads the radio buttons in order, so Open wins if both were checked; with neither checked
	 * the result is null.
	 */
	private String getGameType() {
		String s = null;
		if (open_rd_single.isChecked()) {
			s = "Open";
		} else if (close_rd_single.isChecked()) {
			s = "Close";
		}
		return s;
	}

	/**
	 * Clearing the amount also blanks the total through the amount watcher; the four-digit number
	 * and its combinations are left as they are.
	 */
	public void clear_triple(View view) {
		amountEditText.setText("");

		list_dataG.clear();
	}

	/**
	 * Re-reads the stored employee id and fetches the wallet balance again, showing the progress
	 * dialog while it runs.
	 */
	public void update(View view) {
		SharedPreferences spUser = getSharedPreferences("my_app", Context.MODE_PRIVATE);
		String empId = spUser.getString("sp_emp_id", null);
		getWallet(empId);
	}

	/**
	 * Container of the twelve combination views; the watcher shows it only when it accepts a
	 * complete four-digit number and hides it again whenever the number is cut back.
	 */
	LinearLayout layout_posibility;
	private TextView txt_first, txt_second, txt_third, txt_fourth, txt_total, txt_fifth, txt_sixth,txt_7,
			txt_8, txt_9, txt_10, txt_11, txt_12;
	/**
	 * Amount per combination; it is parsed with Integer.parseInt in the watchers and in
	 * place_bet_triple and multiplied by twelve for the total.
	 */
	EditText amountEditText;
	EditText edt_four_digit_number;
	double input_a, input_b, input_c, input_d, input_e, input_f, input_g, input_h, input_i, input_j;
	private double price;
	String left_digit = "";
	String right_digit = "";
	String middle_digit = "";

}
