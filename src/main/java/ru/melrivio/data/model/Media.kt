/*
 * A sealed interface that declares no members, so it serves only as a common marker type.
 */
package ru.melrivio.data.model

sealed interface Media
