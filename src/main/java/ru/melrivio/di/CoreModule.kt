/*
 * Supplies the given Context, plus a new IsDebugImpl and a new Json on each call; the Json skips
 * unknown keys, accepts lenient input and writes default values.
 */
package ru.melrivio.di

import android.content.Context
import kotlinx.serialization.json.Json
import ru.melrivio.domain.interactor.IsDebug
import ru.melrivio.domain.interactor.IsDebugImpl

fun CoreModule(context: Context): CoreModule = object : CoreModule {

    override fun getContext(): Context = context

    override fun getJson(): Json =
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = true
        }

    override fun isDebug(): IsDebug =
        IsDebugImpl()
}
