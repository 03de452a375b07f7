/*
 * Fills a read-only profile screen from the member record reg inherited from the base activity.
 * onCreate inflates the layout, binds every label through initialize, then copies one reg getter
 * into each label. The labels are filled only in onCreate, so a reg changed elsewhere appears here
 * only when the activity is created again. The click and network callbacks do nothing, since this
 * screen registers no listener and sends no request.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;

/**
 * Shows the stored member record (reg): identity, contact, bank and nominee details. No request is
 * made; the values are those saved from the last GetUserData reply.
 */
public class ProfileActivity extends AppActivityClass {
    /**
     * One label per record field; each stays null until initialize runs, so a setText before that
     * call would throw NullPointerException.
     */
    private TextView txtMemberId, txtName, txtIntroId, txtDoj, txtDob, txtMobile, txtEmail, txtAddress,
            txtCity, txtState, txtPinCode, txtPanNo, txtBankName, txtBranchName, txtAcNo, txtIFSC,
            txtNomineeName, txtNomineeRelation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Must follow setContentView, because findViewById searches the inflated layout; it must
        // also come before the setText calls that use the fields it assigns.
        initialize();
        // Each getter's value goes to its label as returned, with no formatting or fallback text.
        txtMemberId.setText(reg.getMemberId());
        txtName.setText(reg.getMembername());
        txtIntroId.setText(reg.getIntroid());
        txtDoj.setText(reg.getDoj());
        txtDob.setText(reg.getDob());
        txtMobile.setText(reg.getMobile());
        txtEmail.setText(reg.getEmail());
        txtAddress.setText(reg.getAddress());
        txtCity.setText(reg.getCity());
        txtState.setText(reg.getState());
        txtPinCode.setText(reg.getPinCode());
        txtPanNo.setText(reg.getPanNo());
        txtBankName.setText(reg.getBankName());
        txtBranchName.setText(reg.getBranchName());
        txtAcNo.setText(reg.getAcNo());
        txtIFSC.setText(reg.getIFSC());
        txtNomineeName.setText(reg.getNName());
        txtNomineeRelation.setText(reg.getNRelation());
    }

    /**
     * Looks up each label by its id in activity_profile; an id that this layout lacks leaves its
     * field null, and the matching setText in onCreate then fails.
     */
    private void initialize() {
        txtMemberId = findViewById(R.id.txtMemberId);
        txtName = findViewById(R.id.txtName);
        txtIntroId = findViewById(R.id.txtIntroId);
        txtDoj = findViewById(R.id.txtDoj);
        txtDob = findViewById(R.id.txtDob);
        txtMobile = findViewById(R.id.txtMobile);
        txtEmail = findViewById(R.id.txtEmail);
        txtAddress = findViewById(R.id.txtAddress);
        txtCity = findViewById(R.id.txtCity);
        txtState = findViewById(R.id.txtState);
        txtPinCode = findViewById(R.id.txtPinCode);
        txtPanNo = findViewById(R.id.txtPanNo);
        txtBankName = findViewById(R.id.txtBankName);
        txtBranchName = findViewById(R.id.txtBranchName);
        txtAcNo = findViewById(R.id.txtAcNo);
        txtIFSC = findViewById(R.id.txtIFSC);
        txtNomineeName = findViewById(R.id.txtNomineeName);
        txtNomineeRelation = findViewById(R.id.txtNomineeRelation);
    }

    /**
     * Left empty: no view registers this activity as its listener, so no click arrives here.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * No request is sent from this screen, so neither network callback has a reply to handle.
     */
    @Override
    public void WResponse(String response, String tag_string_req) {

    }

    @Override
    public void ErrorResponse(VolleyError error, String tag_string_req) {

    }
}
