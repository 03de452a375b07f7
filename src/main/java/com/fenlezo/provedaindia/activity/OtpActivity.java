/*
 * Verifies a one-time code in one of two flows chosen by the "type" extra. With "other", it sends
 * and checks a code for the mobile number and name passed in, and on success returns RESULT_OK to
 * the caller. With any other value, it logs in with the member id, password and code, stores the
 * returned user, cart and other details, and opens the dashboard. Each button handler builds a
 * parameter map and calls Webrequest with a method name, and the reply arrives in WResponse, which
 * branches on that same name. While the screen is showing, a broadcast receiver copies a code from
 * an incoming SMS text into the field.
 */
package com.fenlezo.provedaindia.activity;

import android.animation.Animator;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.model.CardGodown;
import com.fenlezo.provedaindia.model.PrefrencesShared;
import com.fenlezo.provedaindia.model.Registration;
import com.fenlezo.provedaindia.model.UserOtherDetail;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Both buttons pass this activity as their listener, so their clicks arrive in the onClick
 * override below. Webrequest and displayDialog are inherited from AppActivityClass.
 */
public class OtpActivity extends AppActivityClass {

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        Window windows  = getWindow();

        // Clearing the translucent flag and enabling system bar background drawing are both needed
        // for setStatusBarColor below to take effect.
        windows.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int statusColor = ContextCompat.getColor(this,R.color.statusColor);
        windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        windows.setStatusBarColor(statusColor);

        // dthis is the same object as this, kept as a Context for the dialog, preferences,
        // requests and snackbar lookups.
        this.dthis = this;
        // The caller must supply "type", because both click handlers call equalsIgnoreCase on it
        // without a null check.
        type =getIntent().getStringExtra("type");
        layoutOtp = findViewById(R.id.txtOtp);
        txtOtp  = layoutOtp.getEditText();

        btnSubmit = findViewById(R.id.btnSubmit);
        btnResendOtp = findViewById(R.id.btnResendOtp);

        btnSubmit.setOnClickListener(this);
        btnResendOtp.setOnClickListener(this);

        shared = new PrefrencesShared(dthis);

        // The dialog cannot be cancelled by the user, so every request path depends on WResponse
        // or ErrorResponse to dismiss it.
        prg = new ProgressDialog(dthis);
        prg.setTitle(R.string.Prg_title);
        prg.setMessage(getString(R.string.Prg_Message));
        prg.setIndeterminate(true);
        prg.setCancelable(false);

        // The push token is read once, here, and is sent later as "regid" by ReSendOTP.
        firebaseInstanceId = FirebaseInstanceId.getInstance().getToken();


    }
    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is active from each resume until the matching stop, so codes are only
        // filled in while the screen is visible.
        registerReceiver(mHandleMessageReceiver, new IntentFilter("SmsMessage.intent.MAIN"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
              // The check and the request run in onAnimationEnd, so each starts only after the 250
              // ms fade on the button has finished.
              YoYo.with(Techniques.FadeIn)
                      .duration(250)
                      .withListener(new Animator.AnimatorListener() {
                          @Override
                          public void onAnimationStart(Animator animation) {

                          }

                          @Override
                          public void onAnimationEnd(Animator animation) {
                              if (txtOtp.getText().toString().isEmpty()) {
                                  callSnackBarMsg("Enter OTP");
                              } else {
                                  // For example, type "Other" or "other" verifies through
                                  // VerifyOtherOtp, and any other value goes through the member
                                  // login.
                                  if(type.equalsIgnoreCase("other")){
                                      VerifyOtherOtp();

                                  }else{
                                      Login();

                                  }

                              }
                          }

                          @Override
                          public void onAnimationCancel(Animator animation) {

                          }

                          @Override
                          public void onAnimationRepeat(Animator animation) {

                          }
                      }).playOn(findViewById(R.id.btnSubmit));
                break;
            case R.id.btnResendOtp:
             YoYo.with(Techniques.FadeIn)
                     .duration(250)
                     .withListener(new Animator.AnimatorListener() {
                         @Override
                         public void onAnimationStart(Animator animation) {

                         }

                         @Override
                         public void onAnimationEnd(Animator animation) {
                             // The resend follows the same split as submit, so the "other" flow
                             // never calls the member SendOtp method.
                             if(type.equalsIgnoreCase("other")){
                                 SendOtherOtp();

                             }else{
                                 ReSendOTP();

                             }
                         }

                         @Override
                         public void onAnimationCancel(Animator animation) {

                         }

                         @Override
                         public void onAnimationRepeat(Animator animation) {

                         }
                     }).playOn(findViewById(R.id.btnResendOtp));
                break;
        }
    }


    /**
     * Sends the mobile number and name from the launching intent so the server issues a new code;
     * the "SendOtherOtp" branch of WResponse reports the outcome.
     */
    public void SendOtherOtp(){
        prg.show();
        HashMap<String, String> data = new HashMap<>();
        data.put("mobileno",getIntent().getStringExtra("mobileno"));
        data.put("name",getIntent().getStringExtra("name"));
        ServerResponse resp = new ServerResponse(dthis);
        Webrequest("SendOtherOtp", data, resp);
    }

    /**
     * Pairs the typed code with the same mobile number used by SendOtherOtp; on success the
     * WResponse branch finishes with RESULT_OK.
     */
    public void VerifyOtherOtp(){
        prg.show();
        HashMap<String, String> data = new HashMap<>();
        data.put("mobileno",getIntent().getStringExtra("mobileno"));
        data.put("otp",txtOtp.getText().toString());
        ServerResponse resp = new ServerResponse(dthis);
        Webrequest("VerifyOtherOTP", data, resp);
    }

    /**
     * Reads the credentials from extras whose keys are the string resources ITEM1 and ITEM, and
     * adds the typed code as "otpno".
     */
    public void Login(){
        prg.show();
        HashMap<String, String> data = new HashMap<>();
        data.put("password", getIntent().getStringExtra(getString(R.string.ITEM1)));
        data.put("memberid", getIntent().getStringExtra(getString(R.string.ITEM)));
        data.put("otpno", txtOtp.getText().toString());
        ServerResponse resp = new ServerResponse(dthis);
        Webrequest("GetUserData", data, resp);
    }
    /**
     * Uses the same credential extras as Login, plus the stored push token, and asks the server to
     * send the code again.
     */
    private void ReSendOTP(){
        prg.show();
        HashMap<String, String> data = new HashMap<>();
        data.put("password", getIntent().getStringExtra(getString(R.string.ITEM1)));
        data.put("memberid", getIntent().getStringExtra(getString(R.string.ITEM)));
        data.put("regid", firebaseInstanceId);
        ServerResponse resp = new ServerResponse(dthis);
        Webrequest("SendOtp",  data, resp);

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onResume.
        unregisterReceiver(mHandleMessageReceiver);
    }

    @Override
    public void WResponse(String response, String methodname) {



        // Each branch matches the method name passed to Webrequest exactly, so renaming a request
        // needs the same change here.
        if (methodname.equals("GetUserData")) {
            try {
                prg.dismiss();
                JSONObject obj = new JSONObject(response);
                JSONObject d = obj.getJSONArray("Data").getJSONObject(0);
                String status = d.optString("Status");
                // The status test ignores case, unlike the SendOtp and VerifyOtherOTP branches,
                // which require exactly "Success".
                if(status.equalsIgnoreCase("Success")){
                    // Only the first element of each of the three arrays is used, and a missing or
                    // empty array throws into the catch below.
                    JSONObject rows = obj.getJSONArray("rows").getJSONObject(0);
                    JSONObject otherdetail = obj.getJSONArray("Otherdetail").getJSONObject(0);
                    JSONObject cartGodown = obj.getJSONArray("CartGodown").getJSONObject(0);

                    Gson gson = new Gson();
                    reg = gson.fromJson(rows.toString(), Registration.class);
                    cart = gson.fromJson(cartGodown.toString(), CardGodown.class);
                    otherDetail = gson.fromJson(otherdetail.toString(), UserOtherDetail.class);

                    // These values sit at the top level of the reply rather than in "rows", so
                    // they are copied onto reg after Gson fills it.
                    reg.setWalletbalance(obj.optString("walletbalance"));
                    reg.setLastpay(obj.optString("Lastpay"));
                    reg.setTotalpay(obj.optString("totalpay"));
                    reg.setDesignation(obj.optString("designation"));
                    reg.setRXPV(obj.optString("RXPV"));
                    reg.setRYPV(obj.optString("RYPV"));
                    AppController.setReg(reg,dthis);
                    AppController.setCart(cart,dthis);
                    AppController.setOtherDetails(otherDetail,dthis);
                    // The photo request is sent before this activity finishes. Its response
                    // updates reg and stores it again. The dialog closes before the screen
                    // finishes, so no window is left behind.
                    getPhotograph();
                    PrefrencesShared prf = new PrefrencesShared(this);
                    // This flag is set only after the user, cart and other details have been
                    // stored.
                    prf.setPrefrenceBoolean("isLogin", true);
                    startActivity(new Intent(dthis, DashboardActivity.class));
                    prg.dismiss();
                    finish();
                }else{
                    // Any status other than success, including an empty one, keeps the user on
                    // this screen to retry.
                    callSnackBarMsg("Please enter correct OTP");
                }


            } catch (Exception e) {
                e.printStackTrace();
                // Malformed JSON or a missing array shows the raw reply in an error dialog.
                displayDialog(dthis,response,"Error");
            }

        }else if(methodname.equals("GetPhotograph")){
            try {
                prg.dismiss();
                JSONObject jsonObject = new JSONObject(response);
                // optJSONArray returns null when "Data" is absent, and the resulting exception is
                // caught and only logged.
                JSONObject d = jsonObject.optJSONArray("Data").optJSONObject(0);
                // Each path returned by the server is joined to the same fixed base address before
                // it is stored on reg.
                reg.setImageurl("https://portal.example/"+d.optString("Photo"));
                reg.setImg_address("https://portal.example/"+d.optString("address"));
                reg.setImg_cheq("https://portal.example/"+d.optString("cheque"));
                reg.setImg_pan("https://portal.example/"+d.optString("pan"));
                reg.setIsapprove(d.optString("isapprove"));
                AppController.setReg(reg,this);
            }catch (Exception e){
                e.printStackTrace();
            }

        }else if(methodname.equals("SendOtp")) {
            try {
                prg.dismiss();
                JSONObject jsonObject = new JSONObject(response);
                // Here "Data" is read as a plain string, whereas the other branches read it as an
                // array of objects.
                String responce = jsonObject.optString("Data");

                if (responce.equals("Success")) {
                    displayDialog(dthis,"We Sent a New otp to your mobile Number","Response");
                } else {
                    displayDialog(dthis,"Unable to Re-Send Otp to Users Phone Please Try Again Later","Response");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(methodname.equals("SendOtherOtp")){
            try {
                prg.dismiss();
                JSONObject jsonObject = new JSONObject(response);
                // This branch handles replies the same way as SendOtp, so both flows show
                // identical messages.
                String responce = jsonObject.optString("Data");

                if (responce.equals("Success")) {
                    displayDialog(dthis,"We Sent a New otp to your mobile Number","Response");
                } else {
                    displayDialog(dthis,"Unable to Re-Send Otp to Users Phone Please Try Again Later","Response");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(methodname.equals("VerifyOtherOTP")){
            try {
                prg.dismiss();
                JSONObject jsonObject = new JSONObject(response);
                JSONObject d = jsonObject.getJSONArray("Data").getJSONObject(0);
                String responce = d.optString("Status");

                if (responce.equals("Success")) {
                    // The result goes back to whichever activity started this one for a result,
                    // and no user data is stored in this flow.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    callSnackBarMsg("Please enter correct OTP");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * reg must already be filled, so this is only called from the GetUserData branch after the
     * reply has been parsed.
     */
    private void getPhotograph() {
        prg.show();
        HashMap<String, String>  data = new HashMap<>();
        data.put("Memberid", reg.getMemberId());
        ServerResponse resp = new ServerResponse(dthis);
        Webrequest("GetPhotograph",  data, resp);
    }
    @Override
    public void ErrorResponse(VolleyError error, String methodname) {
        // The dialog is dismissed so the screen is not left blocked, but the user sees no message
        // for a failed request.
        prg.dismiss();
        error.printStackTrace();

    }

    private ProgressDialog prg;
    private String firebaseInstanceId;
    private UserOtherDetail otherDetail;
    private Button btnResendOtp,btnSubmit;
    private Context dthis;
    private EditText txtOtp;
    private TextInputLayout layoutOtp;
    private PrefrencesShared shared;
    private String memberId,type;
    /**
     * Set by the GetUserData reply, then updated again by the GetPhotograph reply.
     */
    private Registration reg;

    private void callSnackBarMsg(String msg) {
        // The snackbar is anchored to btnSubmit. The "OK" action has an empty handler, so tapping
        // it only dismisses the bar.
        Snackbar snackbar = Snackbar.make(btnSubmit, msg, Snackbar.LENGTH_LONG )
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        snackbar.setActionTextColor(Color.WHITE);

        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }


    /**
     * Reads the message text from the "get_msg" extra. A missing extra, or a text too short for
     * the substring, throws an exception that is caught and only logged.
     */
    private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            try {
                // The code is the four characters following the last "is " in the message
                String message = intent.getExtras().getString("get_msg");
              // For example, in "Your OTP is 4821", "is" starts at index 9, so the substring from
              // 12 to 16 gives "4821".
              int i = message.lastIndexOf("is");
                String otp = message.substring(i+3, i+7);

                txtOtp.setText(otp.trim());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
}
