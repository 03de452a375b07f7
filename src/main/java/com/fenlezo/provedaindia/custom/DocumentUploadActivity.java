package com.fenlezo.provedaindia.custom;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.fenlezo.provedaindia.util.Util;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the KYC screens: document images that a tap replaces from the gallery (the image's index is
 * the picker's request code and its place in the upload list), each picked file compressed, and the
 * upload list of the picked ones for UploadTask / UploadTask1.
 */
public abstract class DocumentUploadActivity extends AppActivityClass {
    protected ImageView[] images;
    protected String[] paths;

    /** One map per picked document: its upload type (by index), the member, the file and the fields beside it. */
    protected ArrayList<HashMap<String, String>> uploads(String[] uploadTypes, Map<String, String> fields) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            if (paths[i] != null) {
                HashMap<String, String> map = new HashMap<>(fields);
                map.put("uploadtype", uploadTypes[i]);
                map.put("memberid", reg.getMemberId());
                map.put("filename", paths[i]);
                map.put("url", "https://member-portal.example/uploadKYNewApi.aspx");
                map.put("fname", "filename");
                map.put("nn", "filename");
                list.add(map);
            }
        }
        return list;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < images.length; i++) {
            if (view == images[i]) {
                selectImageFromGallery(i);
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
}
