package ru.telvolin.analytics.sdk;

import collections.A_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * JSON helpers and batch sending.
 */
public final class JsonKt {

    /**
     * An empty batch is skipped; otherwise the coroutine-suspended marker is passed on, and any
     * other result becomes Unit.
     */
    public static final Object whenNotEmpty(final ArrayList eventsBatch, final SendBatchLambda sendBatchTransactionLambda, final SendEventsContinuation t) {
        if (!eventsBatch.isEmpty()) {
            Object result = sendBatchTransactionLambda.invoke(eventsBatch, t);
            return result == ic.a_2.COROUTINE_SUSPENDED ? result : A_2.a;
        } else {
            return A_2.a;
        }
    }

    /**
     * Builds JSON by hand: lists and maps recurse, numbers and booleans go in bare, everything
     * else is quoted with toString, and quotes inside it are not escaped.
     */
    public static final String toJson(Object item) {
        String json;
        try {
            if (item instanceof List) {
                Iterable items = (Iterable) item;
                // 10 is the capacity to use when the size is unknown.
                ArrayList destination = new ArrayList<>(ec.q.c0(items, 10));
                for (Object element : items) {
                    destination.add(toJson(element));
                }
                json = ec.o_2.C0(destination, null, "[", "]", null, 57);
            } else if (item instanceof Map) {
                Map map = (Map) item;
                ArrayList destination = new ArrayList<>(map.size());
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    String value = toJson(entry.getValue());
                    // Map keys are quoted with toString, so a null key becomes "null".
                    destination.add("\"" + key + "\":" + value);
                }
                json = ec.o_2.C0(destination, null, "{", "}", null, 57);
            } else {
                json = item instanceof String ? "\"" + item + '"'
                        : ((item instanceof Number ? true : item instanceof Boolean) ? item.toString() : "\"" + item + "\"");
            }
        } catch (Throwable e) {
            dc.a_2.b(e);
            // On any failure it returns plain text, not JSON.
            json = item + " not convert to String";
        }

        return json;
    }

}
