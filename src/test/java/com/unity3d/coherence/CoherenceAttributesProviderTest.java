/*
 * Checks that CoherenceAttributesProvider returns its owner's source text as UTF-8 bytes, and that
 * an owner which is not a CoherenceAttributesSource makes the call fail.
 */
package com.unity3d.coherence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.crashlytics.internal.common.j_2;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class CoherenceAttributesProviderTest {

    @Test
    public void attributesComeFromTheOwnersSource() {
        CoherenceAttributesProvider provider =
            new CoherenceAttributesProvider(new CoherenceAttributesSource("scene=track-3"));

        assertArrayEquals("scene=track-3".getBytes(StandardCharsets.UTF_8), provider.collectCommonAttributes(new j_2()));
    }

    @Test
    public void anOwnerOfAnotherTypeThrows() {
        CoherenceAttributesProvider provider = new CoherenceAttributesProvider("scene=track-3");

        // A String owner fails the cast only when attributes are collected, not when the provider
        // is built.
        assertThrows(ClassCastException.class, () -> provider.collectCommonAttributes(new j_2()));
    }
}
