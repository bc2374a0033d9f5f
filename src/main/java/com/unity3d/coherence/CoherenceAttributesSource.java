package com.unity3d.coherence;

/** Owner of a CoherenceAttributesProvider: holds the source handed to the native bridge. */
public final class CoherenceAttributesSource {
    public final String source;

    public CoherenceAttributesSource(String source) {
        this.source = source;
    }
}
