// Stand-in for Xiaomi MiPush's com.xiaomi.mipush.sdk.MiPushMessage (a pushed message and its extras).
// Nothing pushes here (no MiPush service), so the stand-in never delivers one.
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

public class MiPushMessage {
    private final String content;
    private final Map<String, String> extra = new HashMap<>();

    public MiPushMessage(String content, Map<String, String> extra) {
        this.content = content;
        if (extra != null) this.extra.putAll(extra);
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", extra=" + extra + "}";
    }
}
