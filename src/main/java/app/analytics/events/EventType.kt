/*
 * Powers of two, so destinations combine into one Int by bitwise or.
 */
package app.analytics.events

/** Destinations of an [AnalyticsEvent]; the events also pass the values 2 and 4 directly. */
object EventType {
    const val AMPLITUDE = 1
    const val METRICA = 2
    const val METRICA_SYSTEM = 4
    const val FIREBASE = 8
}
