/*
 * Gets common attributes as a byte array from CoherenceBridge by casting owner to
 * CoherenceAttributesSource and passing its source along with two zero arguments.
 */
package com.unity3d.coherence;

import com.google.firebase.crashlytics.internal.common.j_2;

public final class CoherenceAttributesProvider {
    public final Object owner;

    public CoherenceAttributesProvider(Object owner) {
        this.owner = owner;
    }

    public byte[] collectCommonAttributes(j_2 data) {
        return CoherenceBridge.getCommonAttributes(((CoherenceAttributesSource) this.owner).source, 0, 0);
    }
}
