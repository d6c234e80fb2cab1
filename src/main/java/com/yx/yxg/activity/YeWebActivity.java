/*
 * Displays a web page described by a WebInfo passed through the intent. start() stores the WebInfo
 * under the key "WEBiNFO". onCreate styles the status bar, creates a WqWebView in code and adds it
 * to the container. initData then reads the extra back to set the title and load the URL, and
 * onDestroy destroys the web view.
 */
package com.yx.yxg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.yx.yxg.R;
import com.yx.yxg.model.data.WebInfo;
import com.yx.yxg.weight.webview.WqWebView;

public class YeWebActivity extends YeBaseActivity {

    private LinearLayout container;
    private WqWebView webView;
    private WebInfo webInfo;
    private ImageView backButton;
    private TextView titleView;

    public static void start(Context context, WebInfo info) {
        Intent intent = new Intent(context, YeWebActivity.class);
        intent.putExtra("WEBiNFO", info);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.bi);
        titleView = findViewById(R.id.kh);
        backButton = findViewById(R.id.k6);
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).titleBar(R.id.in).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this).titleBar(R.id.in).init();
        }

        container = findViewById(R.id.je);


        // The web view is built here rather than in the layout, and it fills the container in both
        // directions.
        webView = new WqWebView(this);
        container.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        initData();
    }

    private void initData() {
        // The key must match the one start() writes. A launch without this extra leaves webInfo
        // null, and the next line then throws.
        webInfo = getIntent().getParcelableExtra("WEBiNFO");

        titleView.setText(webInfo.title);
        webView.loadUrl(webInfo.url, "");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps destroy from being called on a null field.
        if (webView != null) {
            webView.destroy();
        }
    }
}
