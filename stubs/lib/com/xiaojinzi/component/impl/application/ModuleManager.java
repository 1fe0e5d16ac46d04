// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.impl.application;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.cache.ClassCache;
import com.xiaojinzi.component.support.ModuleCenter;

/**
 * Loads each module host's impl.application.{Host}ModuleAppGenerated (or, for a host that has no module
 * application, {Host}ModuleAppGeneratedDefault), whose onCreate registers the host's routes and fragments.
 * Call Component.init(app) first.
 */
public class ModuleManager extends ModuleCenter<ModuleApplicationImpl> {
    private static final ModuleManager INSTANCE = new ModuleManager();

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public void registerArr(String... hosts) {
        for (String host : hosts) {
            register(host);
        }
    }

    @Override
    protected String className(String host) {
        return "com.xiaojinzi.component.impl.application." + host + "ModuleAppGenerated";
    }

    @Override
    protected Class<?> findClass(String host) {
        Class<?> type = super.findClass(host);
        return type != null ? type : ClassCache.find(className(capitalize(host)) + "Default");
    }

    @Override
    protected void onRegister(ModuleApplicationImpl module) {
        module.onCreate(Component.getApplication());
    }

    @Override
    protected void onUnregister(ModuleApplicationImpl module) {
        module.onDestroy();
    }
}
