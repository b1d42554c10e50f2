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
     * This returns the PreferenceStore. The method names do not follow the DAO types they return,
     * so pick a method by its return type.
     */
    public abstract PreferenceStore cacheDao();

    /**
     * Returns CommonEventDao.
     */
    public abstract CommonEventDao eventDao();

    /**
     * Returns SessionConfigDao.
     */
    public abstract SessionConfigDao fingerprintDao();

    /**
     * Returns EmitterConfigDao.
     */
    public abstract EmitterConfigDao errorDao();

    /**
     * Returns EmitterStateDao.
     */
    public abstract EmitterStateDao screenDao();

    /**
     * Returns ErrorEventDao.
     */
    public abstract ErrorEventDao sessionDao();

    /**
     * Returns SessionEntityDao.
     */
    public abstract SessionEntityDao deletedEventDao();

    /**
     * Returns SessionWithRemovedEventDao.
     */
    public abstract SessionWithRemovedEventDao metricDao();
}
