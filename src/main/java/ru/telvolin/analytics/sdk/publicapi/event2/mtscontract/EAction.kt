/*
 * Builds an action label from a target and an action, each an interface whose subclasses carry a
 * fixed or caller-supplied string. Both constructor arguments default to their Empty variants and
 * cannot change afterwards. The value property joins them through withAction, and the companion
 * offers ready-made combinations.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

class EAction(
    private val target: Target = Target.Empty(),
    private val action: Action = Action.Empty()
) {
    // Joins target and action with the delimiter, leaving out empty parts
    private fun withAction(target: Target, action: Action) = when {
        // Emptiness is checked by type, not by string, so Custom("") counts as present:
        // Target.Custom("") with Action.Click() gives "_click".
        target is Target.Empty && action is Action.Empty -> ""
        // Only the action is present, so Action.Tap() alone gives "tap" with no leading delimiter.
        target is Target.Empty -> action.value
        // Only the target is present, so Target.Button() alone gives "button"; Button with Click
        // reaches the else branch and gives "button_click".
        action is Action.Empty -> target.value
        else -> target.value + DELIMITER + action.value
    }

    /**
     * Recomputed on every read rather than stored, so each access with both parts present builds a
     * new concatenated string.
     */
    val value
        get() = withAction(target, action)

    /**
     * Object of the interaction; Empty is the only variant that withAction leaves out, and Custom
     * carries any text.
     */
    interface Target {
        val value: String

        class Button : Target { override val value = "button" }
        class Switcher : Target { override val value = "switcher" }
        class Element : Target { override val value = "element" }
        class Card : Target { override val value = "card" }
        class Block : Target { override val value = "block" }
        class Form : Target { override val value = "form" }
        class Filter : Target { override val value = "filter" }
        class Menu : Target { override val value = "menu" }
        class Tab : Target { override val value = "tab" }
        class Link : Target { override val value = "link" }
        class Banner : Target { override val value = "banner" }
        class Popup : Target { override val value = "popup" }
        class App : Target { override val value = "app" }
        class Social : Target { override val value = "social" }
        class Region : Target { override val value = "region" }
        class Offer : Target { override val value = "offer" }
        class Video : Target { override val value = "video" }
        class Doc : Target { override val value = "doc" }
        class Error : Target { override val value = "error" }
        class Empty : Target { override val value = "" }
        class Custom(yourVal: String) : Target { override val value = yourVal }
    }

    /**
     * Verb of the interaction; its Empty variant is likewise dropped from the joined value.
     */
    interface Action {
        val value: String

        class Click : Action { override val value = "click" }
        class Tap : Action { override val value = "tap" }
        class Open : Action { override val value = "open" }
        class Switch : Action { override val value = "switch" }
        class Add : Action { override val value = "add" }
        class Remove : Action { override val value = "remove" }
        class Status : Action { override val value = "status" }
        class Like : Action { override val value = "like" }
        class Send : Action { override val value = "send" }
        class Scroll : Action { override val value = "scroll" }
        class Show : Action { override val value = "show" }
        class Hide : Action { override val value = "hide" }
        class Create : Action { override val value = "create" }
        class Apply : Action { override val value = "apply" }
        class Change : Action { override val value = "change" }
        class Share : Action { override val value = "share" }
        class Close : Action { override val value = "close" }
        class Swipe : Action { override val value = "swipe" }
        class Play : Action { override val value = "play" }
        class Pause : Action { override val value = "pause" }
        class Confirmed : Action { override val value = "confirmed" }
        class Rejected : Action { override val value = "rejected" }
        class Empty : Action { override val value = "" }
        class Custom(yourVal: String) : Action { override val value = yourVal }
    }

    companion object {
        /**
         * Placed between target and action only when neither is an Empty variant.
         */
        private const val DELIMITER = "_"

        @JvmStatic
        val empty = EAction(Target.Empty(), Action.Empty())

        @JvmStatic
        val confirmed = EAction(Target.Empty(), Action.Confirmed())

        /**
         * Wraps the text as an action with no target, so value equals the given string exactly.
         */
        @JvmStatic
        fun custom(value: String) = EAction(Target.Empty(), Action.Custom(value))
    }
}
