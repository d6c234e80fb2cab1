package com.yx.yxg.weight.webview;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebViewClient;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import app.core.ServerSetting;

/**
 * The app's WebView: pages and their links open inside it, with JavaScript on.
 */
public class WqWebView extends WebView {

    public WqWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps clicked links in this view instead of handing them to a
        // browser.
        setWebViewClient(new WebViewClient());
    }

    /**
     * Loads the url (through the server setting), sending referer as the Referer header when it
     * is not empty.
     */
    public void loadUrl(String url, String referer) {
        String target = ServerSetting.resolve(url);
        // A null or empty referer loads with no extra headers.
        if (TextUtils.isEmpty(referer)) {
            loadUrl(target);
        } else {
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", referer);
            loadUrl(target, headers);
        }
    }
}
