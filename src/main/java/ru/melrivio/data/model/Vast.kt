/*
 * Pairs a VAST response's error strings with its list of ads.
 */
package ru.melrivio.data.model

data class Vast(val errors: List<String>, val ads: List<VastAd>)
