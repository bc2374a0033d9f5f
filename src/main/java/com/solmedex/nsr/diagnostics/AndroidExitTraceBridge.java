/*
 * Reads the ANR trace stream attached to an ApplicationExitInfo and returns a short, printable
 * excerpt. readTraceExcerpt checks the API level and arguments, then pulls at most a byte budget
 * through readBoundedBytes, decodes it as UTF-8, and hands the text to sanitizeAndLimit, which
 * cuts it to the character and line limits. Any failure is logged and returns an empty string, so
 * callers get either text or "".
 */
package com.solmedex.nsr.diagnostics;

import android.app.ApplicationExitInfo;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads bounded ANR trace excerpts from ApplicationExitInfo on Android 11+. */
public final class AndroidExitTraceBridge {
  private static final String TAG = "AndroidExitTrace";
  private static final int BUFFER_SIZE = 1024;

  private AndroidExitTraceBridge() {
  }

  private static byte[] readBoundedBytes(InputStream input, int maxChars) throws IOException {
    // A character can take up to four UTF-8 bytes, so the byte budget is four per char with a
    // floor of 1024 and a cap of Integer.MAX_VALUE. For example, maxChars 500 allows 2000 bytes.
    int byteLimit = Math.max(BUFFER_SIZE, (int) Math.min(Integer.MAX_VALUE, maxChars * 4L));
    // The initial capacity never exceeds one buffer; the stream grows only as bytes actually
    // arrive.
    ByteArrayOutputStream output = new ByteArrayOutputStream(Math.min(byteLimit, BUFFER_SIZE));
    byte[] buffer = new byte[BUFFER_SIZE];
    int totalRead = 0;
    while (totalRead < byteLimit) {
      // Each read asks for no more than the remaining budget, so totalRead can never pass
      // byteLimit.
      int bytesRead = input.read(buffer, 0, Math.min(BUFFER_SIZE, byteLimit - totalRead));
      // A return of -1 marks end of stream, and a zero-length read is treated the same way so the
      // loop cannot spin.
      if (bytesRead <= 0) {
        break;
      }
      output.write(buffer, 0, bytesRead);
      totalRead += bytesRead;
    }
    return output.toByteArray();
  }

  public static String readTraceExcerpt(ApplicationExitInfo exitInfo, int maxChars, int maxLines) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || exitInfo == null || maxChars <= 0 || maxLines <= 0) {
      return "";
    }

    try (InputStream input = exitInfo.getTraceInputStream()) {
      if (input == null) {
        return "";
      }

      byte[] bytes = readBoundedBytes(input, maxChars);
      if (bytes.length == 0) {
        return "";
      }

      // The byte cut can split a multi-byte character, and the UTF-8 decoder turns that partial
      // tail into a replacement character.
      return sanitizeAndLimit(new String(bytes, StandardCharsets.UTF_8), maxChars, maxLines);
    } catch (Throwable throwable) {
      Log.w(TAG, "Failed to read ANR trace excerpt.", throwable);
      return "";
    }
  }

  private static String sanitizeAndLimit(String value, int maxChars, int maxLines) {
    StringBuilder output = new StringBuilder(Math.min(value.length(), maxChars));
    // Counts lines already started. A newline is kept only if another line is allowed, so maxLines
    // 2 keeps two lines and stops at the second '\n' without appending it.
    int lines = 1;

    for (int index = 0; index < value.length() && output.length() < maxChars; index++) {
      char current = value.charAt(index);
      // Carriage returns are dropped, so CRLF text ends up with bare newlines and the CR never
      // counts toward maxChars.
      if (current == '\r') {
        continue;
      }
      if (current == '\n') {
        if (lines >= maxLines) {
          break;
        }
        lines++;
        output.append(current);
        continue;
      }
      if (current == '\t') {
        output.append(current);
        continue;
      }
      // Remaining control characters become spaces, so each input character still produces exactly
      // one output character.
      if (Character.isISOControl(current)) {
        output.append(' ');
        continue;
      }
      output.append(current);
    }

    return output.toString();
  }
}
