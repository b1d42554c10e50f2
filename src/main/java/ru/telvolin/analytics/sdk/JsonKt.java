/*
 * Helpers for sending event batches and turning loosely typed values into JSON text. whenNotEmpty
 * guards a suspending batch send. toJson walks lists and maps recursively and falls back to a
 * fixed message when conversion throws; escapeJson does the string escaping for both map keys and
 * string values.
 */
package ru.telvolin.analytics.sdk;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class JsonKt {

    /**
     * An empty batch returns Unit without calling the lambda. Otherwise a COROUTINE_SUSPENDED
     * result is handed back so the caller suspends too, and any other result is replaced by Unit.
     */
    public static final Object whenNotEmpty(final ArrayList eventsBatch, final Function2 sendBatchTransactionLambda, final Continuation t) {
        if (!eventsBatch.isEmpty()) {
            Object result = sendBatchTransactionLambda.invoke(eventsBatch, t);
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds JSON by hand: lists and maps recurse, numbers and booleans go in bare, everything
     * else is quoted with toString, and quotes, backslashes and control characters inside it are escaped.
     */
    public static final String toJson(Object item) {
        String json;
        try {
            if (item instanceof List) {
                Iterable items = (Iterable) item;
                ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (Object element : items) {
                    destination.add(toJson(element));
                }
                // Limit -1 means no truncation, so the "..." text is never added; elements are
                // joined by a comma and a space.
                json = CollectionsKt.joinToString(destination, ", ", "[", "]", -1, "...", null);
            } else if (item instanceof Map) {
                Map map = (Map) item;
                ArrayList destination = new ArrayList<>(map.size());
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    String value = toJson(entry.getValue());
                    // Keys go through String.valueOf, so a null key becomes "null" and numeric
                    // keys are quoted. A map a→[1, x], b→true gives {"a":[1, "x"], "b":true}, in
                    // the map's iteration order.
                    destination.add("\"" + escapeJson(String.valueOf(key)) + "\":" + value);
                }
                json = CollectionsKt.joinToString(destination, ", ", "{", "}", -1, "...", null);
            } else {
                // A null item matches none of these types and becomes the quoted text "null", not
                // a JSON null.
                json = item instanceof String ? "\"" + escapeJson((String) item) + '"'
                        : ((item instanceof Number ? true : item instanceof Boolean) ? item.toString() : "\"" + escapeJson(String.valueOf(item)) + "\"");
            }
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
            // The innermost toJson whose work throws catches the Throwable, so only that element
            // becomes this message, placed unquoted in its parent's text.
            json = item + " not convert to String";
        }

        return json;
    }

    private static String escapeJson(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

}
