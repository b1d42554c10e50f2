package ru.melrivio.di;

import Tc.d_2;

import android.content.Context;

import ru.melrivio.domain.interactor.IsDebug;

/**
 * Core dependencies that every other module can draw on.
 */
public interface CoreModule extends Module {

    Context getContext();

    d_2 getJson();

    IsDebug isDebug();

}
