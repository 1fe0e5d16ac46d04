// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.cache;

import java.util.HashMap;
import java.util.Map;

/** Classes looked up by name (the generated ones), kept so each name is looked up once; a missing class is kept as null. */
public final class ClassCache {
    private static final Map<String, Class<?>> CLASSES = new HashMap<>();

    private ClassCache() {
    }

    public static synchronized Class<?> find(String className) {
        if (!CLASSES.containsKey(className)) {
            Class<?> found;
            try {
                found = Class.forName(className);
            } catch (ClassNotFoundException e) {
                found = null;
            }
            CLASSES.put(className, found);
        }
        return CLASSES.get(className);
    }

    public static synchronized void clear() {
        CLASSES.clear();
    }
}
