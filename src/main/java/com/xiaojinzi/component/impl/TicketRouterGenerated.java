/*
 * Builds the route table for the "ticket" host. initMap first runs the parent's setup, then fills
 * the inherited routerBeanMap with nine entries, each keyed "ticket/<path>" and holding a
 * RouterBean that names the Activity class to open. Every bean gets an empty description and its
 * own empty page-interceptor list, so none of these routes carries page interceptors of its own.
 * getHost returns "ticket", the same prefix that starts every key.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * The androidx Keep annotation tells code shrinking to leave this class and its name in place,
 * even when no code refers to it directly.
 */
@Keep
@ComponentGeneratedAnno
public final class TicketRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        // The parent's initMap runs before any of the nine puts below.
        super.initMap();
        // One variable is reused, but each block assigns a fresh RouterBean, so the map ends up
        // holding nine separate objects rather than one bean under many keys.
        RouterBean bean;

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.taltatix.ticket.feature.detail.WorkOrderDetailActivity.class);
        // Each bean gets its own new list, so beans never share an interceptor list. Capacity 0
        // only sets the starting size, and the list still grows if items are added.
        bean.setPageInterceptors(new ArrayList<>(0));
        // Here the path part of each key is the Activity's simple name, e.g.
        // WorkOrderDetailActivity is reached as "ticket/WorkOrderDetailActivity".
        routerBeanMap.put("ticket/WorkOrderDetailActivity",bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.taltatix.ticket.feature.list.MyStartWorkOrderListActivity.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("ticket/MyStartWorkOrderListActivity",bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.taltatix.ticket.feature.list.mydeal.MyDealWorkOrderListActivity.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("ticket/MyDealWorkOrderListActivity",bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.taltatix.ticket.feature.approval.mystart.MyStartWorkOrderApprovalListActivity.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("ticket/MyStartWorkOrderApprovalListActivity",bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.taltatix.ticket.feature.mainhour.WorkOrderMainHourConfirmActivity.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("ticket/WorkOrderMainHourConfirmActivity",bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.taltatix.ticket.feature.subsidy.TicketSubsidyDetailActivity.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("ticket/TicketSubsidyDetailActivity",bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.taltatix.ticket.feature.approval.mydeal.MyDealWorkOrderApprovalListActivity.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("ticket/MyDealWorkOrderApprovalListActivity",bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.taltatix.ticket.feature.list.allorder.AllWorkOrderListActivity.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("ticket/AllWorkOrderListActivity",bean);

        bean = new RouterBean();
        bean.setDesc("");
        bean.setTargetClass(com.taltatix.ticket.feature.pool.WorkOrderPoolListActivity.class);
        bean.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put("ticket/WorkOrderPoolListActivity",bean);

    }

    @Override
    public String getHost() {
        // Equals the prefix used by every key put in initMap.
        return "ticket";
    }

}
