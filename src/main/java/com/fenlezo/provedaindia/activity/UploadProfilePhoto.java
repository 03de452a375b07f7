/*
 * Uploads a member's photograph and refreshes the member's stored image URL. On create it posts to
 * the GetPhotograph service through Volley and shows the returned photo, while onAttachedToWindow
 * shows the URL already cached in reg until that reply lands. Choosing an image compresses it and
 * keeps its path in pathImgPhoto. The upload button hands that path to UploadTask, whose
 * completion callback asks for GetPhotograph again through Webrequest, and WResponse then saves
 * the new URL into reg and shows a finishing dialog. Both buttons act only after a 250 ms fade-in,
 * and prg is shown at the start of each fetch and dismissed when its reply or error arrives.
 */
package com.fenlezo.provedaindia.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;
import com.fenlezo.provedaindia.custom.UploadTask;
import com.fenlezo.provedaindia.interfaces.CallBackResponse;
import com.fenlezo.provedaindia.util.Util;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadProfilePhoto extends AppActivityClass implements CallBackResponse {
    private Context dthis;
    private Button btnPhoto, btnSignIn;
    private String pathImgPhoto;
    private ImageView img_photo;
    private String TYPE = null;
    /**
     * Request code for the gallery picker; onActivityResult stores a path only for this code.
     */
    private final int SELECT_PHOTO = 1;
    private String TAG = "ERROR in Select Student";
    /**
     * Sent as the "fname" field of the upload descriptor.
     */
    private String Photo_Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadprofile_photo);
        dthis = this;
        btnPhoto = findViewById(R.id.btnPhoto);
        btnSignIn = findViewById(R.id.btnSignIn);
        img_photo = findViewById(R.id.img_photo);
        Photo_Name = "filename";
        getPhotographNew();
    }

    private void getPhotographNew() {
        prg.show();
        final String TAG_REQ = "GETPHOTO";
        Response.Listener<String> sucess = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "Data" is either the text "No Data" or an array whose first object carries
                    // "Photo"; a missing key throws and lands in the catch, which still dismisses
                    // prg.
                    if (!jsonObject.getString("Data").equalsIgnoreCase("No Data")) {
                        JSONArray jsonArray = jsonObject.optJSONArray("Data");
                        JSONObject d = jsonArray.optJSONObject(0);
                        String photo = d.optString("Photo");
                        // optString gives "" for an absent Photo, which passes this check, while
                        // the text "null" leaves reg's URL unchanged; the image view below is
                        // loaded either way.
                        if (photo != null && !photo.equalsIgnoreCase("null")) {
                            reg.setImageurl("https://member-portal.example/" + d.optString("Photo"));
                        }
                        Picasso.get()
                                .load("https://member-portal.example/" + d.optString("Photo"))
                                .placeholder(R.mipmap.user)
                                .into(img_photo);
                        // The updated reg is handed to AppController.setReg whether or not the URL
                        // changed.
                        AppController.setReg(reg, dthis);
                    }
                    prg.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    prg.dismiss();
                }
            }
        };
        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                prg.dismiss();
                error.printStackTrace();
                Util.showDialog(dthis, error.toString(), "Network Error");
            }
        };
        // A POST whose form fields come from getParams: a service password and the member id.
        StringRequest sr = new StringRequest(Request.Method.POST, "https://member-portal.example/customerservice.asmx/GetPhotograph", sucess, error) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("passwd", "YOUR_API_PASSWORD");
                map.put("Memberid", reg.getMemberId());
                return map;
            }
        };
        // The request joins AppController's queue under the tag GETPHOTO.
        AppController.getmInstance().addToRequestQueue(sr, TAG_REQ);
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        btnPhoto.setOnClickListener(this);
        btnSignIn.setOnClickListener(this);
        Picasso.get()
                .load(reg.getImageurl())
                .placeholder(R.mipmap.user)
                .into(img_photo);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPhoto:
                // The picker opens from onAnimationEnd, so it appears only after the 250 ms
                // fade-in on the button finishes.
                YoYo.with(Techniques.FadeIn)
                        .duration(250)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                selectImageFromGallery(SELECT_PHOTO);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        }).playOn(findViewById(R.id.btnPhoto));
                break;
            case R.id.btnSignIn:
                YoYo.with(Techniques.FadeIn)
                        .duration(250)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                ArrayList<HashMap<String, String>> list = new ArrayList<>();
                                boolean dataValid = true;
                                String errorMsg = null;
                                HashMap<String, String> map = new HashMap<>();

                                // dataValid and errorMsg only mirror whether an image has been
                                // picked; with none, list stays empty and the error dialog is
                                // shown instead of an upload.
                                if (pathImgPhoto == null) {
                                    errorMsg = "Please Select Image";
                                    dataValid = false;
                                } else {
                                    dataValid = true;
                                    errorMsg = null;
                                }
                                if (pathImgPhoto != null) {
                                    map = new HashMap<>();
                                    // One descriptor for UploadTask, holding the compressed file's
                                    // path, the upload endpoint, the type "photo" and Photo_Name
                                    // as "fname", with the PAN and address-proof fields empty.
                                    map.put("uploadtype", "photo");
                                    map.put("memberid", reg.getMemberId());
                                    map.put("filename", pathImgPhoto);
                                    map.put("url", "https://member-portal.example/uploadKYNewApi.aspx");
                                    map.put("fname", Photo_Name);
                                    map.put("nn", "filename");
                                    map.put("panno", "");
                                    map.put("addressproofno", "");
                                    list.add(map);
                                }
                                if (dataValid) {
                                    new UploadTask(dthis, list).execute();
                                } else {
                                    Util.showDialog(dthis, errorMsg, "Data Error");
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
        }
    }
    public void selectImageFromGallery(int RESULT_LOAD_IMAGE) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), RESULT_LOAD_IMAGE);
    }
    /**
     * Returns the DATA column of the first row for the URI; a null cursor, missing column or empty
     * result throws, which onActivityResult catches.
     */
    public String getRealPathFromURI(Uri contentUri){
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }
    /**
     * Holds the compressed file path between the two steps of onActivityResult.
     */
    String picturePath;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, a null intent or a null URI all end in the "not selected" dialog.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // If the path cannot be read (no cursor or no DATA column) or compression throws,
            // picturePath stays null rather than an older selection, so nothing is uploaded for it.
            picturePath = null;
            try {
                String image = getRealPathFromURI(uri);
                // Compressor writes a smaller copy, and its path is what gets uploaded, not the
                // original.
                picturePath = String.valueOf(new Compressor(this).compressToFile(new File(image)));
            } catch (Exception e) {
                e.printStackTrace();

            }
            try {
                // The preview uses the full decoded bitmap; if decoding throws, pathImgPhoto is
                // not updated either.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                // pathImgPhoto is only updated for the SELECT_PHOTO request code; other codes decode
                // the bitmap and then discard it.
                if (requestCode == SELECT_PHOTO) {
                    pathImgPhoto = picturePath;
                    img_photo.setImageBitmap(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String msg = "You have not selected Image";
            Util.showDialog(dthis, msg, "Error");
        }
    }
    @Override
    public void getRespomse(String[] s) {
        // Called when UploadTask finishes; its result array is ignored and the photo is fetched
        // again to learn the new URL.
        getPhotograph();
    }
    private void getPhotograph() {
        prg.show();
        Map<String, String> param = new HashMap<String, String>();
        param.put("Memberid", reg.getMemberId());
        // The request is named "GetPhotograph", the same tag WResponse checks before handling a
        // reply.
        Webrequest("GetPhotograph", param, new ServerResponse(dthis));
    }
    @Override
    public void getRespomse(String response) {

    }
    @Override
    public void ErrorResponse(VolleyError error, String tag_string_req) {
        // A failed request only hides the progress dialog, and no message is shown.
        prg.dismiss();
    }
    @Override
    public void WResponse(String response, String tag_string_req) {

        if (tag_string_req.equals("GetPhotograph")) {
            try {
                prg.dismiss();
                JSONObject jsonObject = new JSONObject(response);
                // After an upload, "No Data" means the server has no photo for the member, so it
                // is reported as a failure.
                if (jsonObject.getString("Data").equalsIgnoreCase("No Data")) {
                    String errorMsg = "Something went wrong! Please try again later.";
                    Util.showDialog(dthis, errorMsg, "Response");
                } else {
                    JSONArray jsonArray = jsonObject.optJSONArray("Data");
                    JSONObject d = jsonArray.optJSONObject(0);
                    String photo = d.optString("Photo");
                    // As in getPhotographNew, the text "null" leaves reg's URL unchanged, yet reg
                    // is still saved and success is reported.
                    if (photo != null && !photo.equalsIgnoreCase("null")) {
                        reg.setImageurl("https://member-portal.example/" + d.optString("Photo"));
                    }
                    AppController.setReg(reg, dthis);
                    Util.showDialogForFinish(dthis, "Images Uploaded Successfully", "Response");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A reply that cannot be parsed still saves reg as it stands and then reports an
                // error.
                AppController.setReg(reg, dthis);
                Util.showDialog(dthis, "Something went wrong! Please try again later.", "Error");
            }
        }
    }
}
