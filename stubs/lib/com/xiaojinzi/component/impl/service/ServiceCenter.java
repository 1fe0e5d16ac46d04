// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.impl.service;

import com.xiaojinzi.component.support.ModuleCenter;

/** Services a module generates as impl.service.{Host}ServiceGenerated (this app has none). */
public class ServiceCenter extends ModuleCenter<Object> {
    private static final ServiceCenter INSTANCE = new ServiceCenter();

    public static ServiceCenter getInstance() {
        return INSTANCE;
    }

    @Override
    protected String className(String host) {
        return "com.xiaojinzi.component.impl.service." + host + "ServiceGenerated";
    }
}
