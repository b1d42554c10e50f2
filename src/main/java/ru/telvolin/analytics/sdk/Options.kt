package ru.telvolin.analytics.sdk

/**
 * Connection state reported by [NetworkConnectionDataSource]: unknown (no permission to watch the
 * network), offline, Wi-Fi, cellular, or another transport.
 */
internal enum class Options { FirstOption, SecondOption, ThirdOption, FourthOption, FifthOption }
