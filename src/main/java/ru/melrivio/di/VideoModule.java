/*
 * Provides the ExoPlayer media Cache and the DatabaseProvider for video code.
 */
package ru.melrivio.di;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;

public interface VideoModule extends Module {

    Cache getCache();

    DatabaseProvider getDatabaseProvider();

}
