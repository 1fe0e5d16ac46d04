// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.impl;

import android.content.Context;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.cache.ClassCache;

/** Entry point: Router.with(context).hostAndPath("main/login").putString(...).forward(). */
public final class Router {
    private Router() {
    }

    /** Starts from the application (the activity gets a new task). */
    public static Navigator with() {
        return new Navigator(Component.getApplication());
    }

    public static Navigator with(Context context) {
        return new Navigator(context);
    }

    /** The generated implementation of a @RouterApiAnno interface, named after it plus "RouterApiGenerated". */
    public static <T> T withApi(Class<T> apiClass) {
        Class<?> type = ClassCache.find(apiClass.getName() + "RouterApiGenerated");
        if (type == null) {
            throw new IllegalArgumentException("no generated implementation of " + apiClass.getName());
        }
        try {
            return apiClass.cast(type.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
