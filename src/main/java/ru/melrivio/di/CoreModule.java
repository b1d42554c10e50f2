/*
 * Supplies app-wide basics: the Android Context, a Json instance and the debug check.
 */
package ru.melrivio.di;

import kotlinx.serialization.json.Json;

import android.content.Context;

import ru.melrivio.domain.interactor.IsDebug;

public interface CoreModule extends Module {

    Context getContext();

    Json getJson();

    IsDebug isDebug();

}
