package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;
import com.belmemex.attendance.feature.camera.AttendanceTakeCameraActivity;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class AttendanceRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        // step 1: create router bean first, and then put in map
        RouterBean routerBean1 = new RouterBean();
        // Empty description; the route is identified only by its path key.
        routerBean1.setDesc("");
        // bind the activity
        routerBean1.setTargetClass(AttendanceTakeCameraActivity.class);
        // bind interceptors
        routerBean1.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("attendance/AttendanceTakeCameraActivity", routerBean1);
    }

    @Override
    public String getHost() {
        // The route key above begins with this host, so "attendance/" and this value must change
        // together.
        return "attendance";
    }

}
