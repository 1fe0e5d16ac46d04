// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component;

import android.app.Application;

/** Holds the application the router starts activities from when no context is given. */
public final class Component {
    private static Application application;

    private Component() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        if (application == null) {
            throw new IllegalStateException("Component.init(application) has not been called");
        }
        return application;
    }
}
