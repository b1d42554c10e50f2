/*
 * Abstract Room database for the SDK's storage: it extends RoomDatabase and declares one abstract
 * accessor for each DAO, so callers reach every table group only through a concrete subclass of
 * this class.
 */
package ru.telvolin.analytics.sdk.persistence;

import androidx.room.RoomDatabase;

import ru.telvolin.analytics.sdk.CommonEventDao;
import ru.telvolin.analytics.sdk.EmitterConfigDao;
import ru.telvolin.analytics.sdk.EmitterStateDao;
import ru.telvolin.analytics.sdk.ErrorEventDao;
import ru.telvolin.analytics.sdk.PreferenceStore;
import ru.telvolin.analytics.sdk.SessionConfigDao;
import ru.telvolin.analytics.sdk.SessionEntityDao;
import ru.telvolin.analytics.sdk.SessionWithRemovedEventDao;

/**
 * База данных аналитики, предоставляющая доступ к Dao-классам.
 */
public abstract class AnalyticsDatabase extends RoomDatabase {

    /**
     * Returns PreferenceStore.
     */
    public abstract PreferenceStore preferenceDao();

    /**
     * Accessor for the common-event DAO; like the others, it takes no arguments and is implemented
     * by the concrete subclass.
     */
    public abstract CommonEventDao commonEventDao();

    public abstract SessionConfigDao sessionConfigDao();

    public abstract EmitterConfigDao emitterConfigDao();

    public abstract EmitterStateDao emitterStateDao();

    public abstract ErrorEventDao errorEventDao();

    /**
     * Returns SessionEntityDao.
     */
    public abstract SessionEntityDao sessionEntityDao();

    /**
     * Accessor for the DAO named for sessions together with removed events.
     */
    public abstract SessionWithRemovedEventDao sessionWithRemovedEventDao();
}
