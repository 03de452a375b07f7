/*
 * Shows a full-screen splash, checks the Play Store listing for a newer app version, then sends
 * the user on. Shortly after the window attaches, it reads the stored referrer and login flag and
 * runs VersionChecker in the background. If the scraped version is newer than the built-in "1.29",
 * a non-cancelable update dialog is shown and no other screen is opened. Otherwise a stored
 * referrer leads to registration, and without one the login flag chooses between login and the
 * dashboard. onRestart repeats the check only to show the dialog, and every VersionChecker run
 * shares the newVersion field.
 */
package com.fenlezo.provedaindia.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.model.PrefrencesShared;
import com.fenlezo.provedaindia.util.Util;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.io.IOException;

import org.jsoup.Jsoup;

public class SplashActivity extends AppActivityClass {
    /**
     * The same preference key that RegistrationActivity reads and clears.
     */
    public static final String REFERRER_DATA = "REFERRER_DATA";
    private Context dthis;
    private Handler handler;
    private final BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };
    private AppUpdateManager appUpdateManager;
    private String newVersion = "1.0";
    boolean isLogin;
    String referrer;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        dthis = SplashActivity.this;
        handler = new Handler();
        appUpdateManager = AppUpdateManagerFactory.create(dthis);
        referrer = getReferer(this);
       // A referrer longer than nine characters is discarded: "ABC1234567" (10 characters) becomes
       // "", while "ABC123456" (9) is kept.
       if (referrer.length() > 9) referrer = "";

    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only replaces the stored intent; the routing reads the referrer from preferences, not
        // from the intent.
        setIntent(intent);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        referrer = getReferer(this);
      // Read again when the window attaches, with the same length limit, and this value decides
      // the route below.
      if (referrer.length() > 9) referrer = "";

        // The routing work runs 300 ms after the window attaches, on the handler created in
        // onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PrefrencesShared prf = new PrefrencesShared(dthis);
                isLogin = prf.getPrefrenceBoolean("isLogin");

                // The store page is read in the background and the check runs once it is read. If
                // the fetch fails, newVersion keeps its last value, initially "1.0".
                final VersionChecker versionChecker = new VersionChecker() {
                    @Override
                    protected void onPostExecute(String latestVersion) {
                        String appVersion = "1.29";
                        // Versions are compared number by number, so "1.100" is newer than "1.29";
                        // a text that is not a version asks for no update.
                        if (Util.isNewerVersion(latestVersion, appVersion)) {
                            showUpdateDialog();
                        } else {

                            // A non-empty referrer goes to registration whatever the login state;
                            // each branch calls finish() so the splash does not stay on the back
                            // stack.
                            if (referrer.equals("")) {

                                if (!isLogin) {
                                    Intent intent = new Intent(dthis, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(dthis, DashboardActivity.class);
                                    startActivity(intent);
                                    finish();

                                }
                            } else {

                                Intent intent = new Intent(dthis, RegistrationActivity.class);
                                startActivity(intent);
                                finish();
                            }


                        }
                    }
                };
                versionChecker.execute();

            }
        }, 300);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On a return to the splash, only the update check is repeated; no navigation follows,
        // whatever the result.
        final VersionChecker versionChecker = new VersionChecker() {
            @Override
            protected void onPostExecute(String latestVersion) {
                String appVersion = "1.29";
                if (Util.isNewerVersion(latestVersion, appVersion)) {
                    showUpdateDialog();
                }
            }
        };
        versionChecker.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1057 are examined, and a result other than OK is only
        // logged.
        if (requestCode == 1057) {
            if (resultCode != RESULT_OK) {
                Log.e("AppUpdate", "onActivityResult: app download failed");
            }
        }
    }

    // Reads the published version from the Play Store listing page
    public class VersionChecker extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            try {

                // Fetches the listing page for this package and takes the own text of one element
                // picked by a fixed CSS path; the 30-second timeout bounds the background wait.
                newVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)")
                        .first()
                        .ownText();
                return newVersion;
            } catch (IOException | NullPointerException e) {
                // On an IOException, or a page without the version element (first() gives null),
                // the previously held newVersion is returned.
                e.printStackTrace();
            }
            return newVersion;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("onPauseActivity", "onPauseActiviyt");
        // Pairs with the registration in onResume, so the receiver stays registered only while the
        // activity is resumed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mUpdateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("ONResume", "ONResume");
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mUpdateReceiver, new IntentFilter("ACTION_UPDATE_DATA"));
    }

    @Override
    public void ErrorResponse(VolleyError error, String tag) {

    }

    @Override
    public void WResponse(String Response, String tag) {

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Builds a dialog that back presses and outside taps cannot dismiss. Update opens the store
     * listing through an ACTION_VIEW intent and closes the dialog, and the splash does not move on
     * by itself afterwards.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Html.fromHtml("<font color='#00004d'>Acme Retail Needs to be Update.</font>"));
        builder.setMessage("Please Update your App to latest version.");
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        builder.setCancelable(false);
        // show() returns the dialog, which is kept in the dialog field.
        dialog = builder.show();
    }

    /**
     * Returns "" when there is no REFERRER_DATA entry, otherwise its stored string; unlike the
     * method of the same name in RegistrationActivity, it removes no key.
     */
    public static String getReferer(Context context) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        if (!pref.contains(REFERRER_DATA))
            return "";

        return pref.getString(REFERRER_DATA, null);
    }
}
