package ru.telvolin.analytics.sdk

/** A crash report read back from its file in filesDir (keys ma_cr_ts, ma_cr_sid, ma_cr_dev_sc; the file name). */
data class CrashData(
    val timeStamp: String?,
    val sessionId: String?,
    val counter: Int?,
    val crashPath: String,
    val rawStacktrace: String
)
