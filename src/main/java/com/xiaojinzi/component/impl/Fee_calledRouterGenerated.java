package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;
import com.belmemex.wnyg.main.service.pay.record.v2.FeeChargeRecordV2Activity;
import com.belmemex.wnyg.main.service.pay.linkedhouse.PropertyFeeLinkedHouseListActivity;

import java.util.ArrayList;

/** The route table of the charging module's host "fee_called": the routes its callers name (the me tab, the work-order detail). */
@Keep
@ComponentGeneratedAnno
public final class Fee_calledRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        put("FeeChargeRecordV2Activity", FeeChargeRecordV2Activity.class);
        put("PropertyFeeLinkedHouseListActivity", PropertyFeeLinkedHouseListActivity.class);
    }

    private void put(String path, Class<?> target) {
        RouterBean routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(target);
        routerBean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(getHost() + "/" + path, routerBean);
    }

    @Override
    public String getHost() {
        return "fee_called";
    }
}
