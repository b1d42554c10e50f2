/*
 * Maps each Event subtype to an InternalMmEvent wrapped in InternalEvent. Custom events get the
 * screen type when their name is "scrn" in any letter case, and the default type otherwise. Screen
 * events always get the screen type. Errors get the fixed name "error_tracking" and a trace text.
 * Mts events copy their many fields into the content map. Every branch first copies
 * customDimensions into a new HashMap, so a later explicit put with the same key replaces that
 * dimension.
 */
package ru.telvolin.analytics.sdk

import java.io.PrintWriter
import java.io.StringWriter
import java.util.HashMap
import ru.telvolin.analytics.sdk.events.contract.ETypeInternal
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.EName

/**
 * Преобразует события клиента во внутренний формат
 */
fun Event.toEventData(): InternalEvent = when (this) {
    is Event.CustomEvent -> eventName
        .let { eventName ->
            InternalMmEvent(
                event = eventName,
                eventType = when (eventName.lowercase()) {
                    "scrn" -> ETypeInternal.Screen().value
                    else -> ETypeInternal.Default().value
                },
                title = this.screenName,
                contentObject = HashMap<String, Any?>()
                    .apply { customDimensions.let(this::putAll) }
            )
        }
        .let(::InternalEvent)

    is Event.ScreenEvent -> InternalMmEvent(
            event = this.eventName,
            eventType = ETypeInternal.Screen().value,
            title = this.screenName,
            contentObject = HashMap<String, Any?>()
                .apply { customDimensions.let(this::putAll) }
        )
        .let(::InternalEvent)

    is Event.ErrorEvent -> InternalMmEvent(
        event = "error_tracking",
        eventType = ETypeInternal.CustomError().value,
        title = this.screenName,
        stackTrace = this.throwable.let { throwable ->
                when {
                    // Trace text is built only when there is a throwable or a non-empty message;
                    // otherwise this yields null and the elvis below turns it into "". For
                    // example, errMsg "timeout" with no throwable gives "timeout".
                    throwable != null || !this.errMsg.isNullOrEmpty() -> StringWriter().let { sw ->
                        errMsg?.takeIf(String::isNotEmpty)?.let { sw.append(it) }

                        // The message is written first, and the stack trace is appended straight
                        // after it in the same writer with no separator between them.
                        PrintWriter(sw).let { pw ->
                            runCatching {
                                // If printing or reading the buffer throws, runCatching captures
                                // it, getOrNull returns null, and the field falls back to "".
                                throwable?.printStackTrace(pw)
                                pw.flush()
                                sw.buffer?.toString()
                            }.also {
                                // also runs on both success and failure, so the PrintWriter is
                                // closed either way; the string has already been captured, so
                                // closing does not affect it.
                                pw.close()
                            }
                        }.getOrNull()
                    }

                    else -> null
                }
            } ?: "",
        contentObject = HashMap<String, Any?>()
            .apply { customDimensions.let(this::putAll) }
    )
        .let(::InternalEvent)

    is Event.MtsEvent -> eventName
        .let { eventName ->
            InternalMmEvent(
                event = when(eventName) {
                    is EName.Screen -> "scrn"
                    is EName.Custom-> eventName.value
                },
                eventType = when (eventName) {
                    is EName.Screen -> ETypeInternal.Screen().value
                    is EName.Custom -> ETypeInternal.Default().value
                },
                title = screenName,
                contentObject = HashMap<String, Any?>().apply {
                    // Dimensions go in first, so any fixed key below, such as "Region", overrides
                    // a dimension with the same name.
                    customDimensions.let(this::putAll)

                    // These fixed keys are always put, even when their value is null, because the
                    // map is declared to accept null values.
                    put("ClientID", this@toEventData.clientId)
                    put("mclientID", this@toEventData.mClientId)
                    put("TimeStamp", this@toEventData.timeStamp)
                    put("ScreenName", this@toEventData.screenName)
                    put("EventName", eventName.value)
                    put("EventLabel", this@toEventData.eventLabel)
                    put("EventCategory", this@toEventData.eventCategory)
                    put("InteractionType", interactionType.value)
                    put("EventAction", eventAction.value)
                    put("TouchPoint", this@toEventData.touchPoint.value)
                    put("SessionID", this@toEventData.sessionId)
                    put("HitID", this@toEventData.hitId)
                    put("ProjectName", this@toEventData.projectName)
                    put("CurrentTariff", this@toEventData.currentTariff.value)
                    put("AppTheme", this@toEventData.appTheme.value)
                    put("Region", this@toEventData.region)

                    // From here on, most keys are added only when the value is non-null, so a
                    // missing field leaves no key at all rather than a null entry.
                    this@toEventData.eventContent?.let { put("EventContent", it) }
                    this@toEventData.eventContext?.let { put("EventContext", it) }
                    // EventValue is stored as the Int that toInt gives, not as the field's
                    // original value.
                    this@toEventData.eventValue?.toInt()?.let { put("EventValue", it) }
                    // For wrapper fields like this one, the key is skipped when the wrapped value
                    // is null, even though the wrapper itself is present.
                    this@toEventData.buttonLocation.value?.let { put("ButtonLocation", it) }
                    this@toEventData.appsflyerID?.let { put("AppsFlyerID", it) }
                    // UserID is the exception in this block: it is put unconditionally, even when
                    // null.
                    put("UserID", this@toEventData.userId)
                    this@toEventData.grClientId?.let { put("GRClientID", it) }
                    this@toEventData.grId?.let { put("GRID", it) }
                    this@toEventData.aId?.let { put("AdvertID", it) }
                    this@toEventData.dId?.let { put("DeviceID", it) }
                    this@toEventData.userAuth.value?.let { put("UserAuth", it) }
                    this@toEventData.filterName?.let { put("FilterName", it) }
                    this@toEventData.productName?.let { put("ProductName", it) }
                    this@toEventData.productId?.let { put("ProductId", it) }
                    this@toEventData.funnelName?.let { put("funnelName", it) }
                    this@toEventData.funnelStep?.let { put("funnelStep", it) }
                    this@toEventData.formId?.let { put("FormID", it) }
                    this@toEventData.formOrderId?.let { put("FormOrderId", it) }
                    this@toEventData.multiAccountType.value?.let { put("MultiAccountType", it) }
                    this@toEventData.accountType.value?.let { put("AccountType", it) }
                    this@toEventData.bannerName?.let { put("BannerName", it) }
                    this@toEventData.bannerId?.let { put("BannerId", it) }
                    this@toEventData.abName?.let { put("abName", it) }
                    this@toEventData.abVariant?.let { put("abVariant", it) }
                    this@toEventData.paymentType.value?.let { put("PaymentType", it) }
                    this@toEventData.deliveryType.value?.let { put("DeliveryType", it) }
                    this@toEventData.eventPosition?.let { put("EventPosition", it) }
                    this@toEventData.eventProductPromoLabel.value?.let { put("EventProductPromoLabel", it) }
                    // The key name differs from the property name here, so renaming the property
                    // does not change the key the output uses.
                    this@toEventData.eventProductAvailable.value?.let { put("EventProductAvailability", it) }
                    this@toEventData.eventProductDeliveryTerms.value?.let { put("EventProductDeliveryTerms", it) }
                    this@toEventData.eco.value?.let { put("Eco", it) }
                    this@toEventData.profileType?.let { put("ProfileType", it) }
                    this@toEventData.productCategory.value?.let { put("ProductCategory", it) }
                }
            )
        }.let(::InternalEvent)
}
