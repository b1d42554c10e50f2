package ru.melrivio.data.model;

import java.util.List;

/**
 * The creatives, error and impression lists are each exposed with a getter and a setter.
 */
public interface VastAd {
    List<LinearAd> getCreatives();

    List<String> getError();

    List<String> getImpressions();

    void setCreatives(List<LinearAd> list);

    void setError(List<String> list);

    void setImpressions(List<String> list);
}
