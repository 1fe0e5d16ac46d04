package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;
import com.belmemex.wnyg.main.service.pay.advance.record.PropertyAskForPaymentRecordActivity;
import com.belmemex.wnyg.main.service.pay.provisional.record.PropertyProvisionalChargeRecordActivity;
import com.belmemex.wnyg.main.service.pay.record.v2.FeeChargeRecordV2Activity;
import com.belmemex.wnyg.main.service.pay.record.FeeChargeRecordActivity;
import com.belmemex.wnyg.main.service.pay.advance.PreChargeChooseHouseActivity;
import com.belmemex.wnyg.main.service.pay.advance.PreChargeChooseProjectHouseActivity;
import com.belmemex.wnyg.main.service.pay.provisional.ProvisionalChargeActivity;
import com.belmemex.wnyg.main.service.pay.linkedhouse.PropertyFeeLinkedHouseListActivity;

import java.util.ArrayList;

/** The route table of the charging module's host "fee_called" (the pay screens' @RouterAnno paths). */
@Keep
@ComponentGeneratedAnno
public final class Fee_calledRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        put("PropertyAskForPaymentRecordActivity", PropertyAskForPaymentRecordActivity.class);
        put("PropertyProvisionalChargeRecordActivity", PropertyProvisionalChargeRecordActivity.class);
        put("FeeChargeRecordV2Activity", FeeChargeRecordV2Activity.class);
        put("FeeChargeRecordActivity", FeeChargeRecordActivity.class);
        put("PreChargeChooseHouseActivity", PreChargeChooseHouseActivity.class);
        put("PreChargeChooseProjectHouseActivity", PreChargeChooseProjectHouseActivity.class);
        put("ProvisionalChargeActivity", ProvisionalChargeActivity.class);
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
