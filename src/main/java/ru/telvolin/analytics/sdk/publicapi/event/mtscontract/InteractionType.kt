package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * There is no Custom or empty variant, so only these four values can be sent.
 */
sealed class InteractionType private constructor(val value: String) {
    /**
     *ent - для экрана enterPage
     */
    class NonInteractions : InteractionType("non_interactions")
    /**
     * ivt - для кнопок
     */
    class Interactions : InteractionType("interactions")
    /**
     * cnv - для экрана leavePage
     */
    class Conversions : InteractionType("conversions")
    /**
     * clb - post callbacks.
     */
    class Callbacks : InteractionType("callbacks")
}
