/*
 * Pairs epoch millis with a zone. compareTo, equals and hashCode use only millis minus the zone's
 * raw offset, so two timestamps with different millis and zones can still be equal.
 */
package format

import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import text.StringUtils

class ZonedTimestamp(
    val millis: Long,
    val zone: TimeZone,
) : Comparable<ZonedTimestamp> {

    private val calendar by lazy(LazyThreadSafetyMode.NONE) {
        Calendar.getInstance(UTC).apply { timeInMillis = millis }
    }

    /**
     * The offset is cut to whole minutes. A raw offset of +3 h is 10_800_000 ms, and /60_000 gives
     * 180, so 10_800_000 is subtracted. Daylight saving is not part of rawOffset.
     */
    private val utcMillis: Long = millis - (zone.rawOffset / 60_000) * 60_000L

    override fun compareTo(other: ZonedTimestamp) = utcMillis.compareTo(other.utcMillis)

    override fun equals(other: Any?) = when {

        this === other -> true
        other is ZonedTimestamp -> utcMillis == other.utcMillis
        else -> false
    }

    override fun hashCode() = utcMillis.hashCode()

    /**
     * The fields come from millis read in UTC, not in zone. MONTH is zero-based, hence the +1.
     */
    override fun toString(): String {
        return "${calendar[Calendar.YEAR]}-" +
                "${StringUtils.padStart(2, (calendar[Calendar.MONTH] + 1).toString())}-" +
                "${StringUtils.padStart(2, (calendar[Calendar.DAY_OF_MONTH]).toString())} " +
                "${StringUtils.padStart(2, (calendar[Calendar.HOUR_OF_DAY]).toString())}:" +
                "${StringUtils.padStart(2, (calendar[Calendar.MINUTE]).toString())}:" +
                "${StringUtils.padStart(2, (calendar[Calendar.SECOND]).toString())}"
    }

    companion object {

        val UTC = SimpleTimeZone(0, "UTC")
    }
}
