/*
 * Lets a member replace their profile photo. When attached, it shows the current photo, name and
 * member id from reg. Tapping the photo opens an image picker, and onActivityResult compresses the
 * chosen image to a file, remembers its path in pathImgProf and previews a copy scaled to at most
 * 100 pixels. Submit hands UploadTask a list with one descriptor map for that file, or shows an
 * error dialog when nothing was picked. The upload reports back through getRespomse(String[]),
 * which shows a success message through Util.showDialogForFinish.
 */
package com.fenlezo.provedaindia.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.RoundedImageView;
import com.fenlezo.provedaindia.custom.UploadTask;
import com.fenlezo.provedaindia.interfaces.CallBackResponse;
import com.fenlezo.provedaindia.util.Util;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class UpdateProfilePhotoActivity extends AppActivityClass implements CallBackResponse {
    /**
     * Request code passed to the picker and matched in onActivityResult.
     */
    private final int Add_PROFILE = 1;
    private RoundedImageView img_profile_pic;
    private TextView txt_member_id,txt_member_name;
    /**
     * Null until an image is picked, then the compressed file's path, or the original path if
     * compression failed.
     */
    private String pathImgProf;
    private Button btn_submit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile_photo);
        initialize();
    }

    private void initialize() {
        img_profile_pic = findViewById(R.id.profile_pic);
        txt_member_id = findViewById(R.id.txtProfileId);
        txt_member_name = findViewById(R.id.txtProfileName);
        btn_submit = findViewById(R.id.btnSubmit);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The stored photo name is appended to the portal base URL, and the placeholder icon shows
        // until the load finishes.
        Picasso.get()
                .load("https://member-portal.example/"+reg.getProfilephoto())
                .placeholder(R.mipmap.user_icon)
                .into(img_profile_pic);
        txt_member_name.setText(reg.getMembername());
        txt_member_id.setText(reg.getMemberId());
        // Both views send clicks to onClick below, which switches on the view id.
        img_profile_pic.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile_pic:
                selectImageFromGallery(Add_PROFILE);
            break;
            case R.id.btnSubmit:
                ArrayList<HashMap<String, String>> list = new ArrayList<>();
                HashMap<String, String> map = new HashMap<>();
                // The map describes one file for UploadTask: its local path, the upload endpoint
                // and the type "profilephoto", with the PAN and address-proof fields sent empty.
                if (pathImgProf != null) {
                    map = new HashMap<>();
                    map.put("uploadtype", "profilephoto");
                    map.put("memberid", reg.getMemberId());
                    map.put("filename", pathImgProf);
                    map.put("url", "https://member-portal.example/uploadKYNewApi.aspx");
                    map.put("fname", "filename");
                    map.put("nn", "filename");
                    map.put("panno", "");
                    map.put("addressproofno", "");
                    list.add(map);
                    new UploadTask(dthis, list).execute();
                } else {
                    Util.showDialog(dthis, "Please select image", "Data Error");
                }
                break;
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
        // A cancelled picker or missing data shows an error dialog, whatever the request code.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == Add_PROFILE) {
                try {
                    // A picture whose provider gives no cursor or no DATA column throws here and
                    // is not taken.
                    String picturePath = getRealPathFromURI(data.getData());
                    Uri selectedImage = data.getData();
                    String image = getRealPathFromURI(selectedImage);
                    try {
                        // If compression throws, picturePath keeps the uncompressed path read
                        // above.
                        picturePath = String.valueOf(new Compressor(this).compressToFile(new File(image)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    pathImgProf = picturePath;
                    // Only the preview is scaled; the file that will be uploaded is the one at
                    // pathImgProf.
                    img_profile_pic.setImageBitmap(getResizedBitmap(bitmap, 100));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            String msg = "You have not selected any Image";
            Util.showDialog(dthis, msg, "Error");
        }
    }
    /**
     * Takes the DATA column of the first row the resolver returns for the URI; an empty result
     * makes getString throw, which the caller catches.
     */
    public String getRealPathFromURI(Uri contentUri){
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }
    /**
     * Scales so the longer side equals maxSize and the aspect ratio holds: 400x200 has ratio 2 and
     * gives 100x50, 200x400 has ratio 0.5 and gives 50x100, and a square falls to the else branch
     * and becomes 100x100.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int)(height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    @Override
    public void getRespomse(String[] response) {
            Util.showDialogForFinish(dthis, "Images Uploaded Successfully", "Response");
    }

    @Override
    public void getRespomse(String response) {

    }

    @Override
    public void ErrorResponse(VolleyError error, String tag_string_req) {

    }

    @Override
    public void WResponse(String response, String tag_string_req) {

    }
}
