package com.fenlezo.provedaindia.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.UploadTask1;
import com.fenlezo.provedaindia.interfaces.CallBackResponse;
import com.fenlezo.provedaindia.util.Util;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Other KYC of a company member: PAN card and GST certificate with their numbers. Shows the stored
 * images, lets each be replaced from the gallery (tap the image) and uploads the chosen ones through
 * UploadTask1, which sends panno and gstno.
 */
public class OtherKYCActivity extends AppActivityClass implements CallBackResponse {
    private static final String[] UPLOAD_TYPE = {"pan", "gst"};
    private final String[] paths = new String[2];
    private final ImageView[] images = new ImageView[2];
    private EditText edtPanNo, edtGstNo;
    private Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_kyc);
        images[0] = findViewById(R.id.imgPan);
        images[1] = findViewById(R.id.imgGst);
        edtPanNo = findViewById(R.id.edtPanNo);
        edtGstNo = findViewById(R.id.edtGstNo);
        btnSubmit = findViewById(R.id.btnSubmit);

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
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            for (int i = 0; i < paths.length; i++) {
                if (paths[i] != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("uploadtype", UPLOAD_TYPE[i]);
                    map.put("memberid", reg.getMemberId());
                    map.put("filename", paths[i]);
                    map.put("url", "https://member-portal.example/uploadKYNewApi.aspx");
                    map.put("fname", "filename");
                    map.put("nn", "filename");
                    map.put("panno", edtPanNo.getText().toString());
                    map.put("gstno", edtGstNo.getText().toString());
                    list.add(map);
                }
            }
            if (list.isEmpty()) {
                Util.showDialog(dthis, "Please select image", "Data Error");
            } else {
                new UploadTask1(dthis, list).execute();
            }
        } else {
            for (int i = 0; i < images.length; i++) {
                if (view == images[i]) {
                    selectImageFromGallery(i);
                }
            }
        }
    }

    public void selectImageFromGallery(int RESULT_LOAD_IMAGE) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), RESULT_LOAD_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            if (requestCode >= 0 && requestCode < paths.length) {
                try {
                    Uri uri = data.getData();
                    String picturePath = getRealPathFromURI(uri);
                    try {
                        // If compression fails, the picked file itself is uploaded.
                        picturePath = String.valueOf(new Compressor(this).compressToFile(new File(picturePath)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    paths[requestCode] = picturePath;
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    images[requestCode].setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Util.showDialog(dthis, "You have not selected any Image", "Error");
        }
    }

    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    @Override
    public void getRespomse(String[] response) {
        Util.showDialogForFinish(dthis, "Images Uploaded Successfully", "Response");
    }

    @Override
    public void getRespomse(String response) {

    }

    @Override
    public void WResponse(String response, String tag_string_req) {

    }

    @Override
    public void ErrorResponse(VolleyError error, String tag_string_req) {

    }
}
