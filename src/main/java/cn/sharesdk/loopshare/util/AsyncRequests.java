/*
 * Runs each server query on a new thread through RxMob and hands the result to the caller's
 * callback on the UI thread. Each of the three methods has the same shape. It wraps a single
 * ServerApi call in a subscribable that emits the returned value. It then picks the work thread
 * and the delivery thread. Finally it subscribes a subscriber that forwards the value to the
 * callback. A null callback is allowed, and the query still runs. The methods share no state, so
 * calls are independent and may overlap.
 */
package cn.sharesdk.loopshare.util;

import com.mob.tools.RxMob;

import cn.sharesdk.loopshare.model.HostConfig;
import cn.sharesdk.loopshare.model.ResultInfo;

public class AsyncRequests {

    public static void queryResult(final int type, final RequestHelper.ResultCallback<ResultInfo> callback) {
        RxMob.Subscribable<ResultInfo> subscriber = RxMob.create(new RxMob.QuickSubscribe<ResultInfo>() {
            protected void doNext(RxMob.Subscriber<ResultInfo> subscriber) {
                subscriber.onNext(ServerApi.queryResult(type));
            }
        });
        // Both threads are chosen before subscribe. This keeps the network call off the UI thread
        // while the callback still runs on it.
        subscriber.subscribeOn(RxMob.Thread.NEW_THREAD);
        subscriber.observeOn(RxMob.Thread.UI_THREAD);
        subscriber.subscribe(new RxMob.Subscriber<ResultInfo>() {
            @Override
            public void onNext(ResultInfo resultInfo) {
                if (callback != null) {
                    callback.onResult(resultInfo);
                }
            }
        });
    }

    public static void queryConfig(final RequestHelper.ResultCallback<HostConfig> callback) {
        RxMob.Subscribable<HostConfig> subscriber = RxMob.create(new RxMob.QuickSubscribe<HostConfig>() {
            // Unlike the other two doNext bodies, this one declares throws Throwable. A failing
            // fetch can therefore propagate out of it rather than being handled here.
            protected void doNext(RxMob.Subscriber<HostConfig> subscriber) throws Throwable {
                subscriber.onNext(ServerApi.fetchHostConfig());
            }
        });
        subscriber.subscribeOn(RxMob.Thread.NEW_THREAD);
        subscriber.observeOn(RxMob.Thread.UI_THREAD);
        subscriber.subscribe(new RxMob.Subscriber<HostConfig>() {
            @Override
            public void onNext(HostConfig config) {
                if (callback != null) {
                    callback.onResult(config);
                }
            }
        });
    }

    public static void queryByKey(final String key, final RequestHelper.ResultCallback<ResultInfo> callback) {
        RxMob.Subscribable<ResultInfo> subscriber = RxMob.create(new RxMob.QuickSubscribe<ResultInfo>() {
            @Override
            protected void doNext(RxMob.Subscriber<ResultInfo> subscriber) {
                subscriber.onNext(ServerApi.queryByKey(key));
            }
        });
        subscriber.subscribeOn(RxMob.Thread.NEW_THREAD);
        subscriber.observeOn(RxMob.Thread.UI_THREAD);
        subscriber.subscribe(new RxMob.Subscriber<ResultInfo>() {
            @Override
            public void onNext(ResultInfo resultInfo) {
                if (callback != null) {
                    callback.onResult(resultInfo);
                }
            }
        });
    }

}
