/*
 * Holds metadata about the client, session and app, with empty or zero defaults for every field.
 */
package ru.telvolin.analytics.sdk

@Suppress("ConstructorParameterNaming")
data class InternalMeta(
    val clientId: String = "",
    val r: Long = 0L,
    val sr: String = "",
    val language: String = "",
    val session: InternalMetaSession = InternalMetaSession(),
    val appMeta: InternalAppMeta = InternalAppMeta(),
    val appStatic: InternalAppStatic = InternalAppStatic()
)
