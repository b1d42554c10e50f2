/*
 * Holds one analytics event's payload: time, name, type, title, link, stack trace and two maps of
 * extra content. equals and hashCode are written by hand, so two instances with the same eight
 * values are equal, with the maps compared by content. toString prints all eight values.
 */
package ru.telvolin.analytics.sdk

/**
 * An omitted timestamp is read from the clock when the instance is built, so two events built with
 * only defaults may not be equal.
 */
class InternalMmEvent(
    val timestamp: String = IsoTimeFormatter.formatIsoTimestamp(),
    val event: String = "",
    val eventType: String = "",
    val title: String = "",
    val crossLink: String = "",
    val stackTrace: String = "",
    val contentObject: java.util.HashMap<String, Any?> = HashMap(),
    val ecommerce: java.util.HashMap<String, Any?> = HashMap()
) {

    /**
     * Combines the same eight properties in the same order, starting from the timestamp's hash and
     * multiplying by 31 before adding each next one. The two maps are mutable, so changing one
     * after the event is stored in a hash set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + event.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + crossLink.hashCode()
        result = 31 * result + stackTrace.hashCode()
        result = 31 * result + contentObject.hashCode()
        result = 31 * result + ecommerce.hashCode()
        return result
    }

    override fun toString(): String {
        return "InternalMMEvent(timestamp=$timestamp, " +
                "event=$event, " +
                "eventType=$eventType, " +
                "title=$title, " +
                "crossLink=$crossLink, " +
                "stackTrace=$stackTrace, " +
                "contentObject=$contentObject, " +
                "ecommerce=$ecommerce)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalMmEvent) return false

        if (timestamp != other.timestamp) return false
        if (event != other.event) return false
        if (eventType != other.eventType) return false
        if (title != other.title) return false
        if (crossLink != other.crossLink) return false
        if (stackTrace != other.stackTrace) return false
        if (contentObject != other.contentObject) return false
        if (ecommerce != other.ecommerce) return false

        return true
    }
}
