/*
 * Reads all of an InputStream as UTF-8 text and puts a given string in front of it. The reader is
 * closed through CloseableKt.closeFinally both on success and on failure.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import kotlin.io.CloseableKt;

/**
 * Reads a UTF-8 stream as text and returns it after str.
 */
public final class TextStreamReader {
    public static final String readStreamText(TextStreamReader textStreamReader, String str, InputStream inputStream) throws Exception {
        StringBuilder sb2 = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        try {
            // Lines are joined without separators
            for (String readLine = bufferedReader.readLine(); readLine != null; readLine = bufferedReader.readLine()) {
                sb2.append(readLine);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // closeFinally closes the reader and keeps e as the exception that propagates,
                // adding any failure from closing as a suppressed exception.
                CloseableKt.closeFinally(bufferedReader, e);
            }
        }
        CloseableKt.closeFinally(bufferedReader, null);
        String sb3 = sb2.toString();
        // For example, str "x:" and stream text "ab\ncd" give "x:abcd". A null str appears as the
        // text "null".
        return Intrinsics.stringPlus(str, sb3);
    }
}
