/*
 * Lets code handle any kind of ad item through its ElsatorInfo alone.
 */
package ru.melrivio.data.model

import ru.melrivio.ads.common.ElsatorInfo

/**
 * Every ad item exposes its info object.
 */
interface AdItem {
    val info: ElsatorInfo
}
