/*
 * Converts public Event2 objects into InternalEvent by building an InternalMmEvent whose name,
 * type, title and content map depend on the subtype. MtsEvent gets a large keyed map built from
 * its fields. ScreenEvent and CustomEvent carry only their custom dimensions. ErrorEvent adds
 * message and stack trace text, and any other subtype becomes a placeholder.
 */
package ru.telvolin.analytics.sdk

import java.io.PrintWriter
import java.io.StringWriter
import ru.telvolin.analytics.sdk.events.contract.ETypeInternal
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EName

/**
 * Screen becomes the fixed name "scrn" and Custom passes its own value through; any other subtype
 * is logged and still falls back to its value, so it is reported but not dropped.
 */
private fun toEventNameString(name: EName): String {
    return when (name) {
        is EName.Screen -> "scrn"
        is EName.Custom -> name.value
        else -> {
            Logger.v("TRACKER", "Unsupported Event2.EName:${name::class.java.simpleName}")
            name.value
        }
    }
}

/**
 * The else branch gives every subtype a result, so an unhandled Event2 subtype yields a
 * placeholder event instead of failing.
 */
internal fun Event2.toTrackerEvent(): InternalEvent {
    return when (val event = this) {

        is Event2.MtsEvent -> {
            // Only an EName.Screen gets the Screen type; Custom and every other name get Default,
            // matching the "scrn" name chosen for screens.
            InternalEvent(InternalMmEvent(
                event = toEventNameString(event.eventName),
                eventType = when (event.eventName) {
                    is EName.Screen -> ETypeInternal.Screen().value
                    is EName.Custom -> ETypeInternal.Default().value
                    else -> ETypeInternal.Default().value
                },
                title = event.screenName,
                contentObject = HashMap<String, Any?>().apply {
                    // Custom dimensions go in first, so the fixed keys set below overwrite any
                    // dimension with the same name; for example, a dimension "Region" is replaced
                    // by event.region.
                    putAll(event.customDimensions)
                    set("ClientID", event.clientId)
                    set("mclientID", event.mClientId)
                    set("TimeStamp", event.timeStamp)
                    set("ScreenName", event.screenName)
                    set("EventName", event.eventName.value)
                    set("EventLabel", event.eventLabel)
                    set("EventCategory", event.eventCategory)
                    set("InteractionType", event.interactionType.value)
                    set("EventAction", event.eventAction.value)
                    set("TouchPoint", event.touchPoint.value)
                    set("SessionID", event.sessionId)
                    set("HitID", event.hitId)
                    set("ProjectName", event.projectName)
                    set("CurrentTariff", event.currentTariff.value)
                    set("AppTheme", event.appTheme.value)
                    set("Region", event.region)

                    // From here, optional fields are written through let, and wrapped ones are
                    // checked on their inner value, so a null leaves the key out of the map
                    // instead of storing null.
                    event.eventContent?.let { set("EventContent", it) }
                    event.eventContext?.let { set("EventContext", it) }
                    // EventValue is stored as an Int, converted with toInt().
                    event.eventValue?.let { set("EventValue", it.toInt()) }
                    event.buttonLocation.value?.let { set("ButtonLocation", it) }
                    event.appsflyerID?.let { set("AppsFlyerID", it) }
                    set("UserID", event.userId)
                    set("CurrentTariff", event.currentTariff.value)
                    event.grClientId?.let { set("GRClientID", it) }
                    event.grId?.let { set("GRID", it) }
                    event.aId?.let { set("AdvertID", it) }
                    event.dId?.let { set("DeviceID", it) }
                    event.userAuth.value?.let { set("UserAuth", it) }
                    set("CurrentTariff", event.currentTariff.value)

                    event.filterName?.let { set("FilterName", it) }
                    event.productName?.let { set("ProductName", it) }
                    event.productId?.let { set("ProductId", it) }

                    // These keys, like abName and abVariant below, start with a lower-case letter,
                    // unlike the other keys.
                    event.funnelName?.let { set("funnelName", it) }
                    event.funnelStep?.let { set("funnelStep", it) }

                    event.formId?.let { set("FormID", it) }
                    event.formOrderId?.let { set("FormOrderId", it) }

                    event.multiAccountType.value?.let { set("MultiAccountType", it) }
                    event.accountType.value?.let { set("AccountType", it) }

                    event.bannerName?.let { set("BannerName", it) }
                    event.bannerId?.let { set("BannerId", it) }

                    event.abName?.let { set("abName", it) }
                    event.abVariant?.let { set("abVariant", it) }

                    event.paymentType.value?.let { set("PaymentType", it) }
                    event.deliveryType.value?.let { set("DeliveryType", it) }

                    event.eventPosition?.let { set("EventPosition", it) }

                    event.eventProductPromoLabel.value?.let { set("EventProductPromoLabel", it) }
                    event.eventProductAvailable.value?.let { set("EventProductAvailability", it) }
                    event.eventProductDeliveryTerms.value?.let { set("EventProductDeliveryTerms", it) }

                    event.eco.value?.let { set("Eco", it) }

                    event.profileType?.let { set("ProfileType", it) }

                    event.productCategory.value?.let { set("ProductCategory", it) }
                }
            ))
        }

        is Event2.ScreenEvent -> {
            // Screen events always get the Screen type and forward their name, title and custom
            // dimensions, with no standard keys added.
            InternalEvent(
                InternalMmEvent(
                event = event.eventName,
                eventType = ETypeInternal.Screen().value,
                title = event.screenName,
                contentObject = HashMap<String, Any?>().apply {
                    putAll(event.customDimensions)
                }
            ))
        }

        is Event2.CustomEvent -> {
            InternalEvent(
                InternalMmEvent(
                event = event.eventName,

                eventType = if (event.eventName.lowercase() == "scrn") {
                    ETypeInternal.Screen().value
                } else {
                    ETypeInternal.Default().value
                },
                title = event.screenName,
                contentObject = HashMap<String, Any?>().apply {
                    putAll(event.customDimensions)
                }
            ))
        }

        is Event2.ErrorEvent -> {
            val throwable = event.throwable
            val errMsg = event.errMsg
            // Error message followed by the stack trace of the throwable, null when neither is present
            val errorContent = if (throwable == null && errMsg.isNullOrEmpty()) {
                null
            } else {
                val stringWriter = StringWriter()
                // The message is written first and the stack trace is appended right after it with
                // no separator, so a message alone still gives content.
                if (!errMsg.isNullOrEmpty()) {
                    stringWriter.append(errMsg)
                }
                val printWriter = PrintWriter(stringWriter)
                // If printing or flushing throws, runCatching turns it into a null result, so the
                // whole content, message included, is lost and the stack trace field ends up
                // empty.
                val result = runCatching {
                    throwable?.printStackTrace(printWriter)
                    printWriter.flush()
                    stringWriter.buffer?.toString()
                }
                // The close call sits outside runCatching, so the writer is closed on both the
                // success and the failure path.
                printWriter.close()
                result.getOrNull()
            }
            // Error events use the fixed name "error_tracking" and the CustomError type; null
            // content becomes an empty stack trace string.
            InternalEvent(
                InternalMmEvent(
                event = "error_tracking",
                eventType = ETypeInternal.CustomError().value,
                title = event.screenName,
                stackTrace = errorContent ?: "",
                contentObject = HashMap<String, Any?>().apply {
                    putAll(event.customDimensions)
                }
            ))
        }

        else -> {
            // Unknown subtypes are logged and sent as a generic "event" with the Default type, no
            // title, and a map holding only the subtype's simple class name.
            Logger.v("TRACKER", "Unsupported Event2:${event::class.java.simpleName}")
            InternalEvent(
                InternalMmEvent(
                event = "event",
                eventType = ETypeInternal.Default().value,
                contentObject = HashMap<String, Any?>().apply {
                    set("unsupported_event_type", event::class.java.simpleName)
                }
            ))
        }
    }
}
