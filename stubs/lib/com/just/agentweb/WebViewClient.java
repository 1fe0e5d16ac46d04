// Stand-in for the AgentWeb library's WebViewClient: the platform client, which AgentWeb wraps.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
