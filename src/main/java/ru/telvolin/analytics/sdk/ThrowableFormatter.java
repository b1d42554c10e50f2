/*
 * Joins a message and a throwable's stack trace into one string, giving null when both are absent
 * or when printing fails.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Result;
import kotlin.ResultKt;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ThrowableFormatter {
    public static String formatWithStackTrace(String message, Throwable throwable) {
        if (throwable == null && (message == null || message.length() == 0)) {
            return null;
        }
        StringWriter stringWriter = new StringWriter();
        if (message != null && message.length() != 0) {
            // The message comes first with no separator, so "boom" with an IOException gives
            // "boomjava.io.IOException" followed by the frames.
            stringWriter.append(message);
        }
        PrintWriter printWriter = new PrintWriter(stringWriter);
        Object result;
        try {
            if (throwable != null) {
                throwable.printStackTrace(printWriter);
            }
            printWriter.flush();
            StringBuffer buffer = stringWriter.getBuffer();
            result = buffer != null ? buffer.toString() : null;
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        printWriter.close();
        return (String) (result instanceof Result.Failure ? null : result);
    }
}
