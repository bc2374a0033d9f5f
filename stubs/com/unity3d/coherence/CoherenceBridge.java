/*
 * Stand-in for the Unity engine's native coherence bridge, which no registry serves: the common
 * attributes are the source's text as UTF-8 bytes.
 */
package com.unity3d.coherence;

import java.nio.charset.StandardCharsets;

public final class CoherenceBridge {
    private CoherenceBridge() {
    }

    public static byte[] getCommonAttributes(String source, int i, int i2) {
        return source.getBytes(StandardCharsets.UTF_8);
    }
}
