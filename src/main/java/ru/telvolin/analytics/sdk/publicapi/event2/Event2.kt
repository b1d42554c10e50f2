/*
 * Models analytics events as one sealed interface with four implementing classes, so a when over
 * Event2 can cover them all without an else branch. MtsEvent carries a long fixed field set, most
 * of it defaulted, while CustomEvent, ScreenEvent and ErrorEvent carry only names or error
 * details. Each class also takes a customDimensions map for extra keys, and its Any value type
 * rules out null entries. The classes hold data only and have no methods, so no call order
 * applies.
 */
package ru.telvolin.analytics.sdk.publicapi.event2

import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.*
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AccountType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AppTheme
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AuthType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.ButtonLocation
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.CurrentTariff
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.DeliveryType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EAction
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EName
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EPAvailability
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EPDT
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EPPL
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.Eco
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.InteractionType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.MultiAccountType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.PaymentType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.PrCat
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.TouchPoint

/**
 * Sealed, so no implementation can be added outside this module and package, and adding a fifth
 * class makes existing exhaustive when expressions fail to compile.
 */
public sealed interface Event2 {
    /**
     * Seven parameters lack defaults (mClientId, sessionId, hitId, timeStamp, projectName,
     * screenName, eventName) and must be passed, while every other default expression is evaluated
     * again on each construction. Pass arguments by name, since the many neighbouring String
     * parameters would let a positional call silently swap values such as clientId and mClientId.
     * As a plain class, two events with the same fields are not equal, and it has no copy or
     * field-listing toString.
     */
    public class MtsEvent(
        public val eventCategory: String = "",
        public val eventLabel: String = "",
        public val eventContent: String? = null,
        public val eventContext: String? = null,
        public val eventValue: Int? = null,
        public val interactionType: InteractionType = InteractionType.NonInteractions(),
        public val touchPoint: TouchPoint = TouchPoint.App(),
        public val buttonLocation: ButtonLocation = ButtonLocationDefaults.nullable(),
        public val eventAction: EAction = EAction(),
        public val clientId: String = "",
        public val mClientId: String,
        public val sessionId: String,
        public val hitId: String,
        public val timeStamp: String,
        public val userId: String = "",
        public val grClientId: String? = null,
        public val grId: String? = null,
        public val aId: String? = null,
        public val dId: String? = null,
        public val userAuth: AuthType = AuthType.NotAuth(),
        public val projectName: String,
        public val filterName: String? = null,
        public val productName: String? = null,
        public val productId: String? = null,
        public val funnelName: String? = null,
        public val funnelStep: String? = null,
        public val formId: String? = null,
        public val formOrderId: String? = null,
        public val multiAccountType: MultiAccountType = MultiAccountTypeDefaults.nullable(),
        public val accountType: AccountType = AccountTypeDefaults.nullable(),
        public val bannerName: String? = null,
        public val bannerId: String? = null,
        public val region: String = "",
        public val abName: String? = null,
        public val abVariant: String? = null,
        public val currentTariff: CurrentTariff = CurrentTariff.Null(),
        public val paymentType: PaymentType = PaymentTypeDefaults.nullable(),
        public val deliveryType: DeliveryType = DeliveryTypeDefaults.nullable(),
        public val eventPosition: String? = null,
        public val eventProductPromoLabel: EPPL = EPPLDefaults.nullable(),
        public val eventProductAvailable: EPAvailability = EPAvailabilityDefaults.nullable(),
        public val eventProductDeliveryTerms: EPDT = EPDTDefaults.nullable(),
        public val appTheme: AppTheme = AppTheme.empty,
        public val eco: Eco = EcoDefaults.nullable(),
        public val profileType: String? = null,
        public val productCategory: PrCat = PrCatDefaults.nullable(),
        public val appsflyerID: String? = null,
        public val screenName: String,
        public val eventName: EName,
        // CustomDims
        public val customDimensions: Map<String, Any> = emptyMap(),
    ) : Event2

    /**
     * Every parameter is defaulted, so CustomEvent() compiles and yields empty names and no
     * dimensions.
     */
    public class CustomEvent(
        public val eventName: String = "",
        public val screenName: String = "",
        // CustomDims
        public val customDimensions: Map<String, Any> = emptyMap(),
    ) : Event2

    /**
     * Unlike CustomEvent, screenName has no default, so a screen event must name its screen, while
     * eventName may stay empty.
     */
    public class ScreenEvent(
        public val eventName: String = "",
        public val screenName: String,
        // CustomDims
        public val customDimensions: Map<String, Any> = emptyMap(),
    ) : Event2

    /**
     * All four fields default, so neither errMsg nor throwable is required, and ErrorEvent() gives
     * an empty message with a null throwable.
     */
    public class ErrorEvent(
        public val errMsg: String = "",
        public val throwable: Throwable? = null,
        public val screenName: String = "",
        public val customDimensions: Map<String, Any> = emptyMap(),
    ) : Event2
}
