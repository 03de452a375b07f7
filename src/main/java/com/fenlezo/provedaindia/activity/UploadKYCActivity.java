/*
 * Lets a member view and replace four document images and edit the PAN, address-proof and bank
 * fields that go with them. onCreate fills the base class's images and paths arrays in UPLOAD_TYPE
 * order, prefills the text fields from reg and loads the stored images. A tap on an image is
 * passed on to the base class's onClick, and the submit button builds the upload list through
 * uploads and starts UploadTask. getRespomse(String[]), the CallBackResponse hook, then asks for
 * GetPhotograph, writes the returned paths into reg, saves reg and reloads the images.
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
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.custom.UploadTask;
import com.fenlezo.provedaindia.interfaces.CallBackResponse;
import com.fenlezo.provedaindia.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * KYC documents of a member: photo, address proof, cheque and PAN card. Shows the stored images,
 * lets each be replaced from the gallery (tap the image), uploads the chosen ones through UploadTask
 * with the PAN, address proof and bank details, then re-reads GetPhotograph to show what is stored.
 */
public class UploadKYCActivity extends DocumentUploadActivity implements CallBackResponse {
    // Index = request code of the picker = position in the upload list; the upload types are
    // GetPhotograph's keys.
    private static final String[] UPLOAD_TYPE = {"photo", "address", "cheque", "pan"};
    private EditText edtPanNo, edtAddressProofNo, edtBankName, edtBranchName, edtIFSC, edtAcNo;
    private Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_kyc);
        // This order must match UPLOAD_TYPE and the urls array in showImages; reordering one of
        // them would upload a file under the wrong type or show the wrong stored image.
        images = new ImageView[]{findViewById(R.id.imgPhoto), findViewById(R.id.imgAddress),
                findViewById(R.id.imgCheque), findViewById(R.id.imgPan)};
        // One path slot per image, using the same index as images and UPLOAD_TYPE; every slot
        // starts null.
        paths = new String[images.length];
        edtPanNo = findViewById(R.id.edtPanNo);
        edtAddressProofNo = findViewById(R.id.edtAddressProofNo);
        edtBankName = findViewById(R.id.edtBankName);
        edtBranchName = findViewById(R.id.edtBranchName);
        edtIFSC = findViewById(R.id.edtIFSC);
        edtAcNo = findViewById(R.id.edtAcNo);
        btnSubmit = findViewById(R.id.btnSubmit);

        edtPanNo.setText(reg.getPanNo());
        edtAddressProofNo.setText(reg.getAddressproofno());
        edtBankName.setText(reg.getBankName());
        edtBranchName.setText(reg.getBranchName());
        edtIFSC.setText(reg.getIFSC());
        edtAcNo.setText(reg.getAcNo());
        showImages();

        // Every image uses this activity as its listener; onClick passes any view other than the
        // submit button to super.onClick.
        for (ImageView image : images) {
            image.setOnClickListener(this);
        }
        btnSubmit.setOnClickListener(this);
    }

    private void showImages() {
        // The URL order follows the images array; Picasso shows the gallery placeholder in each
        // view until its image loads.
        String[] urls = {reg.getImageurl(), reg.getImg_address(), reg.getImg_cheq(), reg.getImg_pan()};
        for (int i = 0; i < images.length; i++) {
            Picasso.get()
                    .load(urls[i])
                    .placeholder(android.R.drawable.ic_menu_gallery)
                    .into(images[i]);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // Keys are the server's field names, and their mixed case (BranchName, IFSC) is kept
            // as it stands; the text is sent untrimmed.
            HashMap<String, String> fields = new HashMap<>();
            fields.put("panno", edtPanNo.getText().toString());
            fields.put("addressproofno", edtAddressProofNo.getText().toString());
            fields.put("bankname", edtBankName.getText().toString());
            fields.put("BranchName", edtBranchName.getText().toString());
            fields.put("IFSC", edtIFSC.getText().toString());
            fields.put("acno", edtAcNo.getText().toString());
            ArrayList<HashMap<String, String>> list = uploads(UPLOAD_TYPE, fields);
            // An empty list means no image was chosen, and in that case the edited text fields are
            // not sent on their own.
            if (list.isEmpty()) {
                Util.showDialog(dthis, "Please select image", "Data Error");
            } else {
                new UploadTask(dthis, list).execute();
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void getRespomse(String[] response) {
        // After the upload the stored documents are read again, so the screen shows what the
        // server now holds.
        prg.show();
        // The progress dialog shown above is dismissed by WResponse or ErrorResponse, whichever
        // receives the GetPhotograph result.
        HashMap<String, String> map = new HashMap<>();
        map.put("Memberid", reg.getMemberId());
        Webrequest("GetPhotograph", map, new ServerResponse(dthis));
    }

    @Override
    public void getRespomse(String response) {

    }

    @Override
    public void WResponse(String response, String tag_string_req) {
        prg.dismiss();
        if (tag_string_req.equals("GetPhotograph")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getString reads "Data" whether it holds the text "No Data" or an array; an
                // array's JSON text never equals "No Data", so an array reply goes to the else
                // branch.
                if (jsonObject.getString("Data").equalsIgnoreCase("No Data")) {
                    Util.showDialog(dthis, "Something went wrong! Please try again later.", "Response");
                } else {
                    // Only the first row is used; an empty array throws here and ends in the error
                    // dialog.
                    JSONObject d = jsonObject.getJSONArray("Data").getJSONObject(0);
                    // Each stored path is appended to a fixed site address; optString gives "" for
                    // a missing key, which leaves only that address.
                    reg.setImageurl("https://member-portal.example/" + d.optString("Photo"));
                    reg.setImg_address("https://member-portal.example/" + d.optString("address"));
                    reg.setImg_cheq("https://member-portal.example/" + d.optString("cheque"));
                    reg.setImg_pan("https://member-portal.example/" + d.optString("pan"));
                    // Saving reg keeps the new URLs for other screens; showImages then reloads all
                    // four views from reg.
                    AppController.setReg(reg, dthis);
                    showImages();
                    Util.showDialog(dthis, "Images Uploaded Successfully", "Response");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Util.showDialog(dthis, "Something went wrong! Please try again later.", "Error");
            }
        }
    }

    @Override
    public void ErrorResponse(VolleyError error, String tag_string_req) {
        // On failure only the progress dialog is closed; no message is shown.
        prg.dismiss();
    }
}
