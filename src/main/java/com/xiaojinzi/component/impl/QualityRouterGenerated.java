package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.taltatix.quality.feature.QualityTaskListActivity;
import com.taltatix.quality.feature.confirm.QualityConfirmCorrectInfoActivity;
import com.taltatix.quality.feature.correct.QualityCorrectAuditListActivity;
import com.taltatix.quality.feature.correct.detail.QualityCorrectAuditDetailActivity;
import com.taltatix.quality.feature.detail.QualityTaskDetailActivity;
import com.taltatix.quality.feature.detail.pic.QualityTakePicActivity;
import com.taltatix.quality.feature.line.QualityTaskContentActivity;
import com.taltatix.quality.feature.point.QualityPointManageActivity;
import com.taltatix.quality.feature.report.QualityTaskDoneInfoActivity;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class QualityRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        // step 1: create router bean first, and then put in map
        RouterBean routerBean1 = new RouterBean();
        // Nine routes follow; each key is "quality/" plus the activity's simple class name, with
        // an empty description and no page interceptors.
        routerBean1.setDesc("");
        // bind the activity
        routerBean1.setTargetClass(QualityTakePicActivity.class);
        // bind interceptors
        routerBean1.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("quality/QualityTakePicActivity", routerBean1);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean2 = new RouterBean();
        routerBean2.setDesc("");
        // bind the activity
        routerBean2.setTargetClass(QualityPointManageActivity.class);
        // bind interceptors
        routerBean2.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("quality/QualityPointManageActivity", routerBean2);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean3 = new RouterBean();
        // The task detail page and the picture page above share a package, yet each has its own
        // key.
        routerBean3.setDesc("");
        // bind the activity
        routerBean3.setTargetClass(QualityTaskDetailActivity.class);
        // bind interceptors
        routerBean3.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("quality/QualityTaskDetailActivity", routerBean3);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean4 = new RouterBean();
        routerBean4.setDesc("");
        // bind the activity
        routerBean4.setTargetClass(QualityTaskDoneInfoActivity.class);
        // bind interceptors
        routerBean4.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("quality/QualityTaskDoneInfoActivity", routerBean4);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean5 = new RouterBean();
        routerBean5.setDesc("");
        // bind the activity
        routerBean5.setTargetClass(QualityCorrectAuditListActivity.class);
        // bind interceptors
        routerBean5.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("quality/QualityCorrectAuditListActivity", routerBean5);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean6 = new RouterBean();
        routerBean6.setDesc("");
        // bind the activity
        routerBean6.setTargetClass(QualityConfirmCorrectInfoActivity.class);
        // bind interceptors
        routerBean6.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("quality/QualityConfirmCorrectInfoActivity", routerBean6);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean7 = new RouterBean();
        // The audit detail page is keyed by its own class name, separate from the audit list route
        // above.
        routerBean7.setDesc("");
        // bind the activity
        routerBean7.setTargetClass(QualityCorrectAuditDetailActivity.class);
        // bind interceptors
        routerBean7.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("quality/QualityCorrectAuditDetailActivity", routerBean7);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean8 = new RouterBean();
        routerBean8.setDesc("");
        // bind the activity
        routerBean8.setTargetClass(QualityTaskContentActivity.class);
        // bind interceptors
        routerBean8.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("quality/QualityTaskContentActivity", routerBean8);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean9 = new RouterBean();
        // Last route; the nine keys in this method are all distinct.
        routerBean9.setDesc("");
        // bind the activity
        routerBean9.setTargetClass(QualityTaskListActivity.class);
        // bind interceptors
        routerBean9.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("quality/QualityTaskListActivity", routerBean9);
    }

    @Override
    public String getHost() {
        // All keys above begin with "quality/"; this value and those prefixes must stay in step,
        // and they stay apart from the separate "quality_internal" host.
        return "quality";
    }

}
