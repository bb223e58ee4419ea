/*
 * Shows the privacy policy page in a WebView with JavaScript enabled and PolicyWebViewClient
 * attached, and shows a progress indicator before loading starts. The header back image closes the
 * screen. The hardware back key first steps back through the page history and only leaves the
 * screen when there is none.
 */
package com.alvibex.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.selbevik.R;
import com.selbevik.base.BaseActivity;

public class PolicyActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;

    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        webView = findViewById(R.id.activity_policy_web_view);
        backButton = findViewById(R.id.header_image_back);
        backButton.setOnClickListener(this);
        showProgress();
        try{
            webView.getSettings().setJavaScriptEnabled(true);
            //加载的页面
            webView.setWebViewClient(new PolicyWebViewClient(this));
            webView.loadUrl("https://policy.example/hybrid/scr/liyufankapian_yinsi.html");
        }catch (Exception ex){
            ex.printStackTrace();
            // If setup throws, the progress indicator is dismissed here so it does not stay on
            // screen.
            dismissProgress();
        }

    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(webView!=null){
            // clearCache(true) also removes the cached files on disk.
            webView.clearCache(true);
        }
    }

    /**
     * 监听webview返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK&&webView.canGoBack()) {
            // 返回上个页面
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
