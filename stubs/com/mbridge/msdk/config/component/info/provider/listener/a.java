// Stand-in for Mintegral's obfuscated info-provider listener (a, SDK not served): told of a map of
// device info.
package com.mbridge.msdk.config.component.info.provider.listener;

import java.util.Map;

public interface a {
    void a(Map<?, ?> map);
}
