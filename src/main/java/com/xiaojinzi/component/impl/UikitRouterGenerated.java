/*
 * Fills the route table for the "uikit" host with two Activity routes, after the parent's initMap
 * has run. Each route has an empty description and a fresh empty interceptor list.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class UikitRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        RouterBean bean;

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.pelmeza.im_uikit.ui.ConversationActivity.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        // The path is "conversation" and not the class name, so callers reach ConversationActivity
        // through "uikit/conversation".
        routerBeanMap.put("uikit/conversation",bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.pelmeza.im_uikit.ui.CameraViewActivity.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        // This key uses the simple class name instead, giving "uikit/CameraViewActivity".
        routerBeanMap.put("uikit/CameraViewActivity",bean);

    }

    @Override
    public String getHost() {
        return "uikit";
    }

}
