// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.support;

public interface Function1<T, R> {
    R apply(T t);
}
