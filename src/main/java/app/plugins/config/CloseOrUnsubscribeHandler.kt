/*
 * Picks its job by variant: 0 closes target as an AppSerializer and returns Unit; any other value
 * returns target's Subscription value when p1 is Unsubscribed, else 0L.
 */
package app.plugins.config

import engine.AppSerializer
import subscription.Subscription
import subscription.SubscriptionState

class CloseOrUnsubscribeHandler(private val target: Any?, private val variant: Int) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return when (variant) {
            0 -> {
                (target as AppSerializer).close()
                Unit
            }
            else -> {
                if ((p1 as SubscriptionState) == SubscriptionState.Unsubscribed) (target as Subscription).value else 0L
            }
        }
    }
}
