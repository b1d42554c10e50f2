/*
 * Contract for reporting ad events to URLs, optionally with an ad number.
 */
package ru.melrivio.domain.interactor

interface SendEvent {
    fun exec(urls: List<String>, adNumber: Int? = null)
}
