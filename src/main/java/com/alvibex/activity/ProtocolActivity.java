/*
 * Displays the user agreement as a web page in a WebView with JavaScript enabled, showing progress
 * while it loads. A ProtocolWebViewClient given this activity handles page callbacks, and if setup
 * throws, the progress is dismissed here instead. The hardware back key walks back through the
 * WebView history before leaving, and the title back button finishes directly.
 */
package com.alvibex.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.selbevik.R;
import com.selbevik.base.BaseActivity;

/**
 * 用户协议页面
 */
public class ProtocolActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);

        webView = findViewById(R.id.web_view);

        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);

        // Shown before loading, and on success its dismissal is left to ProtocolWebViewClient.
        showProgress();

        try{
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.setWebViewClient(new ProtocolWebViewClient(this));
            webView.loadUrl("https://agreement.example/protocol.html");
        }catch (Exception e){
            e.printStackTrace();
            dismissProgress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(webView != null){
            // Passing true clears the WebView's disk cache files as well as memory when the page
            // is destroyed.
            webView.clearCache(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pops in-page history first, and only when there is none does the default handling
        // close the activity.
        if((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }else {
            return super.onKeyDown(keyCode,event);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so any click finishes.
        finish();
    }
}
