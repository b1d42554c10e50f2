/*
 * Builds an AMPLITUDE event, user_login_registration_click, with a place parameter.
 */
package app.analytics.events

data class UserLoginClicked(
    val place:String
):AnalyticsEvent(
    EventType.AMPLITUDE,
    "user_login_registration_click",
    null,
    mapOf(
        "place" to place
    )
)
