/*
 * Login screen that checks the entered Distributor ID and password, then asks the server to send
 * an OTP before sign-in completes. On newer Android it first requests any storage and camera
 * permissions not yet granted. Taps on sign-in, sign-up and forgot-password each play a short
 * fade-in, and the matching action runs when the animation ends. WResponse routes replies by
 * endpoint name. A successful "SendOtp" reply moves to OtpActivity with the credentials, and
 * "Forgetpassword" replies are shown in a dialog. Validation errors are reported with a styled
 * Snackbar.
 */
package com.fenlezo.provedaindia.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import com.fenlezo.provedaindia.model.Registration;
import com.fenlezo.provedaindia.util.Util;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class LoginActivity extends AppActivityClass {


    private Button btnSignIn, btnSignUp;
    private EditText txtDistributorId, txtPassword;

    private Context dthis;
    TextView txtForgotPassword;
    private Registration reg;
    private boolean wallet = false;
    private String did = "";
    private TextInputLayout inputDistributor, inputpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.statusColor));

        dthis = this;
        txtForgotPassword = findViewById(R.id.txtForgotPassword);
        btnSignIn = findViewById(R.id.btnSignIn);
        btnSignUp = findViewById(R.id.btnSignUp);
        inputDistributor = findViewById(R.id.txtDistributor);
        inputpassword = findViewById(R.id.txtpassword);
        txtDistributorId = inputDistributor.getEditText();
        txtPassword = inputpassword.getEditText();
        // Runtime permissions exist only from API 23. Older devices grant them at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkMultiplePermissions();
        }
    }

    /**
     * Identifies this request in the permission-result callback.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    /**
     * Collects the storage and camera permissions not yet granted and requests them together in
     * one system dialog. If all three are already granted, nothing is requested.
     */
    private void checkMultiplePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<String>();
            final List<String> permissionsList = new ArrayList<String>();
            if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write Storage");
            if (!addPermission(permissionsList, Manifest.permission.CAMERA))
                permissionsNeeded.add("Read Camera");
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }
        }
    }

    /**
     * Adds the permission to the list whenever it is not granted. Returns false only when it is
     * ungranted and the system says no rationale should be shown, such as on a first request.
     * Otherwise it returns true, including for permissions already granted.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The activity itself handles these clicks, through its onClick.
        btnSignIn.setOnClickListener(this);
        btnSignUp.setOnClickListener(this);
        txtForgotPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btnSignIn:
                // Validation and the request run in onAnimationEnd, so they happen only after the
                // 250 ms fade-in on the button has finished.
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The ID is checked before the password, so with both fields empty only
                        // "Enter Distributor ID" is shown.
                        if (txtDistributorId.getText().toString().isEmpty()) {
                            callSnackBarMsg("Enter Distributor ID");
                        } else if (txtPassword.getText().toString().isEmpty()) {
                            callSnackBarMsg("Enter Password");
                        } else {
                            Login();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(findViewById(R.id.btnSignIn));

                break;
            case R.id.btnSignUp:
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        // Opens registration on top of this screen. Login stays in the back stack.
                        startActivity(new Intent(dthis, RegistrationActivity.class));

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(findViewById(R.id.btnSignUp));
                break;
            case R.id.txtForgotPassword:
                YoYo.with(Techniques.FadeIn).duration(250).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        checkFP();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(findViewById(R.id.txtForgotPassword));
                break;
        }
    }

    /**
     * Needs only the Distributor ID. An empty field shows a dialog instead of sending a request.
     */
    private void checkFP() {
        if (txtDistributorId.getText().toString().length() == 0) {
            Util.showDialog(dthis, "Please enter Distributor ID", "Data Error");
        } else {
            forgotPass();
        }
    }

    private void forgotPass() {
        prg.show();
        HashMap<String, String> map = new HashMap<>();
        // The reset request carries just the member ID, under the key "Memberid". Login uses
        // lowercase "memberid" instead.
        map.put("Memberid", txtDistributorId.getText().toString());
        Webrequest("Forgetpassword", map, new ServerResponse(dthis));
    }

    /**
     * Sends the credentials plus the Firebase token, under "regid", to "SendOtp". A successful
     * reply leads to the OTP screen rather than signing in directly.
     */
    private void Login() {
        prg.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("password", txtPassword.getText().toString());
        map.put("memberid", txtDistributorId.getText().toString());
        map.put("regid",FirebaseInstanceId.getInstance().getToken());
        Webrequest("SendOtp", map, new ServerResponse(dthis));
    }

    @Override
    public void WResponse(String payLoad, String tag) {
        // tag is the endpoint name that was passed to Webrequest, and it picks which branch
        // handles the reply.
        if (tag.equals("SendOtp")) {
            try {
                prg.dismiss();
                JSONObject jsonObject = new JSONObject(payLoad);
                Log.e("aaaaa",payLoad);
                // Only the exact string "Success" in "Data" counts as success. Any other value, or
                // a missing key (optString then gives an empty string), shows the failure
                // snackbar.
                if (jsonObject.optString("Data").equals("Success")) {
                    Intent intent=new Intent(dthis, OtpActivity.class);
                    // The ID and password go to OtpActivity under the keys held in the ITEM and
                    // ITEM1 string resources, with "type" set to "login".
                    // overridePendingTransition(0,0) turns off the transition animation. finish
                    // removes this screen, so Back from the OTP screen does not return here.
                    intent.putExtra(getString(R.string.ITEM), txtDistributorId.getText().toString());
                    intent.putExtra(getString(R.string.ITEM1), txtPassword.getText().toString());
                    intent.putExtra("type","login");
                    startActivity(intent);
                    overridePendingTransition(0,0);
                    finish();

                } else {
                    callSnackBarMsg("Unable to login please check your ID or Password");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A reply that is not JSON lands here, and the raw payload is shown in an error
                // dialog.
                displayDialog(dthis, payLoad, "Error");
            }
        } else if (tag.equals("Forgetpassword")) {
            try {
                prg.dismiss();
                JSONObject jsonObject = new JSONObject(payLoad);
                if (jsonObject.optString("Data").equals("Success")) {
                    displayDialog(dthis, "Password Successfully Sent To Your Registered Mobile Number.", "Response");

                } else{
                    displayDialog(dthis, "Please Check Your Distributor ID.", "Response");
                }
            } catch (Exception e) {
                e.printStackTrace();
                displayDialog(dthis, e.toString(), "Error");
            }
        }
    }

    @Override
    public void ErrorResponse(VolleyError error, String tag) {
        // Only the progress dialog is dismissed. The user sees no message on a network error.
        prg.dismiss();
        error.printStackTrace();
    }

    /**
     * Long Snackbar anchored to the sign-in button. Its OK action has an empty handler, so tapping
     * it only dismisses the bar.
     */
    private void callSnackBarMsg(String msg) {
        Snackbar snackbar = Snackbar
                .make(btnSignIn, msg, Snackbar.LENGTH_LONG)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        // snackbar_text is the Material library's id for the message TextView. It is looked up
        // here so the message can be recoloured yellow.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }


}
