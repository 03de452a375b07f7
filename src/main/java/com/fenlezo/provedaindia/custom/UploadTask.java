/*
 * Uploads files with form fields as multipart POST requests on a background thread while a
 * non-cancelable progress dialog blocks the screen. Three constructors pick the mode: a form map
 * with one file, a JSON object with one file, or a list of maps that each describe one upload.
 * doInBackground sends the request or requests through HttpPostResponse, which reads the same
 * fields that the list mode overwrites, and collects one status string per upload. onPostExecute
 * dismisses the dialog and passes the array to the context, which must implement CallBackResponse.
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

public class UploadTask extends AsyncTask<Void, Void, String[]> {
    private File file;
    private String url = "http://www.uploads.example/UploadTeacherImageApi.aspx";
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
     * Single-upload mode. data becomes the form fields and namefile the multipart name of the file
     * part. The raw HashMap is used unchecked as String to String.
     */
    public UploadTask(Context dthis, File file, String url, HashMap data, String fName, String namefile) {
        this.file = file;
        this.url = url;
        this.data = data;
        this.fName = fName;
        this.imagepath = file.getAbsolutePath();
        this.namefile = namefile;
        this.dthis = dthis;
    }

    /**
     * The JSON object only selects its branch in doInBackground. Its contents are not sent: an
     * empty form goes with the file, and namefile keeps its default.
     */
    public UploadTask(Context dthis, File file, String url, JSONObject objJSON, String fName) {
        this.file = file;
        this.url = url;
        this.objJSON = objJSON;
        this.fName = fName;
        this.imagepath = file.getAbsolutePath();
        this.dthis = dthis;
    }

    /**
     * List mode. Each map needs filename, url, fname and nn, plus the form values copied in
     * doInBackground. Form keys that a map lacks are sent as null values.
     */
    public UploadTask(Context dthis, ArrayList<HashMap<String, String>> data) {
        this.dthis = dthis;
        this.ls = data;
    }

    public String getMEssage() {
        return MEssage;
    }

    public void setMEssage(String MEssage) {
        this.MEssage = MEssage;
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
        String[] status = new String[1];
        if (ls != null) {
            // One status slot per item, in list order. The fields below are reset from each map
            // before its request, because HttpPostResponse reads namefile from the field rather
            // than from a parameter.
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
                    this.data.put("addressproofno", data.get("addressproofno"));
                    this.data.put("bankname", data.get("bankname"));
                    this.data.put("BranchName", data.get("BranchName"));
                    this.data.put("IFSC", data.get("IFSC"));
                    this.data.put("acno", data.get("acno"));
                }

                String response = HttpPostResponse(this.data, imagepath, url, fName);
                // Keeps the response up to and including the first carriage return, or all of it
                // when it has none; for example "OK\r\nbody" becomes "OK\r".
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
        // The dialog is dismissed before the callback, which runs on the main thread with one
        // entry per upload.
        _dialog.dismiss();
        ((CallBackResponse) dthis).getRespomse(status);
    }

    /**
     * Builds one multipart POST: form fields first, then the optional file, then finish and read.
     * Returns the response body, or the exception's name and message on any failure.
     */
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

            // An empty path sends the form fields alone. A null path throws here and is returned
            // as the exception text.
            if (!picPath.equals("")) {
                int j = picPath.lastIndexOf(".");

                long time = System.currentTimeMillis();


                String ext = j < 0 ? "" : picPath.substring(j);
                File file = new File(picPath);
                // try-with-resources closes the file stream even when writing the part fails. The
                // part's name comes from the namefile field and its file name from fName.
                try (InputStream inputStream = new FileInputStream(file)) {
                    httpClient.addFilePart(namefile, fName, inputStream);
                }
            }

            // Wrap up this request

            httpClient.finishMultipart();

            String response = httpClient.getResponse();
            // Each successful reply overwrites the same preference key, so after a batch the key
            // holds the last reply that did not fail.
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(dthis.getApplicationContext());
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("dataRespnse", response);
            editor.apply();
            return response;
        } catch (Throwable e) {
            e.printStackTrace();
            Log.d("HttpClient Exception", e.toString());
            // Failures are returned as text in the same slot as a server reply, so callers cannot
            // tell the two apart by type.
            return e.toString();
        }
    }
}
