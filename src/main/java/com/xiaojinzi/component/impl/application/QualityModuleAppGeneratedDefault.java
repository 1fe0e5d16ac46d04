/*
 * Registers the "quality" host with RouterCenter, ServiceCenter, InterceptorCenter,
 * RouterDegradeCenter and FragmentCenter in onCreate, after super.onCreate. It unregisters the
 * host from the same centers in the same order in onDestroy, after super.onDestroy. Teardown
 * finishes with ClassCache.clear(). initList only runs the parent's setup.
 */
package com.xiaojinzi.component.impl.application;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.cache.ClassCache;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.RouterDegradeCenter;
import com.xiaojinzi.component.impl.fragment.FragmentCenter;
import com.xiaojinzi.component.impl.interceptor.InterceptorCenter;
import com.xiaojinzi.component.impl.service.ServiceCenter;

@Keep
@ComponentGeneratedAnno
public final class QualityModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
    }

    @Override
    public void onCreate(Application app) {
        super.onCreate(app);
        // getHost supplies "quality" to each center; the string is not stored in a field.
        RouterCenter.getInstance().register(getHost());
        ServiceCenter.getInstance().register(getHost());
        InterceptorCenter.getInstance().register(getHost());
        RouterDegradeCenter.getInstance().register(getHost());
        FragmentCenter.getInstance().register(getHost());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same host string is handed back to each center that received it in onCreate.
        RouterCenter.getInstance().unregister(getHost());
        ServiceCenter.getInstance().unregister(getHost());
        InterceptorCenter.getInstance().unregister(getHost());
        RouterDegradeCenter.getInstance().unregister(getHost());
        FragmentCenter.getInstance().unregister(getHost());
        // The last step, after every center has been asked to unregister "quality".
        ClassCache.clear();
    }

    @Override
    public String getHost() {
        return "quality";
    }

}
