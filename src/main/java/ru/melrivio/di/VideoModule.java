package ru.melrivio.di;

import n5.b_2;

/**
 * Dependencies for caching video data.
 */
public interface VideoModule extends Module {

    b_2 getCache();

    o4.b_2 getDatabaseProvider();

}
