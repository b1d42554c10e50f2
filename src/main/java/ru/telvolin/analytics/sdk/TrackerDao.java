package ru.telvolin.analytics.sdk;

import collections.Unit;
import coroutines.Continuation2;
import flow.DataFlow;

/**
 * Stores the tracker's session state and exposes it as an observable flow.
 */
public interface TrackerDao {
    Object saveTrackerState(SessionState sessionState, Continuation2<? super Unit> continuation);

    DataFlow observeTrackerState();
}
