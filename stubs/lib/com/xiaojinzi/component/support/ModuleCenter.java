// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.support;

import com.xiaojinzi.component.cache.ClassCache;

import java.util.HashMap;
import java.util.Map;

/**
 * A registry of one kind of generated class, one per module host: register("quality_internal") finds
 * the class that className("Quality_internal") names, makes one instance and keeps it until unregister.
 * A host without such a class registers nothing.
 */
public abstract class ModuleCenter<T> {
    private final Map<String, T> modules = new HashMap<>();

    protected abstract String className(String capitalizedHost);

    protected Class<?> findClass(String host) {
        return ClassCache.find(className(capitalize(host)));
    }

    protected static String capitalize(String host) {
        return Character.toUpperCase(host.charAt(0)) + host.substring(1);
    }

    protected void onRegister(T module) {
    }

    protected void onUnregister(T module) {
    }

    @SuppressWarnings("unchecked")
    public void register(String host) {
        T module;
        synchronized (modules) {
            if (modules.containsKey(host)) {
                return;
            }
            Class<?> type = findClass(host);
            if (type == null) {
                return;
            }
            try {
                module = (T) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can not create " + type.getName(), e);
            }
            modules.put(host, module);
        }
        onRegister(module);
    }

    public void unregister(String host) {
        T module;
        synchronized (modules) {
            module = modules.remove(host);
        }
        if (module != null) {
            onUnregister(module);
        }
    }
}
