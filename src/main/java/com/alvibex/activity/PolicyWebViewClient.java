/*
 * Web client for the policy page that dismisses the activity's progress indicator once the WebView
 * reports that a page has finished loading.
 */
package com.alvibex.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PolicyWebViewClient extends WebViewClient {
    final PolicyActivity activity;
    PolicyWebViewClient(PolicyActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        activity.dismissProgress();
    }
}
