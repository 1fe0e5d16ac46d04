// Stand-in for the share SDK (MobSDK tools), which no served package provides; only what cn.sharesdk.loopshare calls.
package com.mob.tools;

import android.os.Handler;
import android.os.Looper;

/** A one-shot job: doNext runs on the thread subscribeOn names, and the subscriber hears on the observeOn one. */
public class RxMob {
    public enum Thread { IMMEDIATE, NEW_THREAD, UI_THREAD }

    public abstract static class QuickSubscribe<T> {
        protected abstract void doNext(Subscriber<T> subscriber) throws Throwable;
    }

    public static class Subscriber<T> {
        public void onNext(T value) {
        }

        public void onError(Throwable throwable) {
        }
    }

    public static <T> Subscribable<T> create(QuickSubscribe<T> job) {
        return new Subscribable<>(job);
    }

    public static class Subscribable<T> {
        private final QuickSubscribe<T> job;
        private Thread runOn = Thread.IMMEDIATE;
        private Thread observeOn = Thread.IMMEDIATE;

        Subscribable(QuickSubscribe<T> job) {
            this.job = job;
        }

        public void subscribeOn(Thread thread) {
            runOn = thread;
        }

        public void observeOn(Thread thread) {
            observeOn = thread;
        }

        public void subscribe(final Subscriber<T> subscriber) {
            final Subscriber<T> relay = new Subscriber<T>() {
                @Override
                public void onNext(T value) {
                    deliver(() -> subscriber.onNext(value));
                }

                @Override
                public void onError(Throwable throwable) {
                    deliver(() -> subscriber.onError(throwable));
                }
            };
            Runnable run = () -> {
                try {
                    job.doNext(relay);
                } catch (Throwable t) {
                    relay.onError(t);
                }
            };
            start(runOn, run);
        }

        private void deliver(Runnable r) {
            start(observeOn, r);
        }

        private static void start(Thread thread, Runnable r) {
            switch (thread) {
                case NEW_THREAD:
                    new java.lang.Thread(r).start();
                    break;
                case UI_THREAD:
                    new Handler(Looper.getMainLooper()).post(r);
                    break;
                default:
                    r.run();
            }
        }
    }
}
