// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.impl.interceptor;

import com.xiaojinzi.component.support.ModuleCenter;

/** Global interceptors a module generates as impl.interceptor.{Host}InterceptorGenerated (this app has none). */
public class InterceptorCenter extends ModuleCenter<Object> {
    private static final InterceptorCenter INSTANCE = new InterceptorCenter();

    public static InterceptorCenter getInstance() {
        return INSTANCE;
    }

    @Override
    protected String className(String host) {
        return "com.xiaojinzi.component.impl.interceptor." + host + "InterceptorGenerated";
    }
}
