package app.links

import F8.WelritecToken
import O2.Failure2
import O2.Success
import app.billing.auth.AppBillingAuth
import serialization2.Index

class CodeFetchCoroutine(
    private val index: Index,
    private val request: AppBillingAuth,
) {
    /**
     * Returns the fetched token, or null when the fetch fails; no failure detail reaches the
     * caller.
     */
    public suspend fun run(): WelritecToken? {
        val response = index.fetchToken(request.authId, request.authHash)
        // Wrap a fetched token string, pass failures through unchanged
        val result = when (response) {
            is Success -> Success(WelritecToken(response.value as String))
            is Failure2 -> response
        }
        // Only Success carries a WelritecToken here, so the cast holds.
        return when (result) {
            is Success -> result.value as WelritecToken
            is Failure2 -> null
        }
    }
}
