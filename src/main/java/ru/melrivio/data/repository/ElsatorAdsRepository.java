package ru.melrivio.data.repository;

import results.Result;

import coroutines.Continuation;

import ru.melrivio.data.model.InternalAdRequest;

/**
 * Returns Object because the Result may arrive later through the continuation.
 */
public interface ElsatorAdsRepository {
    Object load_gIAlu_s(InternalAdRequest internalAdRequest, Continuation<? super Result> continuation);
}
