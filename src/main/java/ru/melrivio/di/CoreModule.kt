package ru.melrivio.di

import android.content.Context
import kotlinx.serialization.json.Json
import ru.melrivio.domain.interactor.IsDebug
import ru.melrivio.domain.interactor.IsDebugImpl

fun CoreModule(context: Context): CoreModule = object : CoreModule {

    override val context: Context = context

    // A new Json is built on each read. ignoreUnknownKeys and isLenient let extra or loosely
    // formatted response fields through; encodeDefaults writes default-valued fields into
    // requests.
    override val json: Json
        get() = Json {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = true
        }

    override val isDebug: IsDebug
        get() = IsDebugImpl()
}
