/*
 * Wraps another RouterInterceptor so that when a run of it fails, it is attempted again, up to
 * retryCount attempts in all, before the error reaches the caller. intercept builds a list holding
 * retryCount references to the target, followed by one interceptor that hands the request back to
 * the outer chain. It then starts a RetryInterceptorChain at index 0 over that list. That chain
 * uses its own callback: an error moves to a new chain one index further on, while success and the
 * cancel, complete and end queries go straight to the outer callback.
 */
package com.xiaojinzi.component.support;

import com.xiaojinzi.component.impl.Navigator;
import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.impl.RouterRequest;
import com.xiaojinzi.component.impl.RouterResult;

import java.util.ArrayList;
import java.util.List;

public class RetryRouterInterceptor implements RouterInterceptor {

    private RouterInterceptor target;
    private int retryCount;

    public RetryRouterInterceptor(RouterInterceptor target, int retryCount) {
        Utils.checkNullPointer(target);
        this.target = target;
        this.retryCount = retryCount;
    }

    @Override
    public void intercept(final Chain outChain) throws Exception {
        final Callback callback = outChain.callback();
        // Capacity is retryCount + 1: one slot per attempt plus the forwarding interceptor at the
        // end.
        final List<RouterInterceptor> interceptors = new ArrayList<>(this.retryCount + 1);
        for (int i = 0; i < this.retryCount; ++i) {
            interceptors.add(target);
        }
        interceptors.add(new RouterInterceptor() {
            @Override
            public void intercept(Chain chain) throws Exception {
                // Hands the request back to the outer chain, so routing continues past this
                // wrapper.
                outChain.proceed(chain.request());
            }
        });
        new RetryInterceptorChain(interceptors, 0, outChain.request(), callback).proceed(outChain.request());
    }

    private class RetryInterceptorChain extends Navigator.InterceptorChain {

        public RetryInterceptorChain(List<RouterInterceptor> interceptors, int index, RouterRequest request, Callback callback) {
            super(interceptors, index, request, callback);
        }

        private Callback mRetryCallback = new Callback() {

            @Override
            public boolean isCanceled() {
                return RetryInterceptorChain.this.rawCallback().isCanceled();
            }

            @Override
            public boolean isComplete() {
                return RetryInterceptorChain.this.rawCallback().isComplete();
            }

            @Override
            public boolean isEnd() {
                return RetryInterceptorChain.this.rawCallback().isEnd();
            }

            @Override
            public void onError(Throwable e) {
                // An index() equal to size - 2 marks the last target copy, since the forwarder
                // sits at size - 1. Example: retryCount 3 gives size 4, so an error at index 2
                // goes to the outer callback after the third attempt, while errors at index 0 or 1
                // start the next attempt.
                if (RetryInterceptorChain.this.index() == RetryInterceptorChain.this.interceptors().size() - 2) {
                    RetryInterceptorChain.this.rawCallback().onError(e);
                } else {
                    // Builds a new chain with the same list, request and outer callback, but one
                    // index further on.
                    new RetryInterceptorChain(RetryInterceptorChain.this.interceptors(), RetryInterceptorChain.this.index() + 1, RetryInterceptorChain.this.request(), RetryInterceptorChain.this.rawCallback())
                            .proceed(RetryInterceptorChain.this.request());
                }
            }

            @Override
            public void onSuccess(RouterResult result) {
                // Success is passed on at once, so no later attempt runs.
                RetryInterceptorChain.this.rawCallback().onSuccess(result);
            }
        };

        @Override
        public Callback callback() {
            return this.mRetryCallback;
        }
    }

}
