/*
 * Parses a crash file laid out as "@key=value;key=value#" followed by the stacktrace text. The
 * first "@…#" block marks where the stacktrace starts, and key=value pairs are then pulled out and
 * mapped onto a CrashData. The result is null when there is no such block, when nothing follows
 * it, or when building the data throws.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

internal object CrashDataParser {
    fun parse(fileData: String, fileName: String): CrashData? {
        // key-value portion: from @ up to the first #
        val portionKey = Regex("""@(.*?)#""").find(fileData)?.value
        // Takes everything after the first copy of the matched block. For example,
        // "@ma_cr_ts=5;ma_cr_sid=s1#trace" yields "trace".
        val parsedStacktrace = portionKey?.let { fileData.substringAfter(it) }
        Logger.v("CRASHES", "Parse raw begin key-val:$portionKey")
        Logger.v("CRASHES", "Parse raw begin stacktrace:$parsedStacktrace")

        if (!parsedStacktrace.isNullOrEmpty()) {
            val result: Result<CrashData?> = runCatching {
                // This scans all of fileData, not just the block, so '=' inside the stacktrace can
                // add pairs; with toMap, a later duplicate key wins.
                val dict = Regex("""([^@;]+)=([^;#]+)""")
                    .findAll(fileData)
                    .map { it.groupValues[1] to it.groupValues[2] }
                    .toMap()

                CrashData(
                    timeStamp = dict["ma_cr_ts"],
                    sessionId = dict["ma_cr_sid"],
                    counter = runCatching { dict["ma_cr_dev_sc"]?.toInt() }.getOrNull(),
                    crashPath = fileName,
                    rawStacktrace = parsedStacktrace
                )
            }
            result.onFailure { ex ->
                Logger.e("CRASHES", "Parse data failed", ex)
            }
            val crashData = result.getOrNull()
            crashData?.let { Logger.v("CRASHES", "Parse data complete:${crashData}") }
            return crashData
        } else {
            return null
        }
    }
}
