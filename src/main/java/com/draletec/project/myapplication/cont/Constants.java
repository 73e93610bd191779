/*
 * Gathers shared-preference key names, a list of payment option labels and helpers that render the
 * current clock as strings. Each time helper builds its own SimpleDateFormat per call, so it uses
 * the device's default locale and time zone and shares no formatter state with the others.
 */
package com.draletec.project.myapplication.cont;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Constants {


    /**
     * These are the same file name and token key that AppData uses as literals, so both classes
     * read and write the same stored token.
     */
    public static final String SP_NAME = "my_app";
    public static final String KEY_ACCESS_TOKEN = "sp_token";
    public static final String REFRESH_TOKEN = "sp_refresh_Token";
    public static final String LATITUDE = "sp_latitude";
    public static final String LONGITUDE = "sp_longitude";
    public static final String SP_APP_NAME = "playsatta";
    public static final String SP_APP_VERSION = "21.5";
    public static final String SHOW_BANNER="show_banner";


    /*For Sp*/

    public static final String GOOGLE_PAY = "sp_google_pay";
    public static final String PHONE_PE = "sp_phone_pay";
    public static final String PAYTM = "sp_paytm";
    public static final String AIRTEL = "sp_airtel";
    public static final String IFSC_CODE = "sp_ifsc";

    public static final String WARKAR_ID = "sp_warkar_id";
    public static final String WARKAR_NAME = "sp_warkar_name";
    public static final String SP_USER_ID="sp_emp_id";
    public static final String SP_EMP_REGISTRATION="sp_emp_registration";
    public static final String SP_USER_NAME="sp_emp_name";
    public static final String SP_LAST_NAME="sp_emp_last_name";
    public static final String SP_USER_CONTACT="sp_emp_contact";
    public static final String SP_EMPEMAIL="sp_empemail";

    public static final String SP_ACC_NUMBER="sp_acc_number";
    public static final String SP_ACC_HOLDER="sp_acc_holder";
    public static final String SP_BANK_NME="sp_bank_d";
    public static final String SP_USER_PRO="sp_user_pro";
    public static final String SP_USER_CONTACT_STATUS = "sp_emp_contact_status";
    public static final String SP_USER_PASSWORD="sp_password";
    public static final String SP_REFERRAL_CODE="sp_referral_code";
    public static final String SP_WALLET="sp_wallet";


    /**
     * Eight display labels; any code that picks an entry by position depends on this order.
     */
    public static final String[] drop_down_for_payments = {"GOOGLE PAY", "PHONE PAY", "PAYTM", "BHIM", "NET BANKING", "CASH DEPOSIT","FACEBOOK PAY","BHARAT PAY"};







/*
to get current time
*
* */
    public static String getCurrentTimeStamp() {
        // Returns epoch milliseconds as a decimal string taken directly from
        // System.currentTimeMillis, not the formatted text; null only if an exception is thrown.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
            String currentTimeStamp = dateFormat.format(new Date()); // Find todays date
            return String.valueOf(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns epoch milliseconds truncated to whole seconds: a clock at 12:00:05.789 formats to
     * 12:00:05 and parses back as 12:00:05.000, so the result ends in 000. Both the formatted
     * string and the millisecond value are also printed to standard output.
     */
    public static String getTimeStamp(){


        // Format and parse round trip drops milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-M-yyyy HH:mm:ss");

        String dateString = simpleDateFormat.format(new Date());
        Date dateObj = null;
        try {
            dateObj = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println(dateString);
        System.out.println("Date - Time in milliseconds : "+dateObj.getTime());

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateObj);
        System.out.println("Calender - Time in milliseconds : "+calendar.getTimeInMillis());

        return String.valueOf(calendar.getTimeInMillis());
    }

    /**
     * The pattern puts the year first and joins the date and the 24-hour time with a comma and no
     * space.
     */
    public static String getDateTime(){

        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss");
        Date date=new Date();
        return formatter.format(date);

    }

    /**
     * Year-first with dashes, so these strings sort chronologically when compared as text.
     */
    public static String getDate(){
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
        Date date=new Date();
        return formatter.format(date);
    }
    /**
     * Same fields as getDate in day-month-year order; such strings do not sort chronologically as
     * text, and the two forms are not interchangeable.
     */
    public static String getDates(){
        SimpleDateFormat formatter=new SimpleDateFormat("dd-MM-yyyy");
        Date date=new Date();
        return formatter.format(date);
    }

    public static final int Count = 0;
/**
 * Unlike the keys above, these three are not final and can be reassigned at run time.
 */
public static  String SP_VALUE="sp_value";
    public static  String SP_USER_TYPE="sp_user_type";
    public static String SP_DEVICEID = "sp_deviceId";


}
