/*
 * Submits data to the server with limited retries and runs result queries on a worker thread.
 * RetryRequest keeps an attempt counter shared by request and startTiming. Each request uses up
 * one attempt, and any failure schedules the next attempt through UIHandler 30 seconds later.
 * queryResult has the same shape as the one in AsyncRequests but calls back on the worker thread.
 * CallbackGuard lets a caller claim a single in-flight request and releases the claim when the
 * result arrives.
 */
package cn.sharesdk.loopshare.util;

import android.os.Handler;

import com.mob.tools.RxMob;
import com.mob.tools.utils.UIHandler;

import cn.sharesdk.loopshare.model.HostConfig;
import cn.sharesdk.loopshare.model.ResultInfo;
import cn.sharesdk.loopshare.model.SimpleInfo;

public class RequestHelper {

    public interface ResultCallback<T> {
        void onResult(T res);
    }

    /**
     * tryAcquire returns true once and then false until onResult clears the flag. A subclass that
     * overrides onResult without calling super stays busy for good.
     */
    public abstract static class CallbackGuard<T> implements ResultCallback<T> {

        private volatile boolean busy;

        @Override
        public void onResult(T res) {
            this.busy = false;
        }

        public boolean tryAcquire() {
            if (busy) {
                return false;
            } else {
                busy = true;
                return true;
            }
        }

        public boolean isBusy() {
            return busy;
        }

    }

    /** 请求失败时每隔30秒重试，总共最多请求3次 */
    static class RetryRequest {
        /**
         * Counts the attempts left, including the first one: 3 allows the initial call plus at
         * most two retries.
         */
        int retryCount = 3;
        private String url;
        int type;
        int id;

        public RetryRequest(String url, int type, int id) {
            this.url = url;
            this.type = type;
            this.id = id;
        }

        private void startTiming() {
            // Schedules only while attempts remain. The handler re-enters request, which spends
            // another attempt.
            if (retryCount > 0) {
                UIHandler.sendEmptyMessageDelayed(0x3E8, 30 * 1000L, new Handler.Callback() {

                    public boolean handleMessage(android.os.Message msg) {
                        request();
                        return false;
                    }
                });
            }
        }

        public void request() {
            if (retryCount > 0) {
                // The counter is decremented before sending, so 3 runs as 3→2, 2→1, 1→0. A failure
                // at 0 leaves startTiming with nothing to schedule, so the chain stops.
                retryCount--;

                RxMob.Subscribable<SimpleInfo> subscriber = RxMob.create(new RxMob.QuickSubscribe<SimpleInfo>() {
                    protected void doNext(RxMob.Subscriber<SimpleInfo> subscriber) throws Throwable {
                        subscriber.onNext(ServerApi.submit(url, type, id));
                    }
                });
                subscriber.subscribeOn(RxMob.Thread.NEW_THREAD);
                // IMMEDIATE keeps result handling on the worker thread; the retry delay still goes
                // through UIHandler.
                subscriber.observeOn(RxMob.Thread.IMMEDIATE);
                subscriber.subscribe(new RxMob.Subscriber<SimpleInfo>() {
                    private void processResult(SimpleInfo info) {
                        // A null result, a non-200 code and an onError all count as failures and
                        // schedule a retry.
                        if (info == null || 200 != info.getStatusCode()) {
                            startTiming();
                        }
                    }

                    @Override
                    public void onNext(SimpleInfo simpleInfo) {
                        processResult(simpleInfo);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        processResult(null);
                    }
                });
            }
        }

    }

    public static HostConfig getHostConfig() {
        return ServerApi.getHostConfig();
    }

    /**
     * 提交请求，失败时会自动重试
     */
    public static void submit(String url, final int type, final int id) {
        new RetryRequest(url, type, id).request();
    }

    /**
     * 在新线程中查询结果，并在该线程中回调
     */
    public static void queryResult(final int type, final ResultCallback<ResultInfo> callback) {
        RxMob.Subscribable<ResultInfo> subscriber = RxMob.create(new RxMob.QuickSubscribe<ResultInfo>() {
            protected void doNext(RxMob.Subscriber<ResultInfo> subscriber) {
                subscriber.onNext(ServerApi.queryResult(type));
            }
        });
        subscriber.subscribeOn(RxMob.Thread.NEW_THREAD);
        // The callback runs on the worker thread, not the UI thread, so it must not touch views
        // directly.
        subscriber.observeOn(RxMob.Thread.IMMEDIATE);
        subscriber.subscribe(new RxMob.Subscriber<ResultInfo>() {
            @Override
            public void onNext(ResultInfo resultInfo) {
                if (callback != null) {
                    callback.onResult(resultInfo);
                }
            }
        });
    }

    public static void prefetch() {
        // Runs a type-0 query with no callback, so no caller receives the result.
        queryResult(0, null);
    }

}
