package ru.melrivio.data.model;

import ru.melrivio.ads.common.ElsatorInfo;

/**
 * Every ad item exposes its info object.
 */
public interface AdItem {
    ElsatorInfo getInfo();
}
