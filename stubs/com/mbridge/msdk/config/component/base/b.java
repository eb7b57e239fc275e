// Stand-in for an obfuscated Mintegral internal (com.mbridge.msdk.config.component.base.b) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.mbridge.msdk.config.component.base;

public class b {
}
