/*
 * Shows a web page inside the app: onCreate inflates the layout, enables JavaScript on the WebView
 * and loads the address carried by the launching intent's "url" extra. The click and web-response
 * callbacks from the base screen are left empty, since this screen sends no requests.
 */
package com.fenlezo.provedaindia.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.VolleyError;
import com.fenlezo.provedaindia.R;
import com.fenlezo.provedaindia.custom.AppActivityClass;

/**
 * Opens the page named by the "url" extra inside the app; links on it stay in the same WebView.
 */
public class WebViewActivity extends AppActivityClass {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView);
        // JavaScript is off in a WebView unless enabled, so pages that need scripts depend on this
        // line.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void WResponse(String response, String tag_string_req) {

    }

    @Override
    public void ErrorResponse(VolleyError error, String tag_string_req) {

    }
}
