/*
 * Declares the app's Room database as an abstract class: Room supplies the concrete subclass that
 * implements each of the ten DAO getters below. Callers reach every table through these accessors
 * on the database object rather than constructing DAOs themselves.
 */
package ru.telvolin.analytics.sdk2.persistence;

import androidx.room.RoomDatabase;

import ru.telvolin.analytics.sdk2.AppDao;
import ru.telvolin.analytics.sdk2.CacheDao;
import ru.telvolin.analytics.sdk2.ConfigDao;
import ru.telvolin.analytics.sdk2.DeviceDao;
import ru.telvolin.analytics.sdk2.EventDao;
import ru.telvolin.analytics.sdk2.LogDao;
import ru.telvolin.analytics.sdk2.MetricDao;
import ru.telvolin.analytics.sdk2.SessionDao;
import ru.telvolin.analytics.sdk2.StatsDao;
import ru.telvolin.analytics.sdk2.TaskDao;

public abstract class AnalyticsDatabase extends RoomDatabase {
    /**
     * Each getter stays abstract so the generated subclass can return its own DAO implementation;
     * a new DAO needs another getter here.
     */
    public abstract TaskDao getTaskDao();
    public abstract EventDao getEventDao();
    public abstract DeviceDao getDeviceDao();
    public abstract ConfigDao getConfigDao();
    public abstract MetricDao getMetricDao();
    public abstract StatsDao getStatsDao();
    public abstract AppDao getAppDao();
    public abstract CacheDao getCacheDao();
    public abstract LogDao getLogDao();
    public abstract SessionDao getSessionDao();
}
