package app.analytics.events

/** Base of the app's analytics events: where it goes ([EventType] flags), its name, and a JSON or map payload. */
open class AnalyticsEvent(val eventType: Int, val eventName: String, val json: String?, val map: Map<String, Any?>?)
