/*
 * eventType holds EventType bits that can be combined; for example, 1 or 2 gives 3 for the first
 * two destinations. The three shared events below go to METRICA alone and carry no payload.
 */
package app.analytics.events

/** Base of the app's analytics events: where it goes ([EventType] flags), its name, and a JSON or map payload. */
open class AnalyticsEvent(val eventType: Int, val eventName: String, val json: String?, val map: Map<String, Any?>?) {
    companion object {
        /** Sent once a login succeeds (app/login/LoginSubmitCoroutine.kt). */
        val LOGGED_IN = AnalyticsEvent(EventType.METRICA, "logged_in", null, null)

        /** Sent once a registration succeeds (app/register/StartupLoader.kt). */
        val REGISTRATION = AnalyticsEvent(EventType.METRICA, "registration", null, null)

        /** Sent once the e-mail is verified with its code (app/payments/tasks/SubmitCodeCoroutine.kt). */
        val EmailVerified = AnalyticsEvent(EventType.METRICA, "email_verified", null, null)
    }
}
