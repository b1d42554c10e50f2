package app.loyalty.presentation

import com.sdkit.welritec.paylibnative.ui.common.view.ViewState

/** What the pay button shows for the chosen card's loyalty offer: its label, or the amount to pay. */
internal class LoyaltyEvent(val viewState: ViewState)
