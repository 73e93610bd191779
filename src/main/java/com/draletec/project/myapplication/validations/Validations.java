/*
 * Static input checks for the app's forms, plus helpers for network state, price rounding and a
 * device hardware address. The checks on TextInputEditText clear the field's error and set a
 * message when the input fails, so the result shows on the field itself. isBankAc and isIFSC hand
 * their field and pattern to isValidLayout, which calls hasTextLayout for required fields before
 * matching. The plain string checks return a boolean and touch no UI, and no method keeps state
 * between calls.
 */
package com.draletec.project.myapplication.validations;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.material.textfield.TextInputEditText;

import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validations {

    /**
     * On the trimmed text this passes 9 to 18 digits, so "123456789" passes and "12345678" fails;
     * with hasMinimumChars false an empty field passes.
     */
    public static boolean isBankAc(TextInputEditText textInputEditText, boolean hasMinimumChars,String msg) {
        return isValidLayout(textInputEditText, BANK_AC_REGEX, msg, hasMinimumChars);
    }

    public static boolean isIFSC(TextInputEditText textInputEditText, boolean hasMinimumChars,String msg) {
        return isValidLayout(textInputEditText, IFSC_REGEX, msg, hasMinimumChars);
    }

    public static boolean hasTextLayout(TextInputEditText textInputEditText, String message) {
        String text = textInputEditText.getText().toString().trim();
        // Clearing first removes a message left by an earlier failed check once the field holds
        // text. Whitespace-only input counts as empty because of the trim.
        textInputEditText.setError(null);
        if (text.length() == 0) {
            textInputEditText.setError(message);
            return false;
        }
        return true;
    }

    public static boolean isValidLayout(TextInputEditText textInputEditText, String regex, String errMsg, boolean isRequired) {
        String text = textInputEditText.getText().toString().trim();
        textInputEditText.setError(null);
        // A required empty field fails here and shows errMsg. An optional empty field skips the
        // regex below and returns true.
        if (isRequired) {
            if (!Validations.hasTextLayout(textInputEditText, errMsg)) {
                return false;
            }
        }
        // Pattern.matches tests the whole trimmed text, so spaces the user typed around the value
        // never cause a failure.
        if (text.length() != 0 && !Pattern.matches(regex, text)) {
            textInputEditText.setError(errMsg);
            return false;
        }
        return true;
    }

    private static final String BANK_AC_REGEX = "^\\d{9,18}$";
    /**
     * Four letters, a literal 0, then six letters or digits, eleven characters in all;
     * "ABCD0AB1234" passes.
     */
    private static final String IFSC_REGEX = "^[A-Za-z]{4}0[A-Z0-9a-z]{6}$";

    /**
     * True only if every item is non-null and non-empty. With no arguments the loop never runs, so
     * the result is false.
     */
    public static boolean isValidString(String... items) {
        boolean hasValue = false;
        for (String item : items) {
            if (item == null || item.isEmpty()) {
                hasValue = false;
                break;
            }
            hasValue = true;
        }
        return hasValue;
    }

    public static boolean isStringEmpty(String string) {
        return string != null && string.length() == 0;
    }

     public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A network that is still connecting counts as connected here, while isNetworkAvailable
        // requires isConnected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }


    public static boolean isEmailValid(String email) {
        boolean isValid = false;

        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);

        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }


    public static boolean isValidMobile(String phone) {
        boolean check;
        Pattern p;
        Matcher m;
        // The optional prefix is either + or up to two zeros before 91, optionally followed by a
        // hyphen with spaces around it, or else a single 0. After it come a digit from 6 to 9 and
        // nine more digits. "+91-9876543210" and "09876543210" pass; "5876543210" fails.
        String MOBILE_STRING = "^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$";
        p = Pattern.compile(MOBILE_STRING, Pattern.CASE_INSENSITIVE);
        m = p.matcher(phone);
        check = m.matches();
        return check;
    }

    /**
     * Like isValidString, but it also rejects the literal text "null", and it returns true when
     * called with no arguments.
     */
    public static boolean isValidStringNull(String... items) {
        boolean hasValue = true;
        for (String item : items) {
            if (item == null || item.isEmpty() || item.equals("null")) {
                hasValue = false;
                break;
            }
            hasValue = true;
        }
        return hasValue;
    }

    public static boolean isValidStringS(String... items) {
        boolean hasValue = true;
        for (String item : items) {
            if (item == null || item.isEmpty() || item.equals("Select From Date") ||
                    item.equals("Select To Date")) {
                hasValue = false;
                break;
            }
            hasValue = true;
        }
        return hasValue;
    }


      /**
       * Only the length is checked, so any twelve characters pass, digits or not; a null target
       * throws.
       */
      public static final boolean isValidAdharNumber(CharSequence target) {
        return target.length() == 12;
    }


    public static final boolean validatePass(String target) {
        // The lookaheads require a digit, a lowercase letter, an uppercase letter and one of @ # $
        // %, and the whole string must be 6 to 20 characters. "Abc@12" passes; "abc@12" fails.
        Pattern patternPhone = Pattern.compile("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%]).{6,20})");
        return patternPhone.matcher(target).matches();
    }

    public static final boolean validateEdt(String target) {
        // Under matches() the whole string must be a single digit from 5 to 9, or two or more
        // digits. "4" fails; "5" and "04" pass.
        Pattern patternPhone = Pattern.compile("^([5-9]|\\d{2,})");
        return patternPhone.matcher(target).matches();
    }

    public static final boolean validate10Edt(String target) {
        // Passes two or more digits that do not start with 0, or three or more digits of any kind.
        // "10" and "005" pass; "05" and "9" fail.
        Pattern patternPhone = Pattern.compile("^([1-9]\\d{1}\\d*|\\d{3}\\d*)$");
        return patternPhone.matcher(target).matches();
    }

    public static final boolean validatesEdt(String target) {
        // Non-numeric text throws NumberFormatException. "120" gives true and "125" false; "-20"
        // also gives true because its remainder is 0.
        int num = Integer.parseInt(target);
        return num % 10 == 0;
    }


    public static boolean isValidPhone(String phone) {
        boolean check;
        Pattern p;
        Matcher m;
        String PHONE_STRING = "^[0-9]\\d{2,4}-\\d{6,8}$";
        p = Pattern.compile(PHONE_STRING, Pattern.CASE_INSENSITIVE);
        m = p.matcher(phone);
        check = m.matches();
        return check;
    }

    public static boolean isValidIfscCode(String ifscCode) {
        boolean check;
        Pattern p;
        Matcher m;
        // Four letters, then seven digits. "ABCD0AB1234" passes isIFSC but fails here.
        String IFSC_STRING = "^[A-Za-z]{4}\\d{7}$";
        p = Pattern.compile(IFSC_STRING, Pattern.CASE_INSENSITIVE);
        m = p.matcher(ifscCode);
        check = m.matches();
        return check;
    }

    public static boolean isValidBankAcc(String bankAcc) {
        boolean check;
        Pattern p;
        Matcher m;
        String BANKAC_STRING = "^[0-9]{9,18}";
        p = Pattern.compile(BANKAC_STRING, Pattern.CASE_INSENSITIVE);
        m = p.matcher(bankAcc);
        check = m.matches();
        return check;
    }


    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static boolean isValidPhoneNumber(CharSequence target) {
        return target.length() == 10;
    }

    public static boolean isEmpty(CharSequence str) {
        if (str == null) {
            return true;
        }
        if ((str.length() == 0)) {
            return true;
        }
        return false;
    }

    public static double  getFormattedPrice(double price){
        // "#.##" keeps at most two decimals and drops trailing zeros, so 3.14159 becomes 3.14 and
        // 2.50 becomes 2.5. The US symbols give a '.' separator that Double.valueOf can read back
        // under any device locale.
        DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(decimalFormat.format(price));
    }

    /**
     * Anything Double.parseDouble accepts passes, including "NaN", "1e3" and text with surrounding
     * spaces. A null str throws NullPointerException, which is not caught.
     */
    public static boolean isDouble(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String getMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getHardwareAddress() == null) {
                    continue;
                }
                StringBuilder buf = new StringBuilder();
                for (int i=0; i<nif.getHardwareAddress().length; i++) {
                    // The & 0xFF maps the signed byte to 0 to 255, so -1 gives "ff" rather than
                    // "ffffffff". The padding then turns 0x0A into "0A".
                    String hex = Integer.toHexString(nif.getHardwareAddress()[i] & 0xFF);
                    if (hex.length() == 1) {
                        hex = '0' + hex;
                    }
                    buf.append(hex.toUpperCase()).append(":");
                }
                String result = buf.toString();
                // This drops the trailing colon and returns the first interface that has an
                // address. A zero-length address would make substring throw, and the catch turns
                // that into null.
                return result.substring(0,result.length()-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
