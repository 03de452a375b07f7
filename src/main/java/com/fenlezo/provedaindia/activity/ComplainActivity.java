/*
 * Sends one grievance: the trimmed text goes with the member id to AddComplain. The reply's Data
 * chooses between a closing confirmation and showing the server's text. The dialog is shown only
 * when a request goes out and is dismissed by either callback.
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
 * Adds a grievance: the typed text goes to AddComplain with the member id; {"Data":"Success"}
 * closes the screen after a confirmation, any other Data text is shown.
 */
public class ComplainActivity extends AppActivityClass {
    private EditText edtComplain;
    private Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        edtComplain = findViewById(R.id.edtComplain);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // Trimmed before the check, so text made only of spaces counts as empty; the trimmed
            // form is what is sent.
            String complain = edtComplain.getText().toString().trim();
            if (complain.isEmpty()) {
                edtComplain.setError("Please Enter Your Grievance");
            } else {
                prg.show();
                HashMap<String, String> map = new HashMap<>();
                // Keys are sent exactly as written, including the capital first letters.
                map.put("Memberid", reg.getMemberId());
                map.put("Complain", complain);
                Webrequest("AddComplain", map, new ServerResponse(dthis));
            }
        }
    }

    @Override
    public void WResponse(String response, String tag_string_req) {
        prg.dismiss();
        if (tag_string_req.equals("AddComplain")) {
            try {
                String data = new JSONObject(response).optString("Data");
                if (data.equalsIgnoreCase("Success")) {
                    Util.showDialogForFinish(dthis, "Your grievance has been submitted", "Response");
                } else {
                    displayDialog(dthis, data, "Response");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A reply that is not JSON is shown raw under Error.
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
