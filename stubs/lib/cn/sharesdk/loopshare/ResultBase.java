// Stand-in for the share SDK (loop share), which no served package provides; only what its util and model classes call.
package cn.sharesdk.loopshare;

import java.util.HashMap;

/** The content a share query answers with. */
public class ResultBase {
    private HashMap<String, Object> content;

    public HashMap<String, Object> getContent() {
        return content;
    }
}
