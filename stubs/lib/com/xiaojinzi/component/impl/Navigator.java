// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.bean.RouterBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds one navigation: the route ("host/path") with its extras, then forward() opens the activity that the
 * registered route tables name, after the route's interceptors. A route that no table names opens nothing:
 * the error goes to the BiCallback of forwardForResult, or to the log.
 */
public class Navigator {
    private static final String TAG = "Router";

    private final Context context;
    private final Bundle bundle = new Bundle();
    private String host;
    private String path;
    private Integer requestCode;
    private Bundle options;

    Navigator(Context context) {
        this.context = context;
    }

    public Navigator host(String host) {
        this.host = host;
        return this;
    }

    public Navigator path(String path) {
        this.path = path;
        return this;
    }

    /** "host/path", split at the first slash. */
    public Navigator hostAndPath(String hostAndPath) {
        int slash = hostAndPath.indexOf('/');
        this.host = hostAndPath.substring(0, slash);
        this.path = hostAndPath.substring(slash + 1);
        return this;
    }

    public Navigator putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    /** A null value puts nothing, so the target reads its default. */
    public Navigator putBoolean(String key, Boolean value) {
        if (value != null) {
            bundle.putBoolean(key, value);
        }
        return this;
    }

    public Navigator putInt(String key, Integer value) {
        if (value != null) {
            bundle.putInt(key, value);
        }
        return this;
    }

    public Navigator putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public Navigator requestCode(Integer requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Navigator options(Bundle options) {
        this.options = options;
        return this;
    }

    public void forward() {
        navigate();
    }

    public void navigate() {
        start(null);
    }

    /** Opens the route for a result; the callback gets it when the activity finishes. Needs a FragmentActivity and a request code. */
    public void forwardForResult(BiCallback<ActivityResult> callback) {
        start(callback);
    }

    private void start(final BiCallback<ActivityResult> resultCallback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> start(resultCallback));
            return;
        }
        final RouterRequest request = new RouterRequest(context, host, path, bundle, requestCode, options);
        final Outcome outcome = new Outcome(request, resultCallback);
        final RouterBean bean = RouterCenter.getInstance().find(request.getHostAndPath());
        if (bean == null) {
            outcome.onError(new NavigationFailException("no route registered for " + request.getHostAndPath()));
            return;
        }
        // Only the route's own page interceptors run here, followed by the step that starts the
        // activity; unlike this stub, the library also runs the global interceptors that modules
        // register.
        List<RouterInterceptor> interceptors = new ArrayList<>(bean.getPageInterceptors());
        interceptors.add(chain -> {
            RouterRequest finalRequest = chain.request();
            RouterResult result = new RouterResult(request, finalRequest);
            startActivity(bean.getTargetClass(), finalRequest, resultCallback, result);
            chain.callback().onSuccess(result);
        });
        new InterceptorChain(interceptors, 0, request, outcome).proceed(request);
    }

    private static void startActivity(Class<?> target, RouterRequest request, final BiCallback<ActivityResult> resultCallback,
                                      final RouterResult result) {
        Context context = request.getContext();
        Intent intent = new Intent(context, target).putExtras(request.getBundle());
        Integer code = request.getRequestCode();
        if (resultCallback != null) {
            if (!(context instanceof FragmentActivity) || code == null) {
                throw new NavigationFailException("a result needs a FragmentActivity and a request code");
            }
            ResultFragment fragment = new ResultFragment();
            fragment.listener = activityResult -> resultCallback.onSuccess(result, activityResult);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, ResultFragment.class.getName() + code).commitNowAllowingStateLoss();
            fragment.startActivityForResult(intent, code, request.getOptions());
        } else if (context instanceof Activity && code != null) {
            ((Activity) context).startActivityForResult(intent, code, request.getOptions());
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent, request.getOptions());
        }
    }

    /** Why a navigation opened nothing. */
    public static class NavigationFailException extends RuntimeException {
        public NavigationFailException(String message) {
            super(message);
        }
    }

    /** Passes the end of a navigation to its BiCallback, or logs a failure when there is none. */
    private static class Outcome implements RouterInterceptor.Callback {
        private final RouterRequest request;
        private final BiCallback<ActivityResult> callback;
        private boolean complete;
        private boolean failed;

        Outcome(RouterRequest request, BiCallback<ActivityResult> callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onSuccess(RouterResult result) {
            complete = true;
        }

        @Override
        public void onError(Throwable error) {
            if (isEnd()) {
                return;
            }
            failed = true;
            if (callback != null) {
                callback.onError(new RouterErrorResult(request, error));
            } else {
                Log.e(TAG, "navigation to " + request.getHostAndPath() + " failed", error);
            }
        }

        @Override
        public boolean isComplete() {
            return complete;
        }

        @Override
        public boolean isCanceled() {
            // In this stub a navigation is never canceled and nothing can cancel one, so only
            // success or failure ends it; in the library a started navigation can be canceled, and
            // this method then reports it.
            return false;
        }

        @Override
        public boolean isEnd() {
            return complete || failed;
        }
    }

    /** Runs interceptors[index] with the chain of the next index; what it throws fails the navigation. */
    public static class InterceptorChain implements RouterInterceptor.Chain {
        private final List<RouterInterceptor> interceptors;
        private final int index;
        private final RouterRequest request;
        private final RouterInterceptor.Callback callback;

        public InterceptorChain(List<RouterInterceptor> interceptors, int index, RouterRequest request,
                                RouterInterceptor.Callback callback) {
            this.interceptors = interceptors;
            this.index = index;
            this.request = request;
            this.callback = callback;
        }

        protected int index() {
            return index;
        }

        protected List<RouterInterceptor> interceptors() {
            return interceptors;
        }

        protected RouterInterceptor.Callback rawCallback() {
            return callback;
        }

        @Override
        public RouterRequest request() {
            return request;
        }

        @Override
        public RouterInterceptor.Callback callback() {
            return callback;
        }

        @Override
        public void proceed(RouterRequest request) {
            if (callback().isEnd()) {
                return;
            }
            if (index >= interceptors.size()) {
                callback().onError(new NavigationFailException("no interceptor after index " + (index - 1)));
                return;
            }
            try {
                interceptors.get(index).intercept(new InterceptorChain(interceptors, index + 1, request, rawCallback()));
            } catch (Exception e) {
                callback().onError(e);
            }
        }
    }

    /** Added to the activity to start the route for a result and hand the result back. */
    public static class ResultFragment extends Fragment {
        interface Listener {
            void onResult(ActivityResult result);
        }

        Listener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener != null) {
                listener.onResult(new ActivityResult(requestCode, resultCode, data));
            }
        }
    }
}
