package ru.telvolin.analytics.sdk;

public interface EventProcessor {

    Object process(GetAppSetIdContinuation t);

}
