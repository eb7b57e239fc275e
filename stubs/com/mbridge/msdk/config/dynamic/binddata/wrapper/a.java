// Stand-in for an obfuscated Mintegral internal (com.mbridge.msdk.config.dynamic.binddata.wrapper.a) (not served): a plain class
// that the project's merged classes hand on; it holds nothing.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class a {
}
