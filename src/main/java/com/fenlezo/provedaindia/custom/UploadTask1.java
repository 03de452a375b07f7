/*
 * Uploads a batch of files, one multipart POST per list entry, on a background thread behind a
 * non-cancelable progress dialog, then hands the status strings to the context, which must
 * implement CallBackResponse. Each entry's map supplies the file path, URL, file name and part
 * name. These are copied into fields that HttpPostResponse then reads, so the entries are
 * processed strictly one after another. The form for each upload carries uploadtype, memberid,
 * panno and gstno.
 */
package com.fenlezo.provedaindia.custom;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.fenlezo.provedaindia.interfaces.CallBackResponse;
import com.fenlezo.provedaindia.webservice.HttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UploadTask1 extends AsyncTask<Void, Void, String[]> {
    private File file;
    /**
     * Replaced by each entry's url before its request.
     */
    private String url = "https://kyc.example/uploadKYCOtherApi.aspx";
    private String namefile = "imagename";
    private String MEssage;
    private Context dthis;
    private String imagepath;
    private HashMap<String, String> data;
    private JSONObject objJSON;
    private String fName;
    private String name;
    ProgressDialog _dialog;
    private ArrayList<HashMap<String, String>> ls;

    /**
     * The list is the only input. Each map needs filename, url, fname and nn keys, and form keys
     * that a map lacks are sent as null values.
     */
    public UploadTask1(Context dthis, ArrayList<HashMap<String, String>> data) {
        this.dthis = dthis;
        this.ls = data;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        _dialog =
                new ProgressDialog(dthis);
        _dialog.setMessage("Please wait..");
        _dialog.setCancelable(false);
        _dialog.show();
    }

    @Override
    protected String[] doInBackground(Void... params) {
        // objJSON and data are never assigned in this class, so without a list the final branch
        // runs with null data and a null path. That throws inside HttpPostResponse and returns the
        // exception's text.
        String[] status = new String[1];
        if (ls != null) {
            // The array has one entry per upload, matched by index to the list, and is empty for
            // an empty list.
            status = new String[ls.size()];
            for (int i = 0; i < ls.size(); i++) {
                HashMap<String, String> data = ls.get(i);
                imagepath = data.get("filename");
                file = new File(imagepath);
                url = data.get("url");
                this.data = new HashMap();
                fName = data.get("fname");
                namefile = data.get("nn");


                {
                    this.data.put("uploadtype", data.get("uploadtype"));
                    this.data.put("memberid", data.get("memberid"));
                    this.data.put("panno", data.get("panno"));
                    this.data.put("gstno", data.get("gstno"));

                }

                String response = HttpPostResponse(this.data, imagepath, url, fName);
                // Trims each reply to its first line, including the carriage return; a reply with
                // no carriage return is kept whole.
                int r = response.indexOf("\r");
                status[i] = r < 0 ? response : response.substring(0, r + 1);

            }
        } else if (objJSON != null) {
            status[0] = HttpPostResponse(new HashMap(), imagepath, url, fName);
        } else {
            status[0] = HttpPostResponse(data, imagepath, url, fName);
        }
        return status;
    }

    @Override
    protected void onPostExecute(String[] status) {
        super.onPostExecute(status);
        // The callback runs on the main thread after the dialog closes and receives the array,
        // including error texts for failed uploads.
        _dialog.dismiss();
        ((CallBackResponse) dthis).getRespomse(status);
    }

    public String HttpPostResponse(HashMap<String, String> data1, String picPath,
                                   String postUrl, String fName) {
        try {

            HttpClient httpClient = new HttpClient(postUrl);
            // begin
            httpClient.connectForMultipart();

            for (Map.Entry<String, String> entry : data1
                    .entrySet()) {

                httpClient.addFormPart(entry.getKey(), entry.getValue());
            }

            // An empty path skips the file part and posts only the form fields.
            if (!picPath.equals("")) {
                int j = picPath.lastIndexOf(".");

                long time = System.currentTimeMillis();


                String ext = j < 0 ? "" : picPath.substring(j);
                File file = new File(picPath);
                try (InputStream inputStream = new FileInputStream(file)) {
                    // The stream is closed by try-with-resources whether or not the part is
                    // written. The part name comes from the namefile field set for the current
                    // entry.
                    httpClient.addFilePart(namefile, fName, inputStream);
                }
            }

            // Wrap up this request

            httpClient.finishMultipart();

            String response = httpClient.getResponse();
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(dthis.getApplicationContext());
            SharedPreferences.Editor editor = sp.edit();
            // apply writes the preference asynchronously. Each success overwrites the last one, so
            // a batch leaves only the final successful reply stored.
            editor.putString("dataRespnse", response);
            editor.apply();
            return response;
        } catch (Throwable e) {
            e.printStackTrace();
            Log.d("HttpClient Exception", e.toString());
            // Errors are reported as their text (name and message) rather than thrown, so a batch
            // keeps going after a failed item.
            return e.toString();
        }
    }
}
