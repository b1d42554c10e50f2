/*
 * Provides one ExoPlayer media cache and its database per module, both created lazily on first
 * request. Building the cache opens the database provider.
 */
package ru.melrivio.di

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.DefaultDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import ru.melrivio.player.ExoPlayerSQLiteOpenHelper
import ru.melrivio.util.extension.Extensions
import ru.melrivio.util.extension.getCacheDir

fun VideoModule(): VideoModule = object : VideoModule {

    private val databaseProvider = lazy {
        DefaultDatabaseProvider(ExoPlayerSQLiteOpenHelper(context = Extensions.get<Context>(Context::class)))
    }

    // ExoPlayer allows one SimpleCache per folder at a time, so this instance must be reused
    // rather than rebuilt.
    private val cache = lazy {
        SimpleCache(
            getCacheDir(Extensions.get<Context>(Context::class)),
            NoOpCacheEvictor(),
            databaseProvider.value
        )
    }

    override fun getCache(): Cache = cache.value

    override fun getDatabaseProvider(): DatabaseProvider = databaseProvider.value
}
