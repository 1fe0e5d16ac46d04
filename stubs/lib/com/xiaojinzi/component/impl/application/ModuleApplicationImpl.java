// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.impl.application;

import android.app.Application;

import com.xiaojinzi.component.application.IApplicationLifecycle;

import java.util.ArrayList;
import java.util.List;

/** Base of the generated impl.application.{Host}ModuleAppGenerated classes: starts and stops the module applications initList adds. */
public abstract class ModuleApplicationImpl implements IApplicationLifecycle {
    protected final List<IApplicationLifecycle> moduleAppList = new ArrayList<>();

    public void initList() {
    }

    public abstract String getHost();

    @Override
    public void onCreate(Application app) {
        moduleAppList.clear();
        initList();
        for (IApplicationLifecycle moduleApp : moduleAppList) {
            moduleApp.onCreate(app);
        }
    }

    @Override
    public void onDestroy() {
        for (IApplicationLifecycle moduleApp : moduleAppList) {
            moduleApp.onDestroy();
        }
    }
}
