// Stand-in for okhttputils' GetBuilder (com.zhy.http.okhttp.builder): a GET request by url, tag and headers.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public class GetBuilder {
    private String url;
    private Object tag;
    private int id;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public GetBuilder id(int id) {
        this.id = id;
        return this;
    }

    public GetBuilder addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder().url(url).get();
        if (tag != null) builder.tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) builder.addHeader(e.getKey(), e.getValue());
        return new RequestCall(builder.build(), id);
    }
}
