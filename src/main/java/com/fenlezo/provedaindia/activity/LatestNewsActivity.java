/*
 * Fetches the latest news item from the server and renders its HTML in a WebView. The request goes
 * out when the window attaches, with a progress dialog shown. WResponse takes the first element of
 * the "Data" array, reads its "NewsText" field as HTML and loads it. Both callbacks dismiss the
 * dialog.
 */
package com.fenlezo.provedaindia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;
import com.fenlezo.provedaindia.custom.ServerResponse;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LatestNewsActivity extends AppActivityClass {
    private TextView lblNews;
    private WebView user_view;
    private Context dthis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_latest_news);
        dthis = this;




        user_view= findViewById(R.id.news);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        prg.show();
        HashMap<String, String> map = new HashMap<>();

        // Sends an empty parameter map. The reply comes back through WResponse or ErrorResponse.
        Webrequest("news", map, new ServerResponse(dthis));

    }

    @Override
    public void WResponse(String payLoad, String tag) {
        try {
            prg.dismiss();
            JSONObject jsonObject = new JSONObject(payLoad);
            JSONArray jsonArray = jsonObject.getJSONArray("Data");
            // An empty "Data" array throws here. The catch logs the error and the finally still
            // dismisses the progress dialog, which leaves the WebView blank.
            JSONObject newsObject = jsonArray.getJSONObject(0);
            String newsText = newsObject.optString("NewsText");
            user_view.loadDataWithBaseURL("", newsText, "text/html", "UTF-8", "");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            prg.dismiss();
        }
    }

    @Override
    public void ErrorResponse(VolleyError error, String tag) {
        prg.dismiss();
    }

    @Override
    public void onClick(View v) {

    }
}
