package com.xiaojinzi.component.impl;

import android.app.Activity;

import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * Test route table of the "router" host, in the form of the generated ones (whose target activities are
 * not all in the build yet); RouterModuleAppGeneratedDefault registers it.
 */
public final class RouterRouterGenerated extends ModuleRouterImpl {

    public static class TargetActivity extends Activity {
    }

    @Override
    public void initMap() {
        super.initMap();
        RouterBean bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(TargetActivity.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("router/TargetActivity", bean);
    }

    @Override
    public String getHost() {
        return "router";
    }
}
