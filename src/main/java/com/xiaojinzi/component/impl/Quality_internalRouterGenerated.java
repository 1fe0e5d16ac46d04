package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.taltatix.quality_internal.feature.QualityInternalTaskListActivity;
import com.taltatix.quality_internal.feature.correct.QualityInternalCorrectAuditListActivity;
import com.taltatix.quality_internal.feature.correct.detail.QualityInternalCorrectAuditDetailActivity;
import com.taltatix.quality_internal.feature.form.QualityInternalFormListActivity;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class Quality_internalRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        // step 1: create router bean first, and then put in map
        RouterBean routerBean1 = new RouterBean();
        // Four routes follow, each keyed "quality_internal/" plus the activity's simple class
        // name, with an empty description and no page interceptors.
        routerBean1.setDesc("");
        // bind the activity
        routerBean1.setTargetClass(QualityInternalCorrectAuditListActivity.class);
        // bind interceptors
        routerBean1.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("quality_internal/QualityInternalCorrectAuditListActivity", routerBean1);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean2 = new RouterBean();
        routerBean2.setDesc("");
        // bind the activity
        routerBean2.setTargetClass(QualityInternalFormListActivity.class);
        // bind interceptors
        routerBean2.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("quality_internal/QualityInternalFormListActivity", routerBean2);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean3 = new RouterBean();
        routerBean3.setDesc("");
        // bind the activity
        routerBean3.setTargetClass(QualityInternalTaskListActivity.class);
        // bind interceptors
        routerBean3.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("quality_internal/QualityInternalTaskListActivity", routerBean3);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean4 = new RouterBean();
        routerBean4.setDesc("");
        // bind the activity
        routerBean4.setTargetClass(QualityInternalCorrectAuditDetailActivity.class);
        // bind interceptors
        routerBean4.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("quality_internal/QualityInternalCorrectAuditDetailActivity", routerBean4);
    }

    @Override
    public String getHost() {
        // The host keeps the underscore; the key prefixes above must match it exactly, and it
        // stays distinct from the "quality" host.
        return "quality_internal";
    }

}
