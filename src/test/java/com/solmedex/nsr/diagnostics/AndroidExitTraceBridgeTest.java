package com.solmedex.nsr.diagnostics;

import static org.junit.Assert.assertEquals;

import android.app.ApplicationExitInfo;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class AndroidExitTraceBridgeTest {

    private static ApplicationExitInfo withTrace(String trace) {
        return ApplicationExitInfoBuilder.newBuilder()
            .setReason(ApplicationExitInfo.REASON_ANR)
            .setTraceInputStream(new ByteArrayInputStream(trace.getBytes(StandardCharsets.UTF_8)))
            .build();
    }

    @Test
    public void excerptIsCleanedAndBoundedByLinesAndChars() {
        String trace = "\"main\" tid=1\r\n\tat Game.loop\u0000(x)\u001b\nline3\nline4";

        assertEquals("\"main\" tid=1\n\tat Game.loop (x) ",
            AndroidExitTraceBridge.readTraceExcerpt(withTrace(trace), 100, 2));
        assertEquals("\"main\" tid=1\n\tat",
            AndroidExitTraceBridge.readTraceExcerpt(withTrace(trace), 16, 10));

        String longTrace = "at Game.loop\n".repeat(200);
        assertEquals(longTrace, AndroidExitTraceBridge.readTraceExcerpt(
            withTrace(longTrace), Integer.MAX_VALUE, Integer.MAX_VALUE));
    }

    @Test
    public void nothingToReadGivesEmptyText() {
        assertEquals("", AndroidExitTraceBridge.readTraceExcerpt(null, 100, 2));
        assertEquals("", AndroidExitTraceBridge.readTraceExcerpt(withTrace("trace"), 0, 2));
        assertEquals("", AndroidExitTraceBridge.readTraceExcerpt(withTrace("trace"), 100, 0));
        assertEquals("", AndroidExitTraceBridge.readTraceExcerpt(
            ApplicationExitInfoBuilder.newBuilder().setReason(ApplicationExitInfo.REASON_ANR).build(), 100, 2));
    }
}
