// Stand-in for an obfuscated Mintegral internal (com.mbridge.msdk.config.component.pipeline.a) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.mbridge.msdk.config.component.pipeline;

public class a {
    public static void c(a target, com.mbridge.msdk.config.component.base.b component) {}
    public static void a(a target, com.mbridge.msdk.config.component.base.b component, java.util.Map params, com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper, String value, String key) {}
    public static void b(a target, com.mbridge.msdk.config.component.base.b component, java.util.Map params, com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper, String value, String key) {}
}
