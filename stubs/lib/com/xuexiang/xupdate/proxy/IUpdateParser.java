// Stand-in for XUpdate's IUpdateParser (com.xuexiang.xupdate.proxy): turns the version response into an UpdateEntity.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}
