/*
 * Builds the action string of an analytics event from a target kind and an action kind. Both parts
 * are sealed types holding fixed strings, with Empty holding "" and Custom holding any caller
 * string. Reading value joins the two parts through withAction on every access, so the result is
 * computed on demand rather than stored.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * эпмлементация контракта:
 * 1. тип события + действие, напримр - button_click
 * 2. просто указанное действие, напримр - click
 * 3. пустое значение
 */
class EAction(
    private val target: Target = Target.Empty(),
    private val action: Action = Action.Empty()
) {
    companion object {
        private const val DELIMITER = "_"
        /**
         * Preset instances: empty yields "", and confirmed yields "confirmed" because its Empty
         * target drops the delimiter.
         */
        val empty = EAction(Target.Empty(), Action.Empty())
        val confirmed = EAction(Target.Empty(), Action.Confirmed())

        /**
         * Builds an action-only value, so custom("pay") yields "pay" with no target prefix.
         */
        @JvmStatic
        fun custom(value: String) = EAction(Target.Empty(), Action.Custom(value))
    }

    /**
     * Возвращаем строковое значение действия,
     * @param target — тип действия
     * @param action — действие
     */
    private fun withAction(target: Target, action: Action = Action.Tap()): String {
        // Cases are checked by type, not by string: Button with Click gives "button_click", Empty
        // with Click gives "click", and Menu with Empty gives "menu". A Custom("") target is not
        // Empty, so with Click it gives "_click".
        return when {
            target is Target.Empty && action is Action.Empty -> ""
            target is Target.Empty -> action.value
            action is Action.Empty -> target.value
            else -> "${target.value}$DELIMITER${action.value}"
        }
    }

    /**
     * Recomputed on each read from the two private constructor parts, which cannot change after
     * construction.
     */
    val value get() = withAction(target, action)

    sealed class Target private constructor(val value: String) {
        class Button : Target("button")
        class Switcher : Target("switcher")

        /**
         * @property Element — любой элемент, который открывается или деактивируется при нажатии
         */
        class Element : Target("element")

        class Card : Target("card")
        class Block : Target("block")
        class Form : Target("form")

        /**
         * @property Filter — элемент фильтра
         */
        class Filter : Target("filter")

        class Menu : Target("menu")
        class Tab : Target("tab")
        class Link : Target("link")
        class Banner : Target("banner")
        class Popup : Target("popup")
        class App : Target("app")
        class Social : Target("social")
        class Region : Target("region")
        class Offer : Target("offer")
        class Video : Target("video")
        class Doc : Target("doc")
        class Error : Target("error")
        class Empty : Target("")
        class Custom(value: String) : Target(value)
    }

    sealed class Action private constructor(val value: String) {
        class Click : Action("click")
        class Tap : Action("tap")
        class Open : Action("open")
        class Switch : Action("switch")
        class Add : Action("add")
        class Remove : Action("remove")
        class Status : Action("status")
        class Like : Action("like")
        class Send : Action("send")
        class Scroll : Action("scroll")
        class Show : Action("show")
        class Hide : Action("hide")
        class Create : Action("create")
        class Apply : Action("apply")
        class Change : Action("change")
        class Share : Action("share")
        class Confirmed : Action("confirmed")
        class Rejected : Action("rejected")
        class Close : Action("close")
        class Swipe : Action("swipe")
        class Play : Action("play")
        class Pause : Action("pause")
        /**
         * Matched by type in withAction, so an Action.Empty leaves only the target string with no
         * delimiter.
         */
        class Empty : Action("")
        class Custom(value: String) : Action(value)
    }
}
