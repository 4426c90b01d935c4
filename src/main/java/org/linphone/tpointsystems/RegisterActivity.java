/*
 * Shows a full-screen WebView and loads the address passed in the "url" extra, the key its callers
 * use.
 */
package org.linphone.tpointsystems;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class RegisterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
