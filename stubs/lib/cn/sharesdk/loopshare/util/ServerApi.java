// Stand-in for the share SDK (loop share), which no served package provides; only what its util and model classes call.
package cn.sharesdk.loopshare.util;

import cn.sharesdk.loopshare.model.HostConfig;
import cn.sharesdk.loopshare.model.ResultInfo;
import cn.sharesdk.loopshare.model.SimpleInfo;

/** There is no share service here: every query answers nothing, which the callers treat as a failure. */
class ServerApi {
    static ResultInfo queryResult(int type) {
        return null;
    }

    static ResultInfo queryByKey(String key) {
        return null;
    }

    static HostConfig fetchHostConfig() {
        return null;
    }

    static HostConfig getHostConfig() {
        return null;
    }

    static SimpleInfo submit(String url, int type, int id) {
        return null;
    }
}
