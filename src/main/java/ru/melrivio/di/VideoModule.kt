package ru.melrivio.di

import android.content.Context
import n5.b_2
import n5.r_2
import n5.u_2
import o4.c_2
import ru.melrivio.player.ExoPlayerSQLiteOpenHelper
import ru.melrivio.util.extension.Extensions
import ru.melrivio.util.extension.getCacheDir

/**
 * Both members are lazy, so the database and cache are opened once and shared.
 */
fun VideoModule(): VideoModule = object : VideoModule {

    override val databaseProvider: o4.b_2 by lazy {
        c_2(ExoPlayerSQLiteOpenHelper(context = Extensions.get<Context>(Context::class)))
    }

    // The cache opens its database through databaseProvider, so that provider is initialized
    // first.
    override val cache: b_2 by lazy {
        u_2(
            getCacheDir(Extensions.get<Context>(Context::class)),
            r_2(),
            databaseProvider
        )
    }
}
