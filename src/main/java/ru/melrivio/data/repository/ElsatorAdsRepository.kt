/*
 * Fetches one server ad for an internal request, wrapped in a Result.
 */
package ru.melrivio.data.repository

import ru.melrivio.data.entity.ElsatorAd
import ru.melrivio.data.model.InternalAdRequest

/**
 * The Result may arrive later, after the call suspends.
 */
interface ElsatorAdsRepository {
    suspend fun load(request: InternalAdRequest): Result<ElsatorAd>
}
