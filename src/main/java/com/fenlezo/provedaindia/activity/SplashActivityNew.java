/*
 * Shows a full-screen splash, stores the Play install referrer's utm_campaign in the default
 * shared preferences the first time one is received, and after a 300 ms delay scrapes the app's
 * Play Store listing for its version text. If that text is newer than 1.29, a non-cancelable
 * update dialog is shown; otherwise the activity opens SplashActivity and finishes itself. The
 * referrer connection and the delayed check run independently, so whether referrer sees a campaign
 * stored during this launch depends on timing. newVersion is shared by every VersionChecker of
 * this activity, and a failed scrape returns the last value it held, "1.0" at first. onRestart
 * repeats the check only to show the dialog again.
 */
package com.fenlezo.provedaindia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.model.PrefrencesShared;
import com.fenlezo.provedaindia.util.Util;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;

public class SplashActivityNew extends AppActivityClass implements InstallReferrerStateListener {
    boolean isLogin;
    /**
     * Starts at "1.0" and keeps the last successfully scraped text, because doInBackground writes
     * here and returns this field whether or not the fetch succeeded.
     */
    private String newVersion = "1.0";
    private Handler handler;
    private Context dthis;
    Dialog dialog;
    String referrer;
    private InstallReferrerClient mReferrerClient;
    /**
     * Key in the default shared preferences under which getReferralUser stores the campaign and
     * getReferer reads it back.
     */
    public static final String REFERRER_DATA = "REFERRER_DATA";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_new);
        dthis = this;
        handler = new Handler();
        // getReferer gives "" when nothing is stored, and a stored value longer than 15 characters
        // is also cleared to "", so a 16-character campaign counts as no referrer.
        referrer = getReferer(SplashActivityNew.this);
        if (referrer.length() > 15) {
            referrer = "";
        }
        // The client binds to the referrer service asynchronously, and the result comes back
        // through onInstallReferrerSetupFinished on this listener.
        mReferrerClient = InstallReferrerClient.newBuilder(this).build();
        mReferrerClient.startConnection(this);
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Only the OK response reads the referrer; any other code leaves the preferences as they
        // were.
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    getReferralUser();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    /**
     * Reads the raw referrer string from the connected client and keeps its utm_campaign
     * parameter; for "utm_source=ads&utm_campaign=spring" the map holds both pairs and "spring" is
     * stored. A RemoteException from the service propagates to the caller.
     */
    private void getReferralUser() throws RemoteException {
        ReferrerDetails response = mReferrerClient.getInstallReferrer();
        String referrerString = response.getInstallReferrer();

        Log.e("TAG", "Install referrer:" + response.getInstallReferrer());
        Map<String, String> referrerMap = new HashMap<>();
        if (referrerString != null) {
            try {
                // The referrer string is split on "&" and each piece on its first "=", then both
                // halves are URL-decoded. A piece without "=" gets an empty value.
                String[] referrerArray = referrerString.split("&");
                for (String referrer : referrerArray) {
                    String[] referrerValueArray = referrer.split("=", 2);
                    referrerMap.put(URLDecoder.decode(referrerValueArray[0], "UTF-8"), referrerValueArray.length < 2 ? "" : URLDecoder.decode(referrerValueArray[1], "UTF-8"));
                }
                SharedPreferences referrerPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // Only the first stored campaign is kept, and later reads don't overwrite it. If
                // utm_campaign is absent, map.get gives null and putString with null removes the
                // key, so nothing is kept and a later launch may still store one.
                if (!referrerPref.contains(REFERRER_DATA)) {
                    referrerPref.edit().putString(REFERRER_DATA, referrerMap.get("utm_campaign")).apply();
                }
                Log.e("TAG","UTM campaign:"+referrerMap.get("utm_campaign"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onInstallReferrerServiceDisconnected() {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Read again here so that a campaign stored by getReferralUser after onCreate can be seen,
        // with the same 15-character cut-off.
        referrer = getReferer(SplashActivityNew.this);
        if (referrer.length() > 15) {
            referrer = "";
        }
        // After 300 ms the store page is read in the background; the version check and
        // navigation run on the main thread once it is read.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PrefrencesShared shared = new PrefrencesShared(dthis);
                isLogin = shared.getPrefrenceBoolean("isLogin");
                VersionChecker versionChecker = new VersionChecker() {
                    @Override
                    protected void onPostExecute(String latestVersion) {
                        // 1.29 is compared number by number against the fetched version, so "1.100"
                        // counts as newer and "1.3" does not. A text that is not a version asks for
                        // no update.
                        if (Util.isNewerVersion(latestVersion, "1.29")) {
                            showUpdateDialog();
                        } else {
                            // isFirst is set to "true" only when it is empty, so an existing value
                            // is left alone.
                            if(TextUtils.isEmpty(shared.getPrefrenceString("isFirst"))){
                                shared.setPrefrenceString("isFirst", "true");
                            }
                            // SplashActivity routes on: a referred install to registration, else to
                            // login or the dashboard by isLogin.
                            Intent intent = new Intent(dthis, SplashActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                };
                // An AsyncTask instance can run only once, so each check builds a fresh
                // VersionChecker.
                versionChecker.execute();
            }
        },300);
    }
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After any restart, such as returning from the store, the version is checked again; when
        // no update is needed nothing happens here and the activity stays as it is.
        VersionChecker versionChecker = new VersionChecker() {
            @Override
            protected void onPostExecute(String latestVersion) {
                if (Util.isNewerVersion(latestVersion, "1.29")) {
                    showUpdateDialog();
                }
            }
        };
        versionChecker.execute();
    }

    @Override
    public void ErrorResponse(VolleyError error, String tag_string_req) {

    }

    @Override
    public void WResponse(String response, String tag_string_req) {
    }

    // Reads the current version shown on the app's Play Store page
    public class VersionChecker extends AsyncTask<String, String, String> {
        /**
         * Fetches the listing page with a 30000 ms timeout and takes the own text of the first
         * element at a fixed position in its markup; an IOException such as a timeout leaves
         * newVersion unchanged.
         */
        @Override
        protected String doInBackground(String... strings) {
            try {
                newVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)")
                        .first()
                        .ownText();
            } catch (IOException | NullPointerException e) {
                // A page without the version element (first() gives null) keeps newVersion too.
                e.printStackTrace();
            }
            return newVersion;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        Log.d("onPauseActivity", "onPauseActiviyt");
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.d("ONResume","ONResume");
    }
    /**
     * The dialog cannot be dismissed by back or by an outside tap. Its single button opens the
     * listing through ACTION_VIEW and closes the dialog, and onRestart shows it again if the
     * version is still newer.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivityNew.this);
        builder.setTitle(Html.fromHtml("<font color='" + "#00004d" + "'>App Update</font>"));
        builder.setMessage("Please Update your App to latest version.");
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
                dialogInterface.dismiss();
            }
        });

        builder.setCancelable(false);
        dialog = builder.show();
    }
    /**
     * Returns "" when the key is absent, otherwise the stored campaign.
     */
    public static String getReferer(Context context) {
        SharedPreferences referrerPref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        if (!referrerPref.contains(REFERRER_DATA)) {
            return "";
        }
        return referrerPref.getString(REFERRER_DATA, null);
    }

}
