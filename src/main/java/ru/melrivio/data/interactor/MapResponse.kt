/*
 * Converts one server ad into ad items for a given ad type string.
 */
package ru.melrivio.data.interactor

import ru.melrivio.data.entity.ElsatorAd
import ru.melrivio.data.model.AdItem

/**
 * Maps one ad plus a string into a list of AdItem values.
 */
interface MapResponse {
    suspend fun exec(ad: ElsatorAd, adType: String): List<AdItem>
}
