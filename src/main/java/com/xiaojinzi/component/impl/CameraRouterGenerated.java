package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.taltatix.camera.feature.LiveEquipmentListActivity;
import com.taltatix.camera.feature.statistic.LiveStatisticActivity;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class CameraRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        // step 1: create router bean first, and then put in map
        RouterBean routerBean1 = new RouterBean();
        // Each route gets an empty description and an empty interceptor list, so no page
        // interceptors are attached.
        routerBean1.setDesc("");
        // bind the activity
        routerBean1.setTargetClass(LiveStatisticActivity.class);
        // bind interceptors
        routerBean1.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("camera/LiveStatisticActivity", routerBean1);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean2 = new RouterBean();
        // The key is again the host plus the activity's simple class name.
        routerBean2.setDesc("");
        // bind the activity
        routerBean2.setTargetClass(LiveEquipmentListActivity.class);
        // bind interceptors
        routerBean2.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("camera/LiveEquipmentListActivity", routerBean2);
    }

    @Override
    public String getHost() {
        // Both keys above start with "camera/"; this host and those prefixes must stay in step.
        return "camera";
    }

}
