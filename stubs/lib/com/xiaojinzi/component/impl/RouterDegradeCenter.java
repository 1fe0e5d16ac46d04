// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.support.ModuleCenter;

/** Degrade handlers a module generates as impl.{Host}RouterDegradeGenerated (this app has none). */
public class RouterDegradeCenter extends ModuleCenter<Object> {
    private static final RouterDegradeCenter INSTANCE = new RouterDegradeCenter();

    public static RouterDegradeCenter getInstance() {
        return INSTANCE;
    }

    @Override
    protected String className(String host) {
        return "com.xiaojinzi.component.impl." + host + "RouterDegradeGenerated";
    }
}
