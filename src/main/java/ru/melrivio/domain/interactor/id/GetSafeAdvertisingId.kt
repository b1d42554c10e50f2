/*
 * Supplies the advertising id to its callers as a non-null String.
 */
package ru.melrivio.domain.interactor.id

interface GetSafeAdvertisingId {
    /**
     * Suspending call; the result is the id string.
     */
    suspend fun exec(): String
}
