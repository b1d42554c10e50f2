/*
 * Defines the closed set of event kinds the public API accepts: one general app event with many
 * optional fields, error, screen and custom events, and two ecommerce events built on GA4 or UA
 * contract types. Each kind is a plain class rather than a data class, so instances compare by
 * identity and have no copy method. Because the interface is sealed, a when over an Event can
 * cover every kind without an else branch.
 */
package ru.telvolin.analytics.sdk2.publicapi.event

import ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.g4.EcommerceGA4
import ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.g4.EcommerceGA4Name
import ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua.EcommerceUA
import ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua.EcommerceUAName

sealed interface Event {

    /**
     * Only eventName is required. Every other field defaults to null, so callers set just what
     * applies, usually by named arguments. customDimensions defaults to an empty map rather than
     * null.
     */
    class AppEvent(
        // Expert
        val eventCategory: String? = null,
        val eventLabel: String? = null,
        val eventContent: String? = null,
        val eventContext: String? = null,
        val eventValue: Int? = null,
        val interactionType: String? = null,
        val touchPoint: String? = null,
        val buttonLocation: String? = null,

        // Основные
        val eventAction: String? = null,
        val clientId: String? = null,
        val mClientId: String? = null,
        val sessionId: String? = null,
        val hitId: String? = null,
        val timeStamp: String? = null,
        val userId: String? = null,
        val mtsIdAuthState: String? = null,
        val grClientId: String? = null,
        val grId: String? = null,
        val aId: String? = null,
        val dId: String? = null,
        val userAuth: String? = null,

        // Параметры отображения экранов
        val projectName: String? = null,
        val filterName: String? = null,

        // Тарифы, каталог
        val productName: String? = null,
        val productId: String? = null,

        // Воронки
        val funnelName: String? = null,
        val funnelStep: String? = null,

        // Формы и чек-листы
        val formId: String? = null,
        val formOrderId: String? = null,

        // Мультиаккаунт
        val multiAccountType: String? = null,
        val accountType: String? = null,

        // Баннеры
        val bannerName: String? = null,
        val bannerId: String? = null,

        // Геолокация
        val region: String? = null,

        // AB-тестирование
        val abName: String? = null,
        val abVariant: String? = null,

        // Текущий тариф
        val currentTariff: String? = null,

        // Покупка в приложении
        val paymentType: String? = null,
        val deliveryType: String? = null,

        // Ecommerce
        val eventPosition: String? = null,
        val eventProductAvailable: String? = null,
        val eventProductDeliveryTerms: String? = null,
        val eventProductPromoLabel: String? = null,

        val appTheme: String? = null,
        val eco: String? = null,
        val profileType: String? = null,
        val productCategory: String? = null,

        // Приложения
        val appsflyerID: String? = null,
        val screenName: String? = null,

        val eventName: String,
        val customDimensions: Map<String, Any> = mapOf()
    ) : Event

    /**
     * Every field has a default, so ErrorEvent() is valid. Its message and screen then hold empty
     * strings rather than null, and throwable may stay null.
     */
    class ErrorEvent(
        val errMsg: String = "",
        val throwable: Throwable? = null,
        val screenName: String = "",
        val customDimensions: Map<String, Any> = mapOf()
    ) : Event

    /**
     * screenName is the only required field here, while eventName falls back to an empty string.
     */
    class ScreenEvent(
        val eventName: String = "",
        val screenName: String,
        val customDimensions: Map<String, Any> = mapOf()
    ) : Event

    /**
     * All fields have defaults, so CustomEvent() builds an event with empty names and no
     * dimensions.
     */
    class CustomEvent(
        val eventName: String = "",
        val screenName: String = "",
        val customDimensions: Map<String, Any> = mapOf()
    ) : Event

    /**
     * customParameters is a nullable HashMap, so leaving it out gives null, which differs from an
     * empty map.
     */
    class EcommerceGA4Event(
        val eventName: EcommerceGA4Name,
        val ecommerceGA4: EcommerceGA4,
        val customParameters: HashMap<String, Any>? = null
    ) : Event

    /**
     * Both parameter maps default to null independently, so either, both or neither may be
     * supplied.
     */
    class EcommerceUAEvent(
        val eventName: EcommerceUAName,
        val ecommerceUA: EcommerceUA,
        val ecommerceParameters: HashMap<String, Any>? = null,
        val customParameters: HashMap<String, Any>? = null
    ) : Event
}
