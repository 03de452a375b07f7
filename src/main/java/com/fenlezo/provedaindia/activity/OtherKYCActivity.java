/*
 * Edits the member's PAN and GST numbers and images. The stored numbers and image URLs come from
 * reg and fill the fields and image views. Each image view uses this activity as its listener, and
 * any tap other than Submit goes to DocumentUploadActivity.onClick. Submit builds the upload list
 * with the inherited uploads method from UPLOAD_TYPE and the two numbers, then starts UploadTask1
 * with dthis.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.DocumentUploadActivity;
import com.fenlezo.provedaindia.custom.UploadTask1;
import com.fenlezo.provedaindia.interfaces.CallBackResponse;
import com.fenlezo.provedaindia.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Other KYC of a company member: PAN card and GST certificate with their numbers. Shows the stored
 * images, lets each be replaced from the gallery (tap the image) and uploads the chosen ones through
 * UploadTask1, which sends panno and gstno.
 */
public class OtherKYCActivity extends DocumentUploadActivity implements CallBackResponse {
    /**
     * Same order as images and urls below: index 0 is the PAN image, index 1 the GST image.
     */
    private static final String[] UPLOAD_TYPE = {"pan", "gst"};
    private EditText edtPanNo, edtGstNo;
    private Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_kyc);
        images = new ImageView[]{findViewById(R.id.imgPan), findViewById(R.id.imgGst)};
        // Sized only after images is set, one slot per image view in the same order.
        paths = new String[images.length];
        edtPanNo = findViewById(R.id.edtPanNo);
        edtGstNo = findViewById(R.id.edtGstNo);
        btnSubmit = findViewById(R.id.btnSubmit);

        // The fields start with the stored numbers, so an unchanged number is sent back as it was.
        edtPanNo.setText(reg.getPanNo());
        edtGstNo.setText(reg.getGstno());
        String[] urls = {reg.getImg_pan(), reg.getGst_url()};
        for (int i = 0; i < images.length; i++) {
            Picasso.get()
                    .load(urls[i])
                    .placeholder(android.R.drawable.ic_menu_gallery)
                    .into(images[i]);
            images[i].setOnClickListener(this);
        }
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            HashMap<String, String> fields = new HashMap<>();
            fields.put("panno", edtPanNo.getText().toString());
            fields.put("gstno", edtGstNo.getText().toString());
            ArrayList<HashMap<String, String>> list = uploads(UPLOAD_TYPE, fields);
            // An empty list stops the submit, so the numbers are never sent without an image.
            if (list.isEmpty()) {
                Util.showDialog(dthis, "Please select image", "Data Error");
            } else {
                new UploadTask1(dthis, list).execute();
            }
        } else {
            // Image taps go to the base class.
            super.onClick(view);
        }
    }

    @Override
    public void getRespomse(String[] response) {
        // The response array is not inspected; any call shows the success dialog.
        Util.showDialogForFinish(dthis, "Images Uploaded Successfully", "Response");
    }

    @Override
    public void getRespomse(String response) {

    }

    /**
     * No Volley request is made in this class, so these callbacks stay empty.
     */
    @Override
    public void WResponse(String response, String tag_string_req) {

    }

    @Override
    public void ErrorResponse(VolleyError error, String tag_string_req) {

    }
}
