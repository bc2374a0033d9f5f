/*
 * Checks zzxv's public static constants by reflection: each is non-null, equals a fresh zzxv of
 * its field name and reports its position from zza(). Equality and hashing depend on the name
 * alone, and toString prints the class, the identity hash and the name. Fields past the numbered
 * run are aliases of earlier constants.
 */
package com.google.android.libraries.play.games.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Each test reads zzxv before a holder, so zzxv's initializer is the one that starts them. */
public class zzxvTest {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** The position rule of zzxv's comments: zza..zzZ are 0..51, then zzaa.. counts on from 52. */
    private static int position(String name) {
        String suffix = name.substring(2);
        if (suffix.length() == 1) {
            return LETTERS.indexOf(suffix.charAt(0));
        }
        // Two letters count on in base 52 after the first 52: zzbL is 52 + 52·1 + 37 = 141, and
        // zzMV is 52 + 52·38 + 47 = 2075.
        return 52 + 52 * LETTERS.indexOf(suffix.charAt(0)) + LETTERS.indexOf(suffix.charAt(1));
    }

    @Test
    public void everyConstantCarriesItsNameAndPosition() throws Exception {
        Set<String> names = new HashSet<>();
        int constants = 0;
        for (Field field : zzxv.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            constants++;
            zzxv value = (zzxv) field.get(null);
            assertNotNull(field.getName(), value);
            // The greedy pattern keeps just what follows " name=" before the closing >, so an
            // alias adds its target's name, not its own.
            names.add(value.toString().replaceAll(".* name=(.*)>", "$1"));
            // Positions 2075 to 2083, zzMV to zzNd, are the aliases, so the name and position
            // checks stop before them.
            if (position(field.getName()) < 2075) {
                assertEquals(field.getName(), new zzxv(field.getName(), -1, null), value);
                assertEquals(field.getName(), position(field.getName()), value.zza());
            }
        }
        // There are 2084 static fields but only 2075 distinct names, because the 9 aliases repeat
        // names already counted.
        assertEquals(2084, constants);
        assertEquals(2075, names.size());
    }

    @Test
    public void copiesAndAliasesShareOneObject() {
        assertSame(zzxv.zziS, zzxr.zza);
        assertSame(zzxv.zzbL, zzxq.zzbL);
        assertSame(zzxv.zzMU, zzxu.zzA);
        assertSame(zzxv.zzbL, zzxv.zzMV);
        assertSame(zzxv.zzFR, zzxv.zzNd);
        // zzNd aliases zzFR, so it reports zzFR's position, 52 + 52·31 + 43 = 1707, and not its
        // own 2083.
        assertEquals(1707, zzxv.zzNd.zza());
    }

    @Test
    public void equalityAndHashGoByNameAlone() {
        // The 7 differs from zzbL's 141, yet the objects compare equal.
        zzxv sameName = new zzxv("zzbL", 7, null);
        assertEquals(sameName, zzxv.zzbL);
        assertEquals(zzxv.zzbL, sameName);
        assertEquals(zzxv.zzbL.hashCode(), sameName.hashCode());
        assertNotEquals(zzxv.zzbL, new zzxv("zzbM", 141, null));
        // Names compare with case, so zzbl differs from zzbL.
        assertNotEquals(zzxv.zzbL, new zzxv("zzbl", 141, null));
        assertFalse(zzxv.zzbL.equals(null));
        assertFalse(zzxv.zzbL.equals("zzbL"));
    }

    @Test
    public void toStringShowsClassIdentityHashAndName() {
        zzxv value = new zzxv("zzCC", 1536, null);
        // The hex part comes from the identity hash, not from hashCode, which goes by the name.
        assertEquals("<com.google.android.libraries.play.games.internal.zzxv@"
            + Integer.toHexString(System.identityHashCode(value)) + " name=zzCC>", value.toString());
    }
}
