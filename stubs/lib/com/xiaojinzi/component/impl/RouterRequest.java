// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.impl;

import android.content.Context;
import android.os.Bundle;

/** What a navigation asks for: the route, its extras, request code and start options. */
public class RouterRequest {
    private final Context context;
    private final String host;
    private final String path;
    private final Bundle bundle;
    private final Integer requestCode;
    private final Bundle options;

    RouterRequest(Context context, String host, String path, Bundle bundle, Integer requestCode, Bundle options) {
        this.context = context;
        this.host = host;
        this.path = path;
        this.bundle = bundle;
        this.requestCode = requestCode;
        this.options = options;
    }

    public Context getContext() {
        return context;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public String getHostAndPath() {
        return host + "/" + path;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    public Bundle getOptions() {
        return options;
    }
}
