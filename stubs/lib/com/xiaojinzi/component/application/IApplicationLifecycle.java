// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.application;

import android.app.Application;

/** A module part that starts and stops with the application. */
public interface IApplicationLifecycle {
    void onCreate(Application app);

    void onDestroy();
}
