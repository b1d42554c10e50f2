package ru.melrivio.data.repository;

import android.content.Context;

import results.Result;

import coroutines.Continuation;

import java.util.List;

import ru.melrivio.data.model.AdItem;

/**
 * One loader per ad format, each taking the ad items to load.
 */
public interface InternalAdsRepository {
    Object loadBanner_BWLJW6A(List<? extends AdItem> list, Context context, int i, Continuation<? super Result> continuation);

    Object loadInstream_gIAlu_s(List<? extends AdItem> list, Continuation<? super Result> continuation);

    Object loadInterstitial_0E7RQCE(List<? extends AdItem> list, Context context, Continuation<? super Result> continuation);

    /**
     * The only loader without a continuation or context parameter.
     */
    Object loadNative_IoAF18A(List<? extends AdItem> list);

    Object loadRewarded_0E7RQCE(List<? extends AdItem> list, Context context, Continuation<? super Result> continuation);
}
