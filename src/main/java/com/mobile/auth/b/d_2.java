/*
 * Collects JSON message strings, keeps a small encrypted backlog of them and posts them in batches
 * to a remote endpoint, filtered by a stored level. a(Context, String) turns a level name into a
 * code (0, -1 or -2) and saves it. a(Context, List) reads that code back and, unless it is -2,
 * schedules b(Context, List, int). The scheduled task merges the cached backlog with the new
 * messages in c(Context, List, int), which also empties the cache, then sends them through
 * b(Context, Queue) and b(Context, String). A response whose "code" is 0 ends the cycle; any other
 * outcome writes the merged queue back to the cache for the next call.
 */
package com.mobile.auth.b;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.auth.c.f_2;
import com.mobile.auth.c.r;
import com.mobile.auth.c.s;
import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.net.URLEncoder;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class d_2 {

    /**
     * Serves as the key for storing and reading the level, as the JSON field tested on each
     * message under the ERROR level, and as the value written to clear the cache.
     */
    private static final String a_4 = "";

    /**
     * Passed through s.a to form the second argument of every f_2.a call here, so encrypting and
     * decrypting the cache and the request body depend on it alike.
     */
    private static final byte b[] = {};

    // Stores the report level code.
    private static void a(Context context, int level) {
        try {
            int result = level;

            try {
                // A failure in the store call is only printed, so the caller gets no sign that the
                // level was not saved.
                com.mobile.auth.c.d_2.a(context, a_4, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable ignored) {
                ExceptionProcessor.processException(ignored);
            }
        }
    }

    // Maps a level name ("ALL", "ERROR", "OFF") to its code and stores it.
    public static void a(Context context, String levelName) {
        try {
            int intCode = -1;
            int level = -1;
            // Switches on the string's hashCode and then confirms with equals, so a different
            // string that shares a hash is not matched; a null name throws here, is caught below,
            // and nothing is stored.
            switch (levelName.hashCode()) {
                case 64897:
                    if (levelName.equals("ALL")) {
                        level = 0;
                    }
                    break;
                case 66247144:
                    if (levelName.equals("ERROR")) {
                        level = 1;
                    }
                    break;
                case 78159:
                    if (levelName.equals("OFF")) {
                        level = 2;
                    }
                    break;
            }
            // For example, "ERROR" gives 1 and then -1, "OFF" gives -2, and an unrecognised name
            // such as "WARN" leaves -1 and falls to the default of 0, the same as "ALL".
            switch (level) {
                case 0:
                    intCode = 0;
                    break;
                case 1:
                    intCode = -1;
                    break;
                case 2:
                    intCode = -2;
                    break;
                default:
                    intCode = 0;
                    break;
            }
            a(context, intCode);
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable ignored) {
                ExceptionProcessor.processException(ignored);
            }
        }
    }

    // Reports the given messages unless reporting is switched off.
    public static void a(Context context, List<String> list) {
        try {
            // Only -2 stops reporting; 0, -1 and any other stored code go on, though c(Context,
            // List, int) adds new messages only for 0 and -1.
            int levelCode = b(context);
            if (levelCode == -2) { // OFF
                return;
            }
            b(context, list, levelCode);
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable ignored) {
                ExceptionProcessor.processException(ignored);
            }
        }
    }

    // Reads the stored report level code.
    private static int b(Context context) {
        int levelCode = 0;
        try {
            levelCode = com.mobile.auth.c.d_2.b(context, a_4, 0);
        } catch (Throwable e) {
            // If the read throws and printing succeeds, execution falls through and returns the
            // initial 0, which behaves as ALL; -1 is returned only when printing itself throws.
            try {
                e.printStackTrace();
            } catch (Throwable e1) {
                try {
                    ExceptionProcessor.processException(e1);
                    return -1;
                } catch (Throwable ignored) {
                    ExceptionProcessor.processException(ignored);
                    return -1;
                }
            }
        }
        return levelCode;
    }

    // Posts the encoded data to the report endpoint.
    private static String b(Context context, String data) {
        String response = null;
        try {
            // Any Throwable from the post leaves response null, which the task in b(Context, List,
            // int) treats as a failed send.
            response = a.a(context, "https://api-e189.21cn.com/gw/client/accountMsg.do", data);
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable ignored) {
                ExceptionProcessor.processException(ignored);
            }
        }
        return response;
    }

    // Encrypts the queued messages and sends them; returns the server response.
    private static String b(Context context, Queue<String> queue) {
        String string;
        string = null;
        try {
            JSONArray jsonArray = new JSONArray();

            String data = jsonArray.toString();
            if (!queue.isEmpty()) {
                // Items that are not valid JSON objects are printed and left out of the batch; the
                // re-cache path drops them too, so they are never sent.
                for (String item : queue) {
                    try {
                        JSONObject jsonObject = new JSONObject(item);
                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // An empty batch returns "", which the caller sees as an empty response and handles as
            // a failure, writing the queue back to the cache.
            if (jsonArray.length() <= 0) {
                return "";
            }
            String json = jsonArray.toString();
            if (!TextUtils.isEmpty(json)) {
                try {
                    // The JSON text is encrypted with f_2.a, its bytes are passed to
                    // com.mobile.auth.c.c_2.a, and the result is URL-encoded as UTF-8 before
                    // posting.
                    data = com.mobile.auth.c.c_2.a(f_2.a(json, s.a(b)).getBytes());
                    data = URLEncoder.encode(data, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            string = b(context, data);
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable ignored) {
                ExceptionProcessor.processException(ignored);
            }
        }
        return string;
    }

    // Sends cached and new messages on a worker thread; caches them again on failure.
    private static void b(Context context, List<String> list, int level) {
        try {
            // The work is handed to r.a().a as a Runnable, so this method returns before anything
            // is merged or sent.
            r.a().a(new Runnable() {
                @Override
                public void run() {
                    try {
                        // c(Context, List, int) returns null if it fails; the isEmpty call then
                        // throws and the catch below prints it.
                        Queue queue = d_2.c(context, list, level);
                        if (!queue.isEmpty()) {
                            String response = d_2.b(context, queue);
                            JSONObject res = null;
                            int resultCode = -1;
                            try {
                                // A send counts as successful only when the response is non-empty
                                // JSON with an integer "code" of 0; a missing "code" throws inside
                                // this try and leaves resultCode at -1.
                                if (!TextUtils.isEmpty(response)) {
                                    res = new JSONObject(response);
                                    resultCode = res.getInt("code");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // On success the cache is cleared and the merged queue is discarded;
                            // otherwise the whole queue is written back with the same level filter
                            // for the next call.
                            if (res != null && resultCode == 0) {
                                d_2.c(context);
                                queue.clear();
                            } else {
                                d_2.b(context, queue, level);
                            }
                        }
                    } catch (Throwable e) {
                        try {
                            e.printStackTrace();
                        } catch (Throwable ignored) {
                            try {
                                ExceptionProcessor.processException(ignored);
                            } catch (Throwable e1) {
                                ExceptionProcessor.processException(e1);
                            }
                        }
                    }
                }
            });
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable ignored) {
                ExceptionProcessor.processException(ignored);
            }
        }
    }

    // Encrypts the queued messages and stores them in the cache.
    private static void b(Context context, Queue<String> queue, int level) {
        try {
            String data = "";
            JSONArray jsonArray = new JSONArray();
            int cnt = 0;
            if (queue != null && !queue.isEmpty()) {
                for (String item : queue) {
                    try {
                        JSONObject jsonObject = new JSONObject(item);
                        // Under ERROR, entries whose a_4 field is 0 are dropped, matching the
                        // filter c(Context, List, int) applies to new messages.
                        if (level == -1 && jsonObject.getInt(a_4) == 0) {
                            continue;
                        }
                        jsonArray.put(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // cnt counts both added and unparseable entries but not skipped ones, and the
                    // loop stops once it passes 10, so at most 11 entries are kept; with 12 valid
                    // entries, 11 are put and the loop breaks when cnt reaches 11.
                    cnt++;
                    if (cnt > 10) break;
                }
            }


            if (jsonArray.length()>0) {
                data = jsonArray.toString();
                try {
                    // If encryption throws, data becomes null and the isEmpty check below skips
                    // the write.
                    data = f_2.a(data, s.a(b));
                } catch (Exception e) {
                    data = null;
                    e.printStackTrace();
                }
            } else {
                data = "";
            }

            if (!TextUtils.isEmpty(data)) {
                // The unqualified c_2 is the same-package com.mobile.auth.b.c_2, not the
                // com.mobile.auth.c.c_2 used to encode the request body.
                c_2.a(context, data);
            }

        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable ignored) {
                ExceptionProcessor.processException(ignored);
            }
        }
    }

    // Merges the cached messages with the new ones according to the level.
    private static synchronized Queue<String> c(Context context, List<String> list, int level) {
        try {
            // Cached entries are queued first and new messages after them, so the FIFO trim below
            // removes cached entries before new ones.
            Queue<String> queue = new ConcurrentLinkedQueue();
            String result = null;
            String cache = c_2.a(context);
            if (!TextUtils.isEmpty(cache)) {
                // A failure in decryption is outside the inner try, so it reaches the outer catch
                // and the method returns null.
                result = f_2.a(cache, s.a(b));
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    int len = jsonArray.length();
                    // The condition i <= 10 reads up to 11 cached entries.
                    for (int i = 0; i < len && i <= 10; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject != null) {
                            queue.add(jsonObject.toString());
                        }
                    }
                    // The cache is cleared only after the whole array parses; if parsing fails
                    // partway, the entries read so far stay queued and the cache keeps its
                    // contents.
                    c_2.a(context, a_4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Under ERROR only new messages with a non-zero a_4 field are added and unparseable
            // ones are dropped; level codes other than 0 and -1 add no new messages at all.
            if (level == -1) {// ERROR
                for (String str : list) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        int noCache = jsonObject.getInt(a_4);
                        if (noCache != 0) {
                            queue.add(str);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (level == 0) {// ALL
                queue.addAll(list);
            }

            // Keep at most 10 messages, dropping the oldest
            while (queue.size() > 10) {
                queue.poll();
            }

            return queue;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
                // Null is returned on any failure, which the Runnable in b(Context, List, int)
                // then hits as an exception.
                return null;
            } catch (Throwable ignored) {
                ExceptionProcessor.processException(ignored);
                return null;
            }
        }
    }

    // Clears the message cache.
    private static void c(Context context) {
        try {
            // Writes a_4 through the same call c(Context, List, int) uses to empty the cache after
            // reading it.
            c_2.a(context, a_4);
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable ignored) {
                ExceptionProcessor.processException(ignored);
            }
        }
    }
}
