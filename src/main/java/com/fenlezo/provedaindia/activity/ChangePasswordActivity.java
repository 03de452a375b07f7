/*
 * Checks the three password fields, sends the old and new password with the member id to
 * ChangePassword, and shows the server's Data text. A click checks old, then new, then the
 * confirmation, and marks only the first field that fails. The request goes out only when all
 * three checks pass, and either callback dismisses the dialog shown before it.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.util.Util;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Changes the member's password: old, new and confirm are entered, the new one must match the
 * confirmation, and ChangePassword answers {"Data":"Success"} or a message to show.
 */
public class ChangePasswordActivity extends AppActivityClass {
    private EditText edtOldPassword, edtNewPassword, edtConfirmPassword;
    private Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        edtOldPassword = findViewById(R.id.edtOldPassword);
        edtNewPassword = findViewById(R.id.edtNewPassword);
        edtConfirmPassword = findViewById(R.id.edtConfirmPassword);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // Passwords are taken untrimmed, so spaces count as characters both in the match check
            // and in what is sent.
            String oldPassword = edtOldPassword.getText().toString();
            String newPassword = edtNewPassword.getText().toString();
            if (oldPassword.isEmpty()) {
                edtOldPassword.setError("Please Enter Old Password");
            } else if (newPassword.isEmpty()) {
                edtNewPassword.setError("Please Enter New Password");
            } else if (!newPassword.equals(edtConfirmPassword.getText().toString())) {
                edtConfirmPassword.setError("Password does not match");
            } else {
                prg.show();
                HashMap<String, String> map = new HashMap<>();
                map.put("memberid", reg.getMemberId());
                map.put("oldpassword", oldPassword);
                map.put("newpassword", newPassword);
                Webrequest("ChangePassword", map, new ServerResponse(dthis));
            }
        }
    }

    @Override
    public void WResponse(String response, String tag_string_req) {
        prg.dismiss();
        if (tag_string_req.equals("ChangePassword")) {
            try {
                // optString yields an empty string when Data is missing, which falls to the else
                // branch and shows an empty message.
                String data = new JSONObject(response).optString("Data");
                // Case-insensitive, so "SUCCESS" also counts.
                if (data.equalsIgnoreCase("Success")) {
                    Util.showDialogForFinish(dthis, "Password Changed Successfully", "Response");
                } else {
                    displayDialog(dthis, data, "Response");
                }
            } catch (Exception e) {
                // A reply that is not JSON is shown raw under Error.
                e.printStackTrace();
                displayDialog(dthis, response, "Error");
            }
        }
    }

    @Override
    public void ErrorResponse(VolleyError error, String tag_string_req) {
        // Only dismisses the dialog; a network failure shows no message.
        prg.dismiss();
    }
}
