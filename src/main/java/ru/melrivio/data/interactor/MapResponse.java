package ru.melrivio.data.interactor;

import coroutines.Continuation;

import java.util.List;

import ru.melrivio.data.entity.ElsatorAd;
import ru.melrivio.data.model.AdItem;

/**
 * Maps one ad plus a string into a list of AdItem values, delivered through the continuation.
 */
public interface MapResponse {
    Object exec(ElsatorAd elsatorAd, String str, Continuation<? super List<? extends AdItem>> continuation);
}
