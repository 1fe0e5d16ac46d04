// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.impl;

/** A step a navigation passes through before its activity starts; it goes on with chain.proceed or fails by throwing. */
public interface RouterInterceptor {
    void intercept(Chain chain) throws Exception;

    interface Chain {
        RouterRequest request();

        Callback callback();

        void proceed(RouterRequest request);
    }

    interface Callback {
        void onSuccess(RouterResult result);

        void onError(Throwable error);

        boolean isComplete();

        boolean isCanceled();

        /** Complete, failed or canceled. */
        boolean isEnd();
    }
}
