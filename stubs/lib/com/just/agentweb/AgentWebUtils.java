// Stand-in for the AgentWeb library's AgentWebUtils: the file chooser of a page and the file helpers around it.
package com.just.agentweb;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.just.agentweb.filechooser.FileCompressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AgentWebUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Opens the page's file chooser. The interceptor is asked first with the storage permissions and the
     * action "media"; when it intercepts, the page gets no files. The chosen files pass through
     * {@link FileCompressor} before they reach the page.
     */
    public static boolean showFileChooserCompat(Activity activity, WebView webView, ValueCallback<Uri[]> valueCallbacks,
                                                WebChromeClient.FileChooserParams fileChooserParams,
                                                PermissionInterceptor permissionInterceptor, ValueCallback<Uri> valueCallback,
                                                String mimeType, Handler.Callback jsChannelCallback) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String url = webView == null ? null : webView.getUrl();
        if (permissionInterceptor != null && permissionInterceptor.intercept(url, permissions, "media")) {
            valueCallbacks.onReceiveValue(null);
            return true;
        }
        if (!(activity instanceof FragmentActivity) || fileChooserParams == null) {
            return false;
        }
        ChooserFragment fragment = new ChooserFragment();
        fragment.intent = fileChooserParams.createIntent();
        fragment.callback = valueCallbacks;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "agentweb-chooser").commitAllowingStateLoss();
        return true;
    }

    public static void runInUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Local paths of the chosen files; content the provider gives no path for is copied to the cache. */
    public static String[] uriToPath(Activity activity, Uri[] uris) {
        if (uris == null || uris.length == 0) {
            return null;
        }
        String[] paths = new String[uris.length];
        for (int i = 0; i < uris.length; i++) {
            Uri uri = uris[i];
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                paths[i] = uri.getPath();
                continue;
            }
            String path = null;
            try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } catch (Exception ignored) {
            }
            if (path == null) {
                path = copyToCache(activity, uri);
            }
            if (path == null) {
                return null;
            }
            paths[i] = path;
        }
        return paths;
    }

    private static String copyToCache(Context context, Uri uri) {
        File out = new File(getAgentWebFilePath(context), System.currentTimeMillis() + "-" + uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAgentWebFilePath(Context context) {
        File dir = new File(context.getCacheDir(), "agentweb-cache");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static Uri getUriFromFile(Context context, File file) {
        return Uri.fromFile(file);
    }

    /** Starts the chooser and hands its result to the page. */
    public static class ChooserFragment extends Fragment {
        private static final int REQUEST = 596;
        Intent intent;
        ValueCallback<Uri[]> callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            try {
                startActivityForResult(intent, REQUEST);
            } catch (ActivityNotFoundException e) {
                deliver(null);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST) {
                deliver(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            }
        }

        private void deliver(Uri[] uris) {
            ValueCallback<Uri[]> cb = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (cb == null) {
                return;
            }
            if (uris == null || uris.length == 0) {
                cb.onReceiveValue(uris);
            } else {
                FileCompressor.getInstance().fileCompress("default", uris, cb);
            }
        }
    }
}
