/*
 * Static helpers for Android screens: a date picker that writes the chosen day as dd/MM/yyyy into
 * a Button or EditText, a numeric version comparison, modal message dialogs (one of which finishes
 * its Activity on OK), number-to-text formatting with defaults for blank input, and capture of the
 * display size. The only state kept between calls is the static formatter and the stored screen
 * size.
 */
package com.fenlezo.provedaindia.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.fenlezo.provedaindia.R;

import java.text.DecimalFormat;
import java.util.Calendar;

public class Util {
    static ProgressDialog pd;
    /**
     * Shared formatter that always prints two decimals, so 5 becomes "5.00" and 2.346 becomes
     * "2.35".
     */
    public static DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Opens a picker preset to today. mindate and maxdate are epoch milliseconds, and a value of
     * zero or less leaves that bound unset, which is how the shorter overloads ask for no bound.
     */
    public static void DatePickerDialog(final Context context, final View v, long mindate, long maxdate) {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    boolean changed = false;

                    @Override
                    public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                        String dayOfMonth;
                        DecimalFormat mFormat = new DecimalFormat("00");
                        dayOfMonth = mFormat.format(mDay);

                        int monthOfYear = mMonth + 1;
                        String month = mFormat.format(monthOfYear);
                        String year = String.valueOf(mYear);
                        if (v instanceof Button) {
                            Button btn = (Button) v;
                            btn.setText(dayOfMonth + "/" + month + "/" + year);
                            btn.setTag(dayOfMonth + "/" + month + "/" + year);
                        } else if (v instanceof EditText) {
                            EditText btn = (EditText) v;
                            btn.setText(dayOfMonth + "/" + month + "/" + year);
                            btn.setTag(dayOfMonth + "/" + month + "/" + year);
                        }

                    }
                }, mYear, mMonth, mDay);
        //DATE RESTRICTION
        if (mindate > 0) {
            dpd.getDatePicker().setMinDate(mindate);
        }
        if (maxdate > 0) {
            dpd.getDatePicker().setMaxDate(maxdate);
        }
        // This runs after the maxdate step, so whatever maxdate was given, the latest selectable
        // day becomes the moment captured when the dialog was built.
        dpd.getDatePicker().setMaxDate(c.getTimeInMillis());
        dpd.show();

    }

    public static void DatePickerDialog(final Context context, final View v, long mindate) {
        DatePickerDialog(context, v, mindate, 0);
    }

    public static void DatePickerDialog(final Context context, final View v) {
        DatePickerDialog(context, v, 0, 0);
    }

    /**
     * True when version is newer than current, compared number by number, so "1.100" is newer
     * than "1.29". A version that is not made of numbers counts as not newer.
     */
    public static boolean isNewerVersion(String version, String current) {
        try {
            // Missing trailing parts count as 0, so "2" and "2.0" compare equal and give false.
            // Only version is trimmed before splitting.
            String[] v = version.trim().split("\\."), c = current.split("\\.");
            for (int i = 0; i < Math.max(v.length, c.length); i++) {
                int a = i < v.length ? Integer.parseInt(v[i]) : 0;
                int b = i < c.length ? Integer.parseInt(c[i]) : 0;
                if (a != b) {
                    return a > b;
                }
            }
        } catch (NumberFormatException e) {
            // not a version
        }
        return false;
    }

    /**
     * Shows an alert with the app icon and a null title becomes "Message". Back presses and
     * outside taps are disabled, so only OK closes it.
     */
    public static void showDialog(final Context context, String text, String title) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        if (title != null) {
            alertDialogBuilder.setTitle(title);
        } else {
            alertDialogBuilder.setTitle("Message");
        }
        alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
        alertDialogBuilder.setMessage(text);

        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }

    /**
     * Works like showDialog but stays cancelable, and OK also finishes the screen. Context must be
     * an Activity or the cast in the click handler throws ClassCastException. Dismissing with back
     * does not finish it.
     */
    public static void showDialogForFinish(final Context context, String text, String title) {
        AlertDialog.Builder alert_dialog = new AlertDialog.Builder(context);
        if (title == null) {
            alert_dialog.setTitle("Message");
        } else {
            alert_dialog.setTitle(title);
        }
        alert_dialog.setIcon(R.mipmap.ic_launcher);
        alert_dialog.setMessage(text);
        alert_dialog.setPositiveButton(
                "Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                });
        alert_dialog.show();

    }

    /**
     * Pattern "#" with at most two fraction digits drops trailing zeros: 12.0 gives "12" and 3.456
     * gives "3.46".
     */
    public static String convertDecimaltoString(Double decimaldata) {
        DecimalFormat format = new DecimalFormat("#");
        format.setMaximumFractionDigits(2);
        return format.format(decimaldata);
    }

    /**
     * Empty or null text is treated as 0.0. Text that is not a number throws NumberFormatException
     * from checkStringDouble.
     */
    public static String convertDecimaltoString(String decimaldata) {
        return convertDecimaltoString(checkStringDouble(decimaldata));
    }

    //SCREEN
    private static int SC_H;
    private static int SC_W;

    /**
     * Stores the default display size in pixels, y as height and x as width, and overwrites any
     * earlier values.
     */
    public static void setScreenHeightWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        SC_H = size.y;
        SC_W = size.x;
    }

    /**
     * Null or empty text becomes "N/A". Whitespace-only text is returned unchanged.
     */
    public static String checkString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "N/A";
        }
        return str;
    }

    /**
     * Null or empty text gives 0.0. Anything else goes to Double.parseDouble, which throws
     * NumberFormatException for non-numeric text.
     */
    public static Double checkStringDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0.0;
        }
        return Double.parseDouble(str);
    }
}
