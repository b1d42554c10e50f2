package api

/** What every payment-server answer carries besides its body: the trace id. */
data class ResponseMeta(val traceId: String?)
