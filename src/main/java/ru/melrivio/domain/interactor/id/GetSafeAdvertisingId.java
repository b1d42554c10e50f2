package ru.melrivio.domain.interactor.id;

import hc.c_2;

public interface GetSafeAdvertisingId {

    /**
     * Suspending call; the result is either the id string or the coroutine-suspended marker.
     */
    Object exec(c_2<? super String> continuation);
}
