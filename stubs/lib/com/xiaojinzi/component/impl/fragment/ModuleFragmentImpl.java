// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;

import com.xiaojinzi.component.application.IApplicationLifecycle;

import java.util.HashSet;

/** Base of the generated impl.fragment.{Host}FragmentGenerated classes. */
public abstract class ModuleFragmentImpl implements IApplicationLifecycle {

    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onDestroy() {
    }

    public abstract String getHost();

    public HashSet<String> getFragmentNameSet() {
        return new HashSet<>();
    }
}
