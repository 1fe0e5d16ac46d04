/*
 * Runs a small embedded HTTP server that answers each request with a file from the app's assets
 * under the dist folder. It picks the Content-Type from the file extension and returns a
 * plain-text 404 when the asset cannot be opened.
 */
package com.belmemex.attendance.feature.face.camera;

import android.content.Context;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.io.InputStream;

public class AssetHandler extends NanoHTTPD {

    private Context context;

    public AssetHandler(Context context, int port) {
        super(port);
        this.context = context;
    }

    private String mimeTypeOf(String name) {
        if (name.endsWith(".html")) {
            return "text/html";
        }else if (name.endsWith(".js")) {
            return "application/javascript";
        } else if (name.endsWith(".css")) {
            return "text/css";
        } else {
            return "text/plain";
        }
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        // Example: a request for /app.js opens dist/app.js and is sent as application/javascript,
        // while / is served as dist/index.html.
        if (uri.equals("/")) uri = "/index.html";
        String path = "dist" + uri;
        try {
            InputStream stream = context.getAssets().open(path);
            String mime = mimeTypeOf(uri);
            return newFixedLengthResponse(
                    Response.Status.OK,
                    mime,
                    stream,
                    stream.available()
            );
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "404 - File Not Found");
        }
    }
}
