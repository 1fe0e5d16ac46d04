// Stand-in for the AgentWeb library's WebChromeClient: the platform client, which AgentWeb wraps.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
