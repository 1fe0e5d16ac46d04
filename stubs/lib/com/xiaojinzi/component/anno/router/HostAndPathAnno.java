// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.anno.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The "host/path" route a router API method opens. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface HostAndPathAnno {
    String value();
}
