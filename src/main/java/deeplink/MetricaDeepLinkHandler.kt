package deeplink

import metrica.MetricaEventSender

/** What DeepLinkActivity reports a notification's link to: the app's analytics event sender. */
class MetricaDeepLinkHandler(val eventSender: MetricaEventSender)
