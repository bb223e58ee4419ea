/*
 * Web client for the protocol page that dismisses the activity's progress indicator once the
 * WebView reports that a page has finished loading.
 */
package com.alvibex.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProtocolWebViewClient extends WebViewClient {
    final ProtocolActivity activity;
    ProtocolWebViewClient(ProtocolActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        activity.dismissProgress();
    }
}
