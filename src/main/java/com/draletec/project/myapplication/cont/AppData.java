/*
 * Holds app-wide string and id constants, plus a process-wide singleton that reads and writes an
 * access token in the private "my_app" preferences file under "sp_token", the same names as
 * Constants.SP_NAME and Constants.KEY_ACCESS_TOKEN. getmInstant must be called before storedToken
 * or getToken, since both use the context captured at construction. Two static helpers finish or
 * recreate a given activity.
 */
package com.draletec.project.myapplication.cont;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

public class AppData {

    public static final String SHOP_ID = "SHOP_ID";

    public static final String STOP_ACTION = "STOP_ACTION";

    public static final String YES_ACTION = "YES_ACTION";

    public static final String BOOKING_STATUS = "BOOKING_STATUS";

    public static final String SHARED_PREF = "ah_firebase";

    public static final String TOPIC_GLOBAL = "global";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    public static final String ACTION_NO_RECORED_FOUND = "NO_RECORDS_FOUND";
    public static final String ACTION_LOGIN_SUCCESS = "LOGIN_SUCCESS";
    public static final String ACTION_LOGIN_FAILED = "LOGIN_FAILED";
    public static final String ACTION_DATABASE_ERROR = "DATABASE_ERROR";
    public static final String ACTION_CONNECTION_TIMEOUT_ERROR = "CONNECTION_TIMEOUT_ERROR";
    public static String COUNT = "COUNT";

    private static Context mContext;
    private static AppData mInstant;

    private AppData(Context context){
        mContext = context;

    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context from the
     * first call is kept, and contexts passed on later calls are ignored.
     */
    public static synchronized AppData getmInstant(Context context){
        if(mInstant == null){
            mInstant = new AppData(context);
        }
        return mInstant;
    }

    public boolean storedToken(String token){

        SharedPreferences sharedPreferences = mContext.getSharedPreferences("my_app",Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("sp_token",token);

        // apply queues an asynchronous write and commit then writes synchronously; the method
        // returns true whatever commit reports.
        editor.apply();
        editor.commit();

        return true;
    }

    public String getToken(){

        SharedPreferences sharedPreferences = mContext.getSharedPreferences("my_app",Context.MODE_PRIVATE);
        // Returns null when no token has been stored yet.
        return sharedPreferences.getString("sp_token",null);

    }

    public static void finishApp(AppCompatActivity activity){
        activity.finish();
    }

    public static void recreateApp(AppCompatActivity activity){
        activity.recreate();
    }
}
