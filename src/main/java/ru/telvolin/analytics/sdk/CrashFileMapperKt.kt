/*
 * Turns crash report files into error events: readCrashFile reads one file and passes its text and
 * file name to CrashDataParser, returning null when nothing was read, and toErrorEvents maps each
 * parsed crash to an "error_tracking" event with its stack trace and crash path.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.events.contract.ETypeInternal
import ru.telvolin.analytics.sdk.logger.Logger
import java.io.File

fun File.readCrashFile(): CrashData? {
    Logger.d("CRASHES", "Read from file:${this.name} begin")
    val data = FileUtils.readFile(this)
    Logger.d("CRASHES", "Read from file complete, data:$data")
    if (data != null) {
        return CrashDataParser.parse(data, name)
    }
    return null
}

/**
 * Missing fields fall back to defaults: no timestamp gives the current time, no session id an
 * empty string, and no counter 0.
 */
fun List<CrashData>.toErrorEvents(): List<InternalEvent> {
    return this.map { crashData ->
        InternalEvent(InternalMmEvent(
            timestamp = crashData.timeStamp ?: IsoTimeFormatter.formatIsoTimestamp(),
            event = "error_tracking",
            eventType = ETypeInternal.Error().value,
            stackTrace = crashData.rawStacktrace,
            contentObject = hashMapOf("ma_cr_fn" to crashData.crashPath)
        ), InternalMeta(session = InternalMetaSession((crashData.sessionId ?: ""), (crashData.counter ?: 0).toLong())))
    }
}
