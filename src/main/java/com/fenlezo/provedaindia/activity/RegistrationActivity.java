/*
 * Runs a three-step member registration wizard and posts the collected data to the registration
 * web service. onCreate gathers the sponsor ID, e-pin and stored referrer and shows step 1. Each
 * step fragment reports back through onFragmentInteraction with its Registration object, which the
 * activity keeps in reg and hands to the next step as its "reg" argument. After the bank-detail
 * step, registration() flattens that same reg into form fields, sends it with Volley and shows the
 * reply in a dialog. Steps are stacked on the back stack, and onBackPressed finishes the activity
 * rather than popping the first step.
 */
package com.fenlezo.provedaindia.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.fragment.Registartion_Step_bankDetail;
import com.fenlezo.provedaindia.fragment.Registration_Step1;
import com.fenlezo.provedaindia.fragment.Registration_Step2;
import com.fenlezo.provedaindia.interfaces.OnFragmentInteractionListener;
import com.fenlezo.provedaindia.model.CardGodown;
import com.fenlezo.provedaindia.model.PrefrencesShared;
import com.fenlezo.provedaindia.model.Registration;
import com.fenlezo.provedaindia.model.UserOtherDetail;
import com.fenlezo.provedaindia.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity implements OnFragmentInteractionListener {

    /**
     * Preference key under which a referrer is kept in the default shared preferences; getReferer
     * reads it for step 1, and a successful registration removes it.
     */
    public static final String REFERRER_DATA = "REFERRER_DATA";
    private Context dthis;
    private LinearLayout container;
    private ProgressDialog prg;
    /**
     * Latest Registration handed back by a fragment; it is replaced on every callback, so
     * registration() sends whatever the bank-detail step returned.
     */
    private Registration reg;
    /**
     * Fragment manager whose back-stack size decides in onBackPressed whether to finish; setView
     * reassigns it on each call.
     */
    private FragmentManager frm;
    public CardGodown cart;
    public UserOtherDetail otherDetail;
    private PrefrencesShared shared;
    /**
     * Read once in onCreate and passed only to step 1; both start as "" rather than null.
     */
    String epinTemp = "";
    String sponsorIdTemp = "";
    String referrer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_registration);
        dthis = RegistrationActivity.this;
        shared=new PrefrencesShared(dthis);
        // getExtras() is null when the activity starts with no extras, as it does from
        // SplashActivity. The catch then resets the e-pin to "" so step 1 always receives a
        // string, never null. The sponsor is the signed-in member, if any.
        sponsorIdTemp = AppController.getReg(dthis) == null ? "" : AppController.getReg(dthis).getMemberId();
        try{
            epinTemp = getIntent().getExtras().getString("epin", "");
        }
        catch (Exception e){
            epinTemp = "";
            e.fillInStackTrace();
        }
        frm = getSupportFragmentManager();
        container = findViewById(R.id.container);
        // One non-cancelable spinner serves the whole activity: registration() shows it when the
        // request starts, and each Volley callback dismisses it.
        prg = new ProgressDialog(dthis);
        prg.setTitle(R.string.Prg_title);
        prg.setMessage(getString(R.string.Prg_Message));
        prg.setIndeterminate(true);
        prg.setCancelable(false);
        // Step 1 is shown without an animation but is still added to the back stack, like the
        // later steps.
        setView(0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Listens for "ACTION_UPDATE_DATA" local broadcasts only while the activity is resumed, since
     * onResume registers it and onPause unregisters it; its onReceive body is empty.
     */
    private final BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };


    /**
     * Advances the wizard by the type of the fragment that reported: step 1 leads to step 2, step
     * 2 leads to the bank-detail step, and the bank-detail step submits. reg is stored first so
     * that the next step or the request sees it; a fragment of any other type only updates reg.
     */
    @Override
    public void onFragmentInteraction(Fragment fragment, Registration reg) {
        this.reg = reg;
        if (fragment instanceof Registration_Step1) {
            setView(1);
        }
        if (fragment instanceof Registration_Step2) {
            setView(2);
        }
        if (fragment instanceof Registartion_Step_bankDetail) {
            registration();
        }
    }


    /**
     * Builds the fragment for step 0, 1 or 2 with its arguments and swaps it into R.id.container.
     * Steps 1 and 2 receive reg as a Serializable "reg" argument and slide in from the right. Any
     * other index leaves fragment null, so nothing is committed.
     */
    private void setView(int frag) {

        frm = getSupportFragmentManager();
        FragmentTransaction transaction = frm.beginTransaction();
        Fragment fragment = null;

        switch (frag) {
            case 0:
                Bundle step1Args=new Bundle();
                step1Args.putString("sponsorId",sponsorIdTemp);
                step1Args.putString("epin",epinTemp);
                // getReferer gives "" when no referrer is stored.
                step1Args.putString("referrer",getReferer(this));
                fragment = new Registration_Step1();
                fragment.setArguments(step1Args);
                break;
            case 1:
                Bundle step2Args=new Bundle();
                step2Args.putSerializable("reg", reg);
                fragment = new Registration_Step2();
                fragment.setArguments(step2Args);
                transaction.setCustomAnimations(R.anim.enter_from_right,
                        R.anim.exit_to_left);
                break;


            case 2:
                Bundle bankDetailArgs=new Bundle();
                bankDetailArgs.putSerializable("reg", reg);
                fragment = new Registartion_Step_bankDetail();
                fragment.setArguments(bankDetailArgs);
                transaction.setCustomAnimations(R.anim.enter_from_right,
                        R.anim.exit_to_left);
                break;


        }

        if (fragment != null) {
            transaction.replace(R.id.container, fragment);
            // Every step, the first included, goes on the back stack, which is why onBackPressed
            // treats a count of 1 as the first step.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }


    /**
     * Submits reg as form fields in a POST StringRequest, queued on the app-wide Volley queue
     * under the tag "REGISTER". The spinner blocks input until one of the callbacks dismisses it.
     */
    private void registration() {
        prg.show();
        StringRequest req = new StringRequest(Request.Method.POST, "https://api.example/customerservice.asmx/Registration", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    prg.dismiss();
                    JSONObject absObject = new JSONObject(response);
                    // The reply's "Data" text, matched without regard to case, picks the outcome.
                    // optString gives "" for a missing key, so a reply without "Data" reaches the
                    // last branch and shows an empty message.
                    if (absObject.optString("Data").equalsIgnoreCase("Success")) {
                        // The stored referrer is cleared only on success, so a failed attempt
                        // keeps it for the next try; commit() writes synchronously before the
                        // dialog is shown.
                        PreferenceManager.getDefaultSharedPreferences(dthis.getApplicationContext()).edit().remove(REFERRER_DATA).commit();
                        // The new member ID and password come from the same reply object; if
                        // either key is missing, it shows as an empty value.
                        Util.showDialogForFinish(dthis, "Registration successful. \nYour credentials are:-  \nID : " + absObject.optString("memberid") + "\nPassword : " + absObject.optString("password"), "Response");
                    } else if (absObject.optString("Data").equalsIgnoreCase("No Data")) {
                        Util.showDialogForFinish(dthis, "Member Not Registered", "Response");
                    } else {
                        Util.showDialogForFinish(dthis, absObject.optString("Data"), "Response");
                    }
                } catch (Exception e) {
                    // The progress dialog is dismissed before parsing, so a malformed response
                    // shows this error in its place.
                    e.printStackTrace();
                    Util.showDialog(dthis, "Something went wrong! Please try again later.", "Error");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley failure, including timeouts and server error codes, is reported
                // with the same network message.
                prg.dismiss();
                error.printStackTrace();
                Util.showDialog(dthis, "Check your Internet Connection", "Network Error");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // A getter's null is sent as "", so each key is always present in the body. Leg,
                // Epin and country are always sent empty, and the e-pin read in onCreate is not
                // used here.
                Map<String, String> map = new HashMap<>();
                map.put("registrationtype", reg.getRegistrationtype() == null ? "" : reg.getRegistrationtype());
                map.put("gstno",reg.getGstno()==null?"":reg.getGstno());
                map.put("Aadharno", reg.getAadharno()==null?"":reg.getAadharno());
                map.put("Phones",reg.getPhones()==null?"":reg.getPhones());
                map.put("passwd", "YOUR_API_PASSWORD");
                map.put("IntroId", reg.getIntroid()==null?"":reg.getIntroid());
                map.put("BinaryId", reg.getReferralid()==null?"":reg.getReferralid());
                map.put("Leg","");
                map.put("NamePrefix",reg.getNamePrefix()==null?"":reg.getNamePrefix());
                map.put("MemberName", reg.getMembername()==null?"":reg.getMembername() );
                map.put("CareOfTitle", reg.getCareOfTitle()==null?"":reg.getCareOfTitle());
                map.put("CareOfName", reg.getCareOfName()==null?"":reg.getCareOfName());
                // For a "Company" registration (exact, case-sensitive match), the date of birth is
                // sent empty even if reg holds one; for any other type, including null, reg's Dob
                // is sent.
                if ("Company".equals(reg.getRegistrationtype())) {
                    map.put("Dob", "");
                } else {
                    map.put("Dob", reg.getDob()==null?"":reg.getDob());
                }
                map.put("Sex", reg.getSex()==null?"":reg.getSex());
                map.put("Address", reg.getAddress()==null?"":reg.getAddress());
                map.put("state",reg.getState()==null?"":reg.getState());
                map.put("City",reg.getCity()==null?"":reg.getCity());
                map.put("PinCode", reg.getPinCode()==null?"":reg.getPinCode());
                map.put("Mobile", reg.getMobile()==null?"":reg.getMobile());
                map.put("MStatus", reg.getMStatus()==null?"":reg.getMStatus());
                map.put("NName", reg.getNName()==null?"":reg.getNName());
                map.put("NRelation", reg.getNRelation()==null?"":reg.getNRelation());
                map.put("NDOB", reg.getNDOB()==null?"":reg.getNDOB());
                map.put("BankName", reg.getBankName()==null?"":reg.getBankName());
                map.put("BranchName", reg.getBranchName()==null?"":reg.getBranchName());
                map.put("AcNo", reg.getAcNo()==null?"":reg.getAcNo());
                map.put("PanNo", reg.getPanNo()==null?"":reg.getPanNo());
                map.put("IFSC", reg.getIFSC()==null?"":reg.getIFSC());
                map.put("Profession", reg.getProfession()==null?"":reg.getProfession());
                map.put("email", reg.getEmail()==null?"":reg.getEmail());
                map.put("Epin", "");
                map.put("country","");
                // Only the field count is logged, not the values.
                Log.d("REGISTER", "getParams: " + map.size() + " fields");
                return map;
            }
        };

        AppController.getmInstance().addToRequestQueue(req, "REGISTER");
    }

    @Override
    public void onBackPressed() {
        // Step 1 is itself a back-stack entry, so a count of 1 means step 1 is showing; popping it
        // would leave the container empty, so the activity finishes instead. Example: on the
        // bank-detail step the count is 3, and back returns to step 2.
        if (frm.getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("onStartActivity", "onStartActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("onPauseActivity", "onPauseActivity");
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
    public void onStop() {
        super.onStop();
        Log.d("onStop", "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("onDestroy", "onDestroy");

    }

    /**
     * Returns "" when there is no REFERRER_DATA entry, otherwise its stored string; the
     * REFERRER_DATA entry itself is left in place here.
     */
    public static String getReferer(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        if (!pref.contains(REFERRER_DATA))
            return "";

        pref.edit().remove("referrer").commit();

        return pref.getString(REFERRER_DATA, null);
    }
}
