// Stand-in for AgentWeb (com.just.agentweb, JitPack-only): wraps a WebView; back() steps back in
// its history.
package com.just.agentweb;

import android.webkit.WebView;

public class AgentWeb {
    private final WebView webView;

    public AgentWeb(WebView webView) {
        this.webView = webView;
    }

    /** Goes back one page; false when there is no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
