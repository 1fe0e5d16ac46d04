// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.bean;

import com.xiaojinzi.component.impl.RouterInterceptor;

import java.util.ArrayList;
import java.util.List;

/** One route of a route table: the activity it opens and the interceptors that run first. */
public class RouterBean {
    private String desc;
    private Class<?> targetClass;
    private List<RouterInterceptor> pageInterceptors = new ArrayList<>();

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public List<RouterInterceptor> getPageInterceptors() {
        return pageInterceptors;
    }

    public void setPageInterceptors(List<RouterInterceptor> pageInterceptors) {
        this.pageInterceptors = pageInterceptors;
    }
}
