package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;
import com.belmemex.wnyg.login.view.LoginActivity;
import com.belmemex.wnyg.login.view.LoginByPasswordActivity;
import com.belmemex.wnyg.main.MainActivity;
import com.belmemex.wnyg.main.communication.contacts.choose.ChooseAllContractsActivity;
import com.belmemex.wnyg.main.communication.contacts.house.HouseInfoDetailActivity;
import com.belmemex.wnyg.main.communication.contacts.owner.OwnerInfoDetailActivity;
import com.belmemex.wnyg.main.service.certification.OwnerCertificationApplyDetailActivity;
import com.belmemex.wnyg.main.service.certification.OwnerCertificationApplyListActivity;
import com.belmemex.wnyg.main.service.check.CheckPlanListActivity;
import com.belmemex.wnyg.main.service.check.rectification.RectificationTaskList2Activity;
import com.belmemex.wnyg.main.service.check.rectificationcheck.RectificationTaskCheckList2Activity;
import com.belmemex.wnyg.main.service.equip.EquipmentInfoActivity;
import com.belmemex.wnyg.main.service.houseoverview.HouseOverviewActivity;
import com.belmemex.wnyg.main.service.praise.OwnerPraiseListActivity;
import com.belmemex.wnyg.main.service.useroverview.UserOverviewActivity;
import com.belmemex.wnyg.main.service.useroverview.member.UserOverviewMemberListActivity;
import com.belmemex.wnyg.main.service.bulletin.detail.InformationBulletinDetailActivity;
import com.belmemex.wnyg.main.service.bulletin.edit.EditInformationBulletinActivity;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class MainRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        // step 1: create router bean first, and then put in map
        RouterBean routerBean1 = new RouterBean();
        // Sixteen routes follow, each with an empty description and an empty interceptor list;
        // most keys are "main/" plus the activity's simple class name.
        routerBean1.setDesc("");
        // bind the activity
        routerBean1.setTargetClass(HouseOverviewActivity.class);
        // bind interceptors
        routerBean1.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/HouseOverviewActivity", routerBean1);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean2 = new RouterBean();
        routerBean2.setDesc("");
        // bind the activity
        routerBean2.setTargetClass(OwnerInfoDetailActivity.class);
        // bind interceptors
        routerBean2.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/OwnerInfoDetailActivity", routerBean2);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean3 = new RouterBean();
        routerBean3.setDesc("");
        // bind the activity
        routerBean3.setTargetClass(CheckPlanListActivity.class);
        // bind interceptors
        routerBean3.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/CheckPlanListActivity", routerBean3);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean4 = new RouterBean();
        // This key is "main/login", not the class name, so lookups must use this short path to
        // reach LoginActivity.
        routerBean4.setDesc("");
        // bind the activity
        routerBean4.setTargetClass(LoginActivity.class);
        // bind interceptors
        routerBean4.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/login", routerBean4);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean5 = new RouterBean();
        routerBean5.setDesc("");
        // bind the activity
        routerBean5.setTargetClass(RectificationTaskList2Activity.class);
        // bind interceptors
        routerBean5.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/RectificationTaskList2Activity", routerBean5);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean6 = new RouterBean();
        // UserOverviewActivity and its member list below share a package but are keyed under
        // unrelated names.
        routerBean6.setDesc("");
        // bind the activity
        routerBean6.setTargetClass(UserOverviewActivity.class);
        // bind interceptors
        routerBean6.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/UserOverviewActivity", routerBean6);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean7 = new RouterBean();
        // MainActivity is registered like any other page, under "main/MainActivity", with no
        // interceptors.
        routerBean7.setDesc("");
        // bind the activity
        routerBean7.setTargetClass(MainActivity.class);
        // bind interceptors
        routerBean7.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/MainActivity", routerBean7);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean8 = new RouterBean();
        // The target ends in "2Activity" and the key repeats that suffix exactly, as the
        // rectification route above does.
        routerBean8.setDesc("");
        // bind the activity
        routerBean8.setTargetClass(RectificationTaskCheckList2Activity.class);
        // bind interceptors
        routerBean8.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/RectificationTaskCheckList2Activity", routerBean8);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean9 = new RouterBean();
        routerBean9.setDesc("");
        // bind the activity
        routerBean9.setTargetClass(OwnerPraiseListActivity.class);
        // bind interceptors
        routerBean9.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/OwnerPraiseListActivity", routerBean9);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean10 = new RouterBean();
        routerBean10.setDesc("");
        // bind the activity
        routerBean10.setTargetClass(OwnerCertificationApplyListActivity.class);
        // bind interceptors
        routerBean10.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/OwnerCertificationApplyListActivity", routerBean10);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean11 = new RouterBean();
        routerBean11.setDesc("");
        // bind the activity
        routerBean11.setTargetClass(EquipmentInfoActivity.class);
        // bind interceptors
        routerBean11.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/EquipmentInfoActivity", routerBean11);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean12 = new RouterBean();
        // The short key "main/loginByPassword" maps to LoginByPasswordActivity; like the login
        // route, it differs from the class name.
        routerBean12.setDesc("");
        // bind the activity
        routerBean12.setTargetClass(LoginByPasswordActivity.class);
        // bind interceptors
        routerBean12.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/loginByPassword", routerBean12);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean13 = new RouterBean();
        // The key says HouseOverviewMemberListActivity but the target is
        // UserOverviewMemberListActivity; only this exact string reaches that activity.
        routerBean13.setDesc("");
        // bind the activity
        routerBean13.setTargetClass(UserOverviewMemberListActivity.class);
        // bind interceptors
        routerBean13.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/HouseOverviewMemberListActivity", routerBean13);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean14 = new RouterBean();
        routerBean14.setDesc("");
        // bind the activity
        routerBean14.setTargetClass(OwnerCertificationApplyDetailActivity.class);
        // bind interceptors
        routerBean14.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/OwnerCertificationApplyDetailActivity", routerBean14);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean15 = new RouterBean();
        // The class name is spelled "Contracts", and the key keeps that exact spelling.
        routerBean15.setDesc("");
        // bind the activity
        routerBean15.setTargetClass(ChooseAllContractsActivity.class);
        // bind interceptors
        routerBean15.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/ChooseAllContractsActivity", routerBean15);
        // step 1: create router bean first, and then put in map
        RouterBean routerBean16 = new RouterBean();
        // Last entry; the sixteen keys in this method are all distinct.
        routerBean16.setDesc("");
        // bind the activity
        routerBean16.setTargetClass(HouseInfoDetailActivity.class);
        // bind interceptors
        routerBean16.setPageInterceptors(new ArrayList<>(0));
        // step 2: put this route into map
        routerBeanMap.put("main/HouseInfoDetailActivity", routerBean16);
        RouterBean routerBean18 = new RouterBean();
        routerBean18.setDesc("");
        routerBean18.setTargetClass(InformationBulletinDetailActivity.class);
        routerBean18.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("main/InformationBulletinDetailActivity", routerBean18);
        RouterBean routerBean19 = new RouterBean();
        routerBean19.setDesc("");
        routerBean19.setTargetClass(EditInformationBulletinActivity.class);
        routerBean19.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("main/EditInformationBulletinActivity", routerBean19);
    }

    @Override
    public String getHost() {
        // Every key above starts with "main/"; this host and those prefixes must change together.
        return "main";
    }

}
