package ru.melrivio.domain.interactor;

import collections.A_2;

import hc.c_2;

import ru.melrivio.data.model.InternalAdRequest;
import ru.melrivio.domain.listener.AdsLoadListener;

/**
 * Loads ads for a request; results go to the listener, and a suspending call may return the
 * coroutine-suspended marker.
 */
public interface LoadAds {

    Object exec(
            final InternalAdRequest request,
            final AdsLoadListener listener,
            c_2<? super A_2> continuation
    );

}
