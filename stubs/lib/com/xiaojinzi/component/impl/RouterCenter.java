// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.support.ModuleCenter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The routes of every registered module, from its route table impl.{Host}RouterGenerated. */
public class RouterCenter extends ModuleCenter<ModuleRouterImpl> {
    private static final RouterCenter INSTANCE = new RouterCenter();
    private final Map<String, RouterBean> routes = new ConcurrentHashMap<>();

    public static RouterCenter getInstance() {
        return INSTANCE;
    }

    @Override
    protected String className(String host) {
        return "com.xiaojinzi.component.impl." + host + "RouterGenerated";
    }

    @Override
    protected void onRegister(ModuleRouterImpl module) {
        routes.putAll(module.getRouterMap());
    }

    @Override
    protected void onUnregister(ModuleRouterImpl module) {
        routes.keySet().removeAll(module.getRouterMap().keySet());
    }

    /** The route registered under "host/path", or null. */
    public RouterBean find(String hostAndPath) {
        return routes.get(hostAndPath);
    }
}
