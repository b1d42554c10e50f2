/*
 * Turns an integer kind and an untyped receiver into a no-argument callback. When invoked, the
 * callback casts the receiver to the view model or controller that kind expects and submits one
 * action through DateParser.intent. The kind picks both the receiver type and the action, and
 * every branch returns Unit. Kinds 0 to 2 expect HomeViewModel, 3 to 9 CatalogViewModel and 10 to
 * 20 DetailsViewModel. Kinds 21 to 25 go to compilations, navigation, profile and news, and any
 * other kind falls to PaymentViewModel.
 */
package app.home.viewmodel

import app.catalog.viewmodel.CatalogDismissIntent
import app.catalog.viewmodel.CatalogOpenFilterIntent
import app.catalog.viewmodel.CatalogOpenSearchIntent
import app.catalog.viewmodel.CatalogOpenSortIntent
import app.catalog.viewmodel.CatalogReloadIntent
import app.catalog.viewmodel.CatalogRetryIntent
import app.catalog.viewmodel.CatalogViewModel
import app.compilations.viewmodel.CompilationsBackIntent
import app.compilations.viewmodel.CompilationsViewModel
import app.ui.adapters.DateParser
import app.details.viewmodel.DetailsBackIntent
import app.details.viewmodel.DetailsCancelIntent
import app.details.viewmodel.DetailsDeleteIntent
import app.details.viewmodel.DetailsDownloadIntent
import app.details.viewmodel.DetailsInstallIntent
import app.details.viewmodel.DetailsOpenIntent
import app.details.viewmodel.DetailsRefreshIntent
import app.details.viewmodel.DetailsShareIntent
import app.details.viewmodel.DetailsUpdateIntent
import app.details.viewmodel.DetailsViewModel
import app.navigation.host.NavigationController
import app.news.viewmodel.NewsBackIntent
import app.news.viewmodel.NewsReloadIntent
import app.news.viewmodel.NewsViewModel
import app.payment.viewmodel.PaymentBackIntent
import app.payment.viewmodel.PaymentViewModel
import app.profile.viewmodel.ProfileLogoutIntent
import app.profile.viewmodel.ProfileViewModel

/**
 * The receiver is held as Any? and checked only on invoke, so pairing a kind with the wrong
 * receiver type fails with a ClassCastException when the callback runs, not at construction.
 */
internal class HomeActionReference(
    private val kind: Int,
    private val receiver: Any?,
) : Function0<Any?> {

    /**
     * Actions come in two shapes: some get the cast receiver and null, others get the constant 2
     * and null; in both shapes the receiver is still passed to DateParser.intent as its first
     * argument.
     */
    override fun invoke(): Any? = when (kind) {
        // Kind 0 passes true to LoadingCoroutine, the only branch with a flag argument.
        0 -> {
            val p1 = receiver as HomeViewModel
            DateParser.intent(p1, LoadingCoroutine(p1, true, null))
            Unit
        }
        // Kinds 1 and 2 build the same LoadShowcasesAction, so both give the same result for a
        // HomeViewModel.
        1 -> {
            val p1 = receiver as HomeViewModel
            DateParser.intent(p1, LoadShowcasesAction(p1, null))
            Unit
        }
        2 -> {
            val p1 = receiver as HomeViewModel
            DateParser.intent(p1, LoadShowcasesAction(p1, null))
            Unit
        }
        3 -> {
            val p1 = receiver as CatalogViewModel
            DateParser.intent(p1, CatalogDismissIntent(2, null))
            Unit
        }
        // Kinds 4 and 6 both submit CatalogReloadIntent, and kind 9 builds its retry the same way,
        // from the receiver.
        4 -> {
            val p1 = receiver as CatalogViewModel
            DateParser.intent(p1, CatalogReloadIntent(p1, null))
            Unit
        }
        5 -> {
            val p1 = receiver as CatalogViewModel
            DateParser.intent(p1, CatalogOpenSearchIntent(2, null))
            Unit
        }
        6 -> {
            val p1 = receiver as CatalogViewModel
            DateParser.intent(p1, CatalogReloadIntent(p1, null))
            Unit
        }
        7 -> {
            val p1 = receiver as CatalogViewModel
            DateParser.intent(p1, CatalogOpenFilterIntent(2, null))
            Unit
        }
        8 -> {
            val p1 = receiver as CatalogViewModel
            DateParser.intent(p1, CatalogOpenSortIntent(2, null))
            Unit
        }
        9 -> {
            val p1 = receiver as CatalogViewModel
            DateParser.intent(p1, CatalogRetryIntent(p1, null))
            Unit
        }
        10 -> {
            val p1 = receiver as DetailsViewModel
            DateParser.intent(p1, DetailsRefreshIntent(p1, null))
            Unit
        }
        11 -> {
            val p1 = receiver as DetailsViewModel
            DateParser.intent(p1, DetailsBackIntent(2, null))
            Unit
        }
        // Kinds 12 and 14 both post DetailsShareIntent(2, null); kinds 16 and 17 likewise both
        // post a download.
        12 -> {
            val p1 = receiver as DetailsViewModel
            DateParser.intent(p1, DetailsShareIntent(2, null))
            Unit
        }
        13 -> {
            val p1 = receiver as DetailsViewModel
            DateParser.intent(p1, DetailsInstallIntent(p1, null))
            Unit
        }
        14 -> {
            val p1 = receiver as DetailsViewModel
            DateParser.intent(p1, DetailsShareIntent(2, null))
            Unit
        }
        15 -> {
            val p1 = receiver as DetailsViewModel
            DateParser.intent(p1, DetailsOpenIntent(2, null))
            Unit
        }
        16 -> {
            val p1 = receiver as DetailsViewModel
            DateParser.intent(p1, DetailsDownloadIntent(p1, null))
            Unit
        }
        17 -> {
            val p1 = receiver as DetailsViewModel
            DateParser.intent(p1, DetailsDownloadIntent(p1, null))
            Unit
        }
        18 -> {
            val p1 = receiver as DetailsViewModel
            DateParser.intent(p1, DetailsCancelIntent(p1, null))
            Unit
        }
        19 -> {
            val p1 = receiver as DetailsViewModel
            DateParser.intent(p1, DetailsDeleteIntent(p1, null))
            Unit
        }
        20 -> {
            val p1 = receiver as DetailsViewModel
            DateParser.intent(p1, DetailsUpdateIntent(p1, null))
            Unit
        }
        21 -> {
            val p1 = receiver as CompilationsViewModel
            DateParser.intent(p1, CompilationsBackIntent(2, null))
            Unit
        }
        // Kind 22 is the only branch that skips DateParser.intent: it calls back() on the
        // navigation controller directly.
        22 -> {
            (receiver as NavigationController).back()
            Unit
        }
        23 -> {
            val p1 = receiver as ProfileViewModel
            DateParser.intent(p1, ProfileLogoutIntent(p1, null))
            Unit
        }
        24 -> {
            val p1 = receiver as NewsViewModel
            DateParser.intent(p1, NewsReloadIntent(p1, null))
            Unit
        }
        25 -> {
            val p1 = receiver as NewsViewModel
            DateParser.intent(p1, NewsBackIntent(2, null))
            Unit
        }
        else -> {
            val p1 = receiver as PaymentViewModel
            DateParser.intent(p1, PaymentBackIntent(2, null))
            Unit
        }
    }
}
