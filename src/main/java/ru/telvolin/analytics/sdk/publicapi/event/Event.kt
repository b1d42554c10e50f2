/*
 * Declares a closed family of immutable analytics event records. Because the interface is sealed,
 * its only direct subtypes are the four data classes below, so a `when` over an Event can be
 * exhaustive without an else branch. Each subtype carries a string-keyed customDimensions map,
 * which defaults to empty.
 */
package ru.telvolin.analytics.sdk.publicapi.event

import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.AccountType
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.AppTheme
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.AuthType
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.ButtonLocation
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.CurrentTariff
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.DeliveryType
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.EAction
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.EName
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.EPAvailability
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.EPDT
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.EPPL
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.Eco
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.InteractionType
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.MAccountType
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.PaymentType
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.PrCat
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.TouchPoint

/**
 * Every subtype is a data class, so events compare by value, and copy() can derive a variant that
 * changes only the named fields.
 */
sealed interface Event {

    /**
     * Every parameter has a default, so CustomEvent() is valid and holds an empty name, an empty
     * screen name and no dimensions.
     */
    data class CustomEvent(
        val eventName: String = "",
        val screenName: String = "",
        val customDimensions: Map<String, Any> = emptyMap()
    ) : Event

    /**
     * This has the same fields as CustomEvent, but screenName has no default and must be passed;
     * eventName may still be left as an empty string.
     */
    data class ScreenEvent(
        val eventName: String = "",
        val screenName: String,
        val customDimensions: Map<String, Any> = emptyMap()
    ) : Event

    /**
     * Both errMsg and throwable are optional, so an instance may carry neither. throwable takes
     * part in equals and hashCode, and Throwable compares by identity, so two events holding
     * different exception objects are unequal even when their messages match.
     */
    data class ErrorEvent(
        val errMsg: String = "",
        val throwable: Throwable? = null,
        val screenName: String = "",
        val customDimensions: Map<String, Any> = emptyMap()
    ) : Event

    /**
     * Seven parameters have no default: mClientId, sessionId, hitId, timeStamp, projectName,
     * screenName and eventName. Typed defaults such as InteractionType.NonInteractions() are
     * evaluated on each construction, giving a new object every time. clientId, userId and region
     * default to an empty string rather than null, unlike most optional strings here.
     */
    data class MtsEvent(
        val eventCategory: String = "",
        val eventLabel: String = "",
        val eventContent: String? = null,
        val eventContext: String? = null,
        val eventValue: Int? = null,
        val interactionType: InteractionType = InteractionType.NonInteractions(),
        val touchPoint: TouchPoint = TouchPoint.App(),
        val buttonLocation: ButtonLocation = ButtonLocation.Nullable(),
        val eventAction: EAction = EAction(),
        val clientId: String = "",
        val mClientId: String,
        val sessionId: String,
        val hitId: String,
        val timeStamp: String,
        val userId: String = "",
        val grClientId: String? = null,
        val grId: String? = null,
        val aId: String? = null,
        val dId: String? = null,
        val userAuth: AuthType = AuthType.NotAuth(),
        val projectName: String,
        val filterName: String? = null,
        val productName: String? = null,
        val productId: String? = null,
        val funnelName: String? = null,
        val funnelStep: String? = null,
        val formId: String? = null,
        val formOrderId: String? = null,
        val multiAccountType: MAccountType = MAccountType.Nullable(),
        val accountType: AccountType = AccountType.Nullable(),
        val bannerName: String? = null,
        val bannerId: String? = null,
        val region: String = "",
        val abName: String? = null,
        val abVariant: String? = null,
        val currentTariff: CurrentTariff = CurrentTariff.Null(),
        val paymentType: PaymentType = PaymentType.Nullable(),
        val deliveryType: DeliveryType = DeliveryType.Nullable(),
        val eventPosition: String? = null,
        val eventProductPromoLabel: EPPL = EPPL.Nullable(),
        val eventProductAvailable: EPAvailability = EPAvailability.Nullable(),
        val eventProductDeliveryTerms: EPDT = EPDT.Nullable(),
        val appTheme: AppTheme = AppTheme.Light(),
        val eco: Eco = Eco.Nullable(),
        val profileType: String? = null,
        val productCategory: PrCat = PrCat.Nullable(),
        val appsflyerID: String? = null,
        val screenName: String,
        val eventName: EName,
        val customDimensions: Map<String, Any> = emptyMap()
    ) : Event
}
