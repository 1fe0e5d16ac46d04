// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.impl.fragment;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.support.ModuleCenter;

/** Starts each module's impl.fragment.{Host}FragmentGenerated, which registers its fragments by name. */
public class FragmentCenter extends ModuleCenter<ModuleFragmentImpl> {
    private static final FragmentCenter INSTANCE = new FragmentCenter();

    public static FragmentCenter getInstance() {
        return INSTANCE;
    }

    @Override
    protected String className(String host) {
        return "com.xiaojinzi.component.impl.fragment." + host + "FragmentGenerated";
    }

    @Override
    protected void onRegister(ModuleFragmentImpl module) {
        module.onCreate(Component.getApplication());
    }

    @Override
    protected void onUnregister(ModuleFragmentImpl module) {
        module.onDestroy();
    }
}
