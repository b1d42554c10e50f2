package ru.melrivio.data.model;

import ru.melrivio.mediation.AdParams;

/**
 * A request carries ad params and an int placement ID.
 */
public interface InternalAdRequest {
    AdParams getAdParams();

    int getPlacementId();
}
