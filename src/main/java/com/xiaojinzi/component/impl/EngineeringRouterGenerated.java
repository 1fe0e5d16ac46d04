package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;
import com.belmemex.wnyg.main.service.engineering.mark.MarkEquipmentProblemActivity;

import java.util.ArrayList;

/** The route table of the engineering host (the equipment problem screen the work-order detail opens). */
@Keep
@ComponentGeneratedAnno
public final class EngineeringRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        RouterBean routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(MarkEquipmentProblemActivity.class);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(getHost() + "/MarkEquipmentProblemActivity", routerBean);
    }

    @Override
    public String getHost() {
        return "engineering";
    }
}
