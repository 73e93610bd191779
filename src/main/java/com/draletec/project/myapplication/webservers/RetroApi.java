/*
 * Retrofit service for the app's backend, built by RetroApp.api() against RetroApp.BASE_URL; each
 * method names a path under index.php/api/ that is resolved against that base. Most methods are
 * form-encoded POSTs, and the server receives the @Field keys, not the parameter names. A few are
 * GETs, bodyless POSTs, or POSTs with an object body. Call<String> methods return the raw response
 * text through the scalars converter for the caller to parse, while pojo-typed calls are read by
 * lenient Gson. Calling a method only builds a Call: nothing is sent until execute or enqueue, and
 * each Call runs once.
 */
package com.draletec.project.myapplication.webservers;

import com.draletec.project.myapplication.DataModel.Root;
import com.draletec.project.myapplication.pojo.ImageClass;
import com.draletec.project.myapplication.pojo.LoginResponse;
import com.draletec.project.myapplication.pojo.OtpVerify;
import com.draletec.project.myapplication.pojo.ResendCode;
import com.draletec.project.myapplication.pojo.SaveBankData;
import com.draletec.project.myapplication.pojo.SaveData;
import com.draletec.project.myapplication.pojo.UserBid;
import com.draletec.project.myapplication.pojo.UserBidKing;
import com.draletec.project.myapplication.pojo.UserBidStarLine;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Form values are URL-encoded into the body in parameter order. A null argument makes Retrofit
 * leave that key out rather than send it empty.
 */
public interface RetroApi {


    /**
     * The mobile argument goes out under the key username. Gson maps the reply onto LoginResponse,
     * because the scalars converter only handles String and primitive types.
     */
    @FormUrlEncoded
    @POST("index.php/api/login")
    Call<LoginResponse> getSign_in(
            @Field("username") String mobile,
            @Field("password") String password,
            @Field("version") String version,
            @Field("app") String app,
            @Field("macid") String macid,
            @Field("status") String status
    );

    /**
     * Posts twelve sign-up fields and maps the reply onto SaveData; a null firebaseToken or
     * referral_code drops that key from the form.
     */
    @FormUrlEncoded
    @POST("index.php/api/signup")
    Call<SaveData> saveData(
            @Field("name") String name,
            @Field("last_name") String last_name,
            @Field("email") String email,
            @Field("password") String password,
            @Field("mobile") String mobile,
            @Field("app") String app,
            @Field("firebase_token") String firebaseToken,
            @Field("version") String version,
            @Field("state") String state,
            @Field("city") String city,
            @Field("referral_code") String referral_code,
            @Field("macid") String macid

    );


    /**
     * The answer comes back as unparsed text; the caller decodes it.
     */
    @POST("index.php/api/bazar-list")
    @FormUrlEncoded
    Call<String> getBazar(@Field("app") String app);

    @POST("index.php/api/get-appmsg")
    @FormUrlEncoded
    Call<String> getAppMsg(@Field("app") String app);

    /**
     * This endpoint's key is app_name, where its neighbours use app or appname; each key must be
     * sent exactly as written.
     */
    @POST("index.php/api/contact-number")
    @FormUrlEncoded
    Call<String> getContact(@Field("app_name") String app_name);

    @POST("index.php/api/main-banner")
    @FormUrlEncoded
    Call<String> mainBanner(@Field("appname") String appname);

    /**
     * Despite the method name, this posts to app-download-links; ShareLink below uses
     * app-download.
     */
    @POST("index.php/api/app-download-links")
    @FormUrlEncoded
    Call<String> termsCondition(@Field("appname") String appname);

    @POST("index.php/api/app-download")
    @FormUrlEncoded
    Call<String> ShareLink(@Field("appname") String appname);

    @POST("index.php/api/resend-otp")
    @FormUrlEncoded
    Call<ResendCode> resendCode(@Field("app") String app, @Field("mobile") String mobile);

    /**
     * verify and getOtpResult post to the same path. This one sends otp as a String and maps the
     * reply onto OtpVerify.
     */
    @POST("index.php/api/otp-verification")
    @FormUrlEncoded
    Call<OtpVerify> verify(@Field("mobile") String mobile, @Field("otp") String otp, @Field("app") String app);

    /**
     * The int otp is written with toString, and an int carries no leading zeros, so a code typed
     * as 0123 arrives as 123.
     */
    @POST("index.php/api/otp-verification")
    @FormUrlEncoded
    Call<String> getOtpResult(@Field("mobile") String mobile, @Field("app") String app, @Field("otp") int otp);

    /**
     * Posts to customer-signout with the user id and the given macid.
     */
    @POST("index.php/api/customer-signout")
    @FormUrlEncoded
    Call<String> checkMacAddress(@Field("dp_id") String dpId, @Field("macid") String macid);

    /**
     * A GET with no parameters needs no form encoding; only the URL is requested.
     */
    @GET("index.php/api/paymero-banks")
    Call<String> PaymeroBankSelection();

    @GET("index.php/api/paymero-walletbanks")
    Call<String> PaymeroWalletList();

    /**
     * PaymeroNetBanking and PaymeroWallet send the same ten keys and differ only in path.
     */
    @POST("index.php/api/paymero-deposit-netbanking")
    @FormUrlEncoded
    Call<String> PaymeroNetBanking(
            @Field("dp_id") String dpId,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("subIssuingBank") String subIssuingBank
    );

    @POST("index.php/api/paymero-wallet")
    @FormUrlEncoded
    Call<String> PaymeroWallet(
            @Field("dp_id") String dpId,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("subIssuingBank") String subIssuingBank
    );

    /**
     * Same fields as the other two Paymero posts, except that upi replaces subIssuingBank.
     */
    @POST("index.php/api/paymero-upi")
    @FormUrlEncoded
    Call<String> PaymeroUPI(
            @Field("dp_id") String dpId,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("upi") String upi
    );

    /**
     * A POST with no body parameter: Retrofit still sends a request body, but an empty one.
     */
    @POST("index.php/api/state-list")
    Call<String> getStateList();

    /**
     * The state argument goes out under the key state_id.
     */
    @POST("index.php/api/city-list")
    @FormUrlEncoded
    Call<String> getCityList(@Field("state_id") String state);


    /**
     * Shares SaveData with sign-up for its reply. It sends four fields, while getProfileUpdate
     * below also sends state and city.
     */
    @FormUrlEncoded
    @POST("index.php/api/update-profile")
    Call<SaveData> updateprofile(@Field("dp_id") String dp_id,
                                 @Field("name") String username,
                                 @Field("mobile") String Usermobile,
                                 @Field("referral_code") String referral_code
    );


    /**
     * Same single key as getDatesJodi, but to bazar-date instead of jodi-date.
     */
    @POST("index.php/api/bazar-date")
    @FormUrlEncoded
    Call<String> getDates(@Field("bazar_name") String bazar_name);

    @POST("index.php/api/jodi-date")
    @FormUrlEncoded
    Call<String> getDatesJodi(@Field("bazar_name") String bazar_name);

    @POST("index.php/api/result-history")
    @FormUrlEncoded
    Call<String> getResult(@Field("bazar_name") String bazar_name,
                           @Field("bazar_type") String bazar_type);

    /**
     * The argument named bazar_type is sent under the key game.
     */
    @POST("index.php/api/games-patti")
    @FormUrlEncoded
    Call<String> getJodi(@Field("game") String bazar_type);

    /**
     * Here the argument named bazar_type is sent under the key app.
     */
    @POST("index.php/api/games-bhav")
    @FormUrlEncoded
    Call<String> getBhav(@Field("app") String bazar_type);

    @POST("index.php/api/bazar-days")
    @FormUrlEncoded
    Call<String> getDays(@Field("bazar") String bazarname);

    /**
     * Root is serialized to JSON by Gson and sent as application/json with no form encoding; the
     * scalars converter declines non-String bodies.
     */
    @POST("index.php/api/fancy-game")
    Call<String> getSuperSpadeLogin(@Body Root root);


    /**
     * Posts to test-update-profile, a different path from updateprofile, with six fields, and
     * returns raw text.
     */
    @FormUrlEncoded
    @POST("index.php/api/test-update-profile")
    Call<String> getProfileUpdate(@Field("dp_id") String dp_id
            , @Field("name") String name
            , @Field("mobile") String mobile
            , @Field("referral_code") String referral_code
            , @Field("state") String state
            , @Field("city") String city
    );


    /**
     * The logout, fund-request-list and wallet-history calls each send only dp_id.
     */
    @FormUrlEncoded
    @POST("index.php/api/logout")
    Call<String> logout(@Field("dp_id") String dp_id);


    @FormUrlEncoded
    @POST("index.php/api/fund-request-list")
    Call<String> getFundRequest(@Field("dp_id") String dp_id);


    @FormUrlEncoded
    @POST("index.php/api/wallet-history")
    Call<String> getHistoryFund(@Field("dp_id") String dp_id);

    /**
     * Posts four fields to update-bank-details and returns text. saveBankDetails targets
     * update-bank-detail, a path one letter shorter.
     */
    @FormUrlEncoded
    @POST("index.php/api/update-bank-details")
    Call<String> addBankDetails(@Field("dp_id") String dp_id,
                                @Field("account_holder_name") String accountholdername,
                                @Field("account_number") String accountnumber,
                                @Field("ifsc_code") String ifsccode
    );

    /**
     * Sends only the IFSC code; the reply text is parsed by the caller.
     */
    @FormUrlEncoded
    @POST("index.php/api/automatic-bankname")
    Call<String> automaticBankName(@Field("ifsc_code") String ifsc_code);

    /**
     * bankDetailsView and getBankD build identical requests: same path, same key, same text reply.
     */
    @FormUrlEncoded
    @POST("index.php/api/bank-detail")
    Call<String> bankDetailsView(@Field("dp_id") String dp_id);

    @FormUrlEncoded
    @POST("index.php/api/bank-detail")
    Call<String> getBankD(@Field("dp_id") String dp_id);


    /**
     * Posts to forget-password with mobile and app.
     */
    @FormUrlEncoded
    @POST("index.php/api/forget-password")
    Call<String> getValidateMobile(@Field("mobile") String mobile,
                                   @Field("app") String app

    );

    /**
     * The path segment is literally resate-password; changing it changes the URL requested.
     */
    @FormUrlEncoded
    @POST("index.php/api/resate-password")
    Call<String> resetFPass(@Field("dp_id") String dp_id,
                            @Field("new_password") String new_password);


    @FormUrlEncoded
    @POST("index.php/api/test-view-profile")
    Call<String> getProfileView(@Field("dp_id") String dp_id);

    /**
     * A bodyless POST like getStateList; the reply is raw text.
     */
    @POST("index.php/api/upi-list")
    Call<String> getUPIList();

    /**
     * Sends nine fields and maps the reply onto SaveBankData. The four wallet-number arguments go
     * out under keys unlike their parameter names, so match fields by annotation.
     */
    @FormUrlEncoded
    @POST("index.php/api/update-bank-detail")
    Call<SaveBankData> saveBankDetails(@Field("dp_id") String dp_id,
                                       @Field("bank_name") String bankName,
                                       @Field("account_holder_name") String accountHolderName,
                                       @Field("account_number") String accountNumber,
                                       @Field("ifsc_code") String ifscCode,
                                       @Field("airtail_money_number") String mAirtelMoney_number,
                                       @Field("phone_pay_number") String mAirtelPe_number,
                                       @Field("paytm_number") String mAirtelWallet_number,
                                       @Field("google_pay_number") String mAirtelUPI_number

    );

    /**
     * Sends provider_id and provider_name; the game list comes back as text.
     */
    @FormUrlEncoded
    @POST("index.php/api/get-game-list")
    Call<String> getGameList(
            @Field("provider_id") String provider_id,@Field("provider_name") String provider_name
    );

    /**
     * Sends the version and app for the server to compare; the result comes back as raw text.
     */
    @POST("index.php/api/check-version")
    @FormUrlEncoded
    Call<String> getCheckVersion(@Field("version") String version,
                                 @Field("app") String app);

    /**
     * Sends id and type; the provider list comes back as raw text.
     */
    @FormUrlEncoded
    @POST("index.php/api/get-providers")
    Call<String> getProviderList(@Field("id") String id,
                                 @Field("type") String type);


    @POST("index.php/api/notice")
    @FormUrlEncoded
    Call<String> getNoticeBoard(@Field("app") String app);

    /**
     * The message argument is sent under the literal key massage.
     */
    @POST("index.php/api/feedback")
    @FormUrlEncoded
    Call<String> getFeedback(@Field("dp_id") String dp_id,
                             @Field("name") String name,
                             @Field("app") String app,
                             @Field("massage") String message);


    @POST("index.php/api/todays-player")
    @FormUrlEncoded
    Call<String> getWinnerOfTheDay(@Field("app") String app);

    /**
     * Posts the app name to app-result-sites and returns text.
     */
    @POST("index.php/api/app-result-sites")
    @FormUrlEncoded
    Call<String> LiveResult(@Field("appname") String appname);


    /**
     * getUserBits and getUserBitss send the same UserBid JSON body to the same path.
     */
    @POST("index.php/api/users-bet")
    Call<String> getUserBits(@Body UserBid userBid);



    @POST("index.php/api/users-bet")
    Call<String> getUserBitss(@Body UserBid userBid);



    /**
     * The status string is sent unchanged beside dp_id; the history comes back as text.
     */
    @POST("index.php/api/bet-history")
    @FormUrlEncoded
    Call<String> getTrasaction(@Field("dp_id") String dp_id,
                               @Field("status") String status);

    /**
     * This is the only key spelled DP_id, and the key is sent exactly as written, unlike the dp_id
     * used elsewhere.
     */
    @POST("index.php/api/get-game-launchurl")
    @FormUrlEncoded
    Call<String> getLaunchURL(@Field("id") String id,
                              @Field("parent") String parent,
                              @Field("provider") String provider,
                              @Field("DP_id") String dp_id);


    /**
     * Posts seven text fields to fund-request and returns the reply as text.
     */
    @POST("index.php/api/fund-request")
    @FormUrlEncoded
     Call<String> getWithDraw(@Field("note") String note,
                              @Field("get_way") String get_way,
                              @Field("type") String type,
                              @Field("dp_id") String dp_id,
                              @Field("mobile") String mobile,
                              @Field("date") String date,
                              @Field("amount") String amount);

  /**
   * Sends dp_id with txnsubtypeid to casino-history.
   */
  @POST("index.php/api/casino-history")
  @FormUrlEncoded
    Call<String> getGame1(@Field("dp_id") String dp_id,
                          @Field("txnsubtypeid") String txnsubtypeid);


    /**
     * The firebase token goes out under the key token, alongside dp_id and mobile.
     */
    @POST("index.php/api/update-firebase-token")
    @FormUrlEncoded
    Call<String> getUpdate(@Field("dp_id") String dp_id,
                                @Field("token") String token,
                                @Field("mobile") String mobile);


    /**
     * Same path and fields as getWithDraw, but the reply is mapped onto ImageClass. No multipart
     * or file part is declared, so only these seven text fields are posted.
     */
    @POST("index.php/api/fund-request")
    @FormUrlEncoded
    Call<ImageClass> uploadImage(@Field("note") String note,
                              @Field("get_way") String get_way,
                              @Field("type") String type,
                              @Field("dp_id") String dp_id,
                              @Field("mobile") String mobile,
                              @Field("date") String date,
                              @Field("amount") String amount);

    /**
     * Posts dp_id and email to update-profileps.
     */
    @POST("index.php/api/update-profileps")
    @FormUrlEncoded
    Call<String> UpdateProfileView(@Field("dp_id") String dp_id,
                              @Field("email") String email);

    /**
     * Ten fields; the last key is PaymentType with capitals, exactly as annotated.
     */
    @POST("index.php/api/payg-payment")
    @FormUrlEncoded
    Call<String> PayGPayment(@Field("dp_id") String dp_id,
                            @Field("amount") String amount,
                            @Field("address") String address,
                            @Field("firstname") String firstname,
                             @Field("lastname") String lastname,
                             @Field("email") String email,
                             @Field("mobile") String mobile,
                             @Field("city") String city,
                             @Field("postcode") String postcode,
                             @Field("PaymentType") String PaymentType);


    /**
     * The keys here are camelCase, such as accountNo and payoutBankCode, while dp_id stays
     * snake_case.
     */
    @POST("index.php/api/yaarpay-withdrawal")
    @FormUrlEncoded
    Call<String> sendWithdrawYar(@Field("accountName") String accountName,
                                 @Field("accountNo") String accountNo,
                                 @Field("ifscCode") String ifscCode,
                                 @Field("payoutBankCode") String payoutBankCode,
                                 @Field("amount") String amount,
                                 @Field("dp_id") String dp_id);

    /**
     * Eleven fields including currency. user_mob is sent as mobile and email1 as email.
     */
    @POST("index.php/api/ruppe-cod")
    @FormUrlEncoded
    Call<String> sendDepositCod(@Field("firstname") String first_name,
                                @Field("lastname") String last_name,
                                @Field("email") String email1,
                                @Field("amount") String amount,
                                @Field("requesttype") String requesttype,
                                @Field("mobile") String user_mob,
                                @Field("address") String address,
                                @Field("city") String city,
                                @Field("postcode") String postcode,
                                @Field("dp_id") String dp_id,
                                @Field("currency") String currency);

    /**
     * requesttype goes out under requestfor, and unlike sendDepositCod no currency field is sent.
     */
    @POST("index.php/api/ruppe-deposit-netbanking")
    @FormUrlEncoded
    Call<String> sendDepositNetbanking(@Field("firstname") String first_name,
                                       @Field("lastname") String last_name,
                                       @Field("email") String email1,
                                       @Field("amount") String amount,
                                       @Field("requestfor") String requesttype,
                                       @Field("mobile") String user_mob,
                                       @Field("address") String address,
                                       @Field("city") String city,
                                       @Field("postcode") String postcode,
                                       @Field("dp_id") String dp_id);

    /**
     * Despite the method name, this posts dp_id to cust-acc-details.
     */
    @POST("index.php/api/cust-acc-details")
    @FormUrlEncoded
    Call<String> yaarpaypayoutAccountGet(
            @Field("dp_id") String dp_id
    );

    @GET("index.php/api/ruppepaydeposit-account-get")
    Call<String> ruppepaydepositAccountGet(
            @Query("dp_id") String dp_id
    );

    /**
     * The amount argument is sent under the key value and PaymentType under paymentName.
     */
    @POST("index.php/api/apcopaydeposit")
    @FormUrlEncoded
    Call<String> ApcopayPayment(
                                @Field("dp_id") String dp_id,
                                @Field("value") String amount,
                                @Field("address") String address,
                                @Field("firstname") String firstname,
                                @Field("lastname") String lastname,
                                @Field("email") String email,
                                @Field("mobile") String mobile,
                                @Field("city") String city,
                                @Field("postcode") String postcode,
                                @Field("paymentName") String PaymentType);


    /**
     * Sends the order id, amount and currency as given, with no dp_id.
     */
    @POST("index.php/api/cashfree-verify-token")
    @FormUrlEncoded
    Call<String> cashfreeToken(@Field("orderId") String orderId,
                               @Field("orderAmount") String orderAmount,
                               @Field("orderCurrency") String orderCurrency);


    /**
     * Eight fields, including city and address, but no postcode.
     */
    @POST("index.php/api/sabpaisa-payment")
    @FormUrlEncoded
    Call<String> SabpaisaPay(@Field("dp_id") String dp_id,
                             @Field("amount") String amount,
                             @Field("city") String city,
                             @Field("address") String address,
                             @Field("firstname") String firstname,
                             @Field("lastname") String lastname,
                             @Field("email") String email,
                             @Field("mobile") String mobile);


    /**
     * A GET with no parameters; the gateway states come back as text.
     */
    @GET("index.php/api/payment-gateways")
    Call<String> GatewayStatus();

    /**
     * Sends only dp_id to checkpayg-transaction.
     */
    @POST("index.php/api/checkpayg-transaction")
    @FormUrlEncoded
    Call<String> checkPaygTransaction(@Field("dp_id") String dp_id);


    /**
     * RazorPayRequest, UPIRequest and CashfreeRequest send the same six keys and differ only in
     * path.
     */
    @POST("index.php/api/rozpay-request")
    @FormUrlEncoded
    Call<String> RazorPayRequest(@Field("dp_id") String dp_id,
                                 @Field("date") String date,
                                 @Field("amount") String amount,
                                 @Field("note") String note,
                                 @Field("status") String status,
                                 @Field("payment_id") String payment_id);

    /**
     * Eight fields ending with city, with no postcode.
     */
    @POST("index.php/api/rush-payment")
    @FormUrlEncoded
    Call<String> RushpayPayment(@Field("dp_id") String dp_id,
                                 @Field("amount") String amount,
                                 @Field("address") String address,
                                @Field("firstname") String firstname,
                                @Field("lastname") String lastname,
                                @Field("email") String email,
                                @Field("mobile") String mobile,
                                @Field("city") String city);

    @POST("index.php/api/upi-request")
    @FormUrlEncoded
    Call<String> UPIRequest(@Field("dp_id") String dp_id,
                                 @Field("date") String date,
                                 @Field("amount") String amount,
                                 @Field("note") String note,
                                 @Field("status") String status,
                                 @Field("payment_id") String payment_id);

    @POST("index.php/api/cashfree-request")
    @FormUrlEncoded
    Call<String> CashfreeRequest(@Field("dp_id") String dp_id,
                                 @Field("date") String date,
                                 @Field("amount") String amount,
                                 @Field("note") String note,
                                 @Field("status") String status,
                                 @Field("payment_id") String payment_id);

    /**
     * Despite the method name, this posts dp_id to wallet-withdraw.
     */
    @POST("index.php/api/wallet-withdraw")
    @FormUrlEncoded
    Call<String> getCancelWithdrawHistory(@Field("dp_id") String dp_id);


    /**
     * Sends the user id plus payment_id and w_id to cancel-withdraw.
     */
    @POST("index.php/api/cancel-withdraw")
    @FormUrlEncoded
    Call<String> CancelWithdraw(@Field("dp_id") String dp_id,
                                @Field("payment_id") String payment_id,
                                @Field("w_id") String w_id);

    /**
     * Sends only dp_id to change-decimal.
     */
    @POST("index.php/api/change-decimal")
    @FormUrlEncoded
    Call<String> ChangeDecimal(@Field("dp_id") String dp_id);


    /**
     * The game type is posted to wac-casino-gamepro-list.
     */
    @POST("index.php/api/wac-casino-gamepro-list")
    @FormUrlEncoded
    Call<String> getWacGameProviderList(@Field("game_type") String game_type);


    /**
     * Sends the chosen provider to wac-casino-game-list.
     */
    @POST("index.php/api/wac-casino-game-list")
    @FormUrlEncoded
    Call<String> getWacCasinoGameList(@Field("provider") String provider);

    /**
     * Sends only dp_id to wallet-balance; the reply is raw text.
     */
    @POST("index.php/api/wallet-balance")
    @FormUrlEncoded
    Call<String> getWallet(@Field("dp_id") String dp_id);

    /**
     * The start and end dates are sent as the caller formats them; nothing here checks or converts
     * them.
     */
    @POST("index.php/api/monthly-bet-report")
    @FormUrlEncoded
    Call<String> getResultsMonthly(@Field("dp_id") String dp_id,
                                   @Field("start_date") String start_date,
                                   @Field("end_date") String end_date);

    /**
     * Sends dp_id and status to king-bazar-game-list.
     */
    @POST("index.php/api/king-bazar-game-list")
    @FormUrlEncoded
    Call<String> getKingHistory(@Field("dp_id") String dp_id,
                                @Field("status") String status);

    /**
     * Both king-bazar list and bhav calls are bodyless POSTs returning text.
     */
    @POST("index.php/api/king-bazar-list")
     Call<String> getKingBazarList();

    @POST("index.php/api/king-bazar-bhav")
     Call<String> getkingbazarbhav();

    @POST("index.php/api/king-bazar-betting")
    Call<String> getUserKingBets(@Body UserBidKing userBidKing);


    /**
     * UserBidStarLine is sent as a JSON body to starline-betting.
     */
    @POST("index.php/api/starline-betting")
    Call<String> getUserStarLineBets(@Body UserBidStarLine userBidStarLine);


    /**
     * The starline-bhav and starline-bazar-list calls are bodyless POSTs.
     */
    @POST("index.php/api/starline-bhav")
    Call<String> getstarlinebhav();

    @POST("index.php/api/starline-bazar-list")
    Call<String> getStarLineBazarList();

    /**
     * bazar and date are sent as given; the result list comes back as text.
     */
    @POST("index.php/api/starline-result-list")
    @FormUrlEncoded
    Call<String> getStarLineBazarResultList(@Field("bazar") String bazar,@Field("date") String date);

    /**
     * Same status filter as getKingHistory, posted to starline-game-list instead.
     */
    @POST("index.php/api/starline-game-list")
    @FormUrlEncoded
    Call<String> getStarLineHistory(@Field("dp_id") String dp_id,
                                @Field("status") String status);

    /**
     * Sends bazar and date; the time list comes back as text.
     */
    @POST("index.php/api/starline-time-list")
    @FormUrlEncoded
    Call<String> getStarLineTime(@Field("bazar") String bazar,
                                 @Field("date") String date);

    /**
     * Sends the app name under appname; the popup content comes back as raw text.
     */
    @FormUrlEncoded
    @POST("index.php/api/notification-popup")
    Call<String> NotiPopup(@Field("appname") String appname);





}
