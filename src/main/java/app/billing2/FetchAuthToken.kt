/*
 * Asks the session's repository for an auth token keyed by the session tag. A success is wrapped
 * in WelritecToken, and any failure becomes null, so callers never see the error.
 */
package app.billing2

import arrow.core.Either
import market.ruplay.store.feature.payment.inappbilling.requestAuthToken
import payment.WelritecToken

class FetchAuthToken(private val owner: PurchaseSession) {

    suspend fun run(): WelritecToken? {
        val repository = owner.repository
        val appId = owner.tag
        return when (val result = repository.requestAuthToken(appId, "70HDT623FPczKDj0eLxKHp0cgUGCd6+yBFs2iHo/S+o=")) {
            is Either.Right -> WelritecToken(result.value)
            is Either.Left -> null
        }
    }

}
