// Stand-in for XUpdate's AbstractUpdateParser (com.xuexiang.xupdate.proxy.impl).
package com.xuexiang.xupdate.proxy.impl;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

public abstract class AbstractUpdateParser implements IUpdateParser {
    @Override
    public abstract UpdateEntity parseJson(String json) throws Exception;
}
