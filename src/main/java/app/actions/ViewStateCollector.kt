/*
 * Routes each value from a flow to one of six handlers, chosen by kind and applied to target,
 * which is cast to the type that kind expects. Kind 0 passes image load states to updateState and
 * kind 4 forwards values to send. The other kinds bind screen or widget views directly. equals and
 * hashCode both go through getFunctionDelegate, so collectors compare by the handler they stand
 * for.
 */
package app.actions

import android.text.InputFilter
import androidx.core.view.isVisible
import app.lambda.DisplayOptions
import app.lambda.FadeImageView
import app.loyalty.presentation.CardWidgetPresenter
import app.galdebex.EmptyMediaCallback
import app.galdebex.ErrorTextDescription
import app.galdebex.MessageWithTimer
import app.galdebex.MobileConfirmationScreen
import app.galdebex.MobileConfirmationViewState
import app.galdebex.PhoneDescription
import app.openbank.AppsList
import app.openbank.AppsState
import app.openbank.BanksScreen
import app.openbank.Idle
import app.openbank.Initial
import payment.card.ui.CardWidgetState
import app.ui.screen.MobileBScreen
import app.ui.screen.MobileBViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

// Forwards each collected value to the handler on [target] selected by [kind].
class ViewStateCollector(val target: Any, val kind: Int) : FlowCollector<Any?>, FunctionAdapter {
    /**
     * A kind that does not match target, or a value of an unexpected type, fails with
     * ClassCastException at the cast.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as ImageViewModel).updateState(value as LoadState)
            1 -> {
                val banksState = value as AppsState
                with(target as BanksScreen) {
                    binding.loading.root.isVisible = banksState is Idle
                    binding.emptyView.isVisible = banksState is Initial
                    binding.bankList.isVisible = banksState is AppsList

                    // Any state other than AppsList submits an empty list, which clears rows from
                    // an earlier list.
                    val apps = (banksState as? AppsList)?.apps.orEmpty()
                    adapter.submitList(apps)
                }
            }
            2 -> {
                val mobileBState = value as MobileBViewState
                with(target as MobileBScreen) {
                    // A null disclaimer or error both clears the text and hides its view.
                    binding.phoneDisclaimer.text = mobileBState.disclaimer
                    binding.phoneDisclaimer.isVisible = mobileBState.disclaimer != null
                    binding.phoneError.text = mobileBState.error
                    binding.phoneError.isVisible = mobileBState.error != null
                    binding.loading.root.isVisible = mobileBState.isLoading
                    // Loading blocks continuing even when the state allows it: isContinueEnabled
                    // true with isLoading true leaves the button disabled.
                    binding.continueButton.isEnabled = mobileBState.isContinueEnabled && !mobileBState.isLoading
                    binding.phoneInput.isEnabled = mobileBState.isLoading.not()

                    // Focus is cleared only while loading and is not restored when loading ends.
                    if (mobileBState.isLoading) {
                        binding.phoneInput.clearFocus()
                    }
                    // Runs after the enabled flags are set because it reads isEnabled. For
                    // example, not loading with isContinueEnabled false gives the button 0.4 and
                    // the input 1. Disclaimer and error keep their existing enabled flag, so their
                    // alpha follows it.
                    listOf(binding.phoneDisclaimer, binding.phoneInput, binding.continueButton, binding.phoneError).forEach { view ->
                        view.alpha = if (!mobileBState.isLoading && view.isEnabled) 1f else 0.4f
                    }
                }
            }
            // Branch order does not matter here, since each kind matches a single constant.
            4 -> (target as DisplayOptions).send(value as FadeImageView)
            3 -> {
                val confirmationState = value as MobileConfirmationViewState
                with(target as MobileConfirmationScreen) {
                    binding.loading.root.isVisible = confirmationState.isLoading
                    // notLoading drives both the enabled flag and the alpha of the input, both
                    // texts, the resend button and the timer.
                    val notLoading = !confirmationState.isLoading
                    binding.enterSms.isEnabled = notLoading
                    MobileConfirmationScreen.applyEnabledAlpha(binding.enterSms, notLoading)
                    if (confirmationState.isLoading) {
                        binding.enterSms.clearFocus()
                    }
                    // Confirm needs an available continue state and no load in progress.
                    binding.confirmButton.setEnabled(
                        confirmationState.continueState.isAvailable && !confirmationState.isLoading
                    )

                    // Existing input filters other than length caps are kept, and one more caps
                    // input at codeLength characters.
                    val filters = binding.enterSms.filters.toMutableList()
                    // Removing first keeps a single cap per emission. If codeLength goes from 6 to
                    // 4, only the 4-character cap remains and the two caps do not stack.
                    filters.removeAll { it is InputFilter.LengthFilter }
                    filters.add(InputFilter.LengthFilter(confirmationState.codeLength))
                    binding.enterSms.filters = filters.toTypedArray()

                    val message = confirmationState.message
                    // Only a PhoneDescription shows and fills the description; any other message
                    // hides it and sets its text to null.
                    binding.descriptionText.isVisible = message is PhoneDescription
                    binding.descriptionText.isEnabled = notLoading
                    MobileConfirmationScreen.applyEnabledAlpha(binding.descriptionText, notLoading)
                    binding.descriptionText.text = (message as? PhoneDescription)?.text

                    // The error text follows the same rule for ErrorTextDescription.
                    binding.errorText.isVisible = message is ErrorTextDescription
                    binding.errorText.text = (message as? ErrorTextDescription)?.text
                    binding.errorText.isEnabled = notLoading
                    MobileConfirmationScreen.applyEnabledAlpha(binding.errorText, notLoading)

                    val resendState = confirmationState.resendState
                    // The resend button shows for EmptyMediaCallback and the timer for
                    // MessageWithTimer. Both take enabled and alpha from notLoading even while
                    // hidden.
                    binding.resendButton.isVisible = resendState is EmptyMediaCallback
                    binding.resendButton.isEnabled = notLoading
                    MobileConfirmationScreen.applyEnabledAlpha(binding.resendButton, notLoading)

                    binding.timerText.isEnabled = notLoading
                    MobileConfirmationScreen.applyEnabledAlpha(binding.timerText, notLoading)
                    binding.timerText.isVisible = resendState is MessageWithTimer
                    binding.timerText.text = (resendState as? MessageWithTimer)?.text
                }
            }
            else -> {
                // A null card state leaves every card view as it was.
                val cardWidgetState = value as CardWidgetState?
                val presenter = target as CardWidgetPresenter
                if (cardWidgetState != null) {
                    with(presenter.cardBinding) {
                        changePaymentWayView.isVisible = cardWidgetState.showChangePaymentWay
                        cardViewChevron.isVisible = cardWidgetState.showChevron
                        cardViewCheckbox.isVisible = cardWidgetState.showCheckbox
                    }
                }
            }
        }
    }

    /**
     * Can also equal another FlowCollector that is a FunctionAdapter, as long as its delegate is
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Builds a new reference on each call, describing the handler emit runs for this kind. Because
     * of the same cast on target, a mismatched target throws here too.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(
            2, target as ImageViewModel, ImageViewModel::class.java, "updateState",
            "updateState(Lcoil/compose/AsyncImagePainter\$State;)V", 4
        )
        1 -> AdaptedFunctionReference(
            2, target as BanksScreen, BanksScreen::class.java, "renderViewState",
            "renderViewState(Lcom/sdkit/welritec/paylibnative/ui/screens/banks/BanksViewState;)V", 4
        )
        2 -> AdaptedFunctionReference(
            2, target as MobileBScreen, MobileBScreen::class.java, "renderViewState",
            "renderViewState(Lcom/sdkit/welritec/paylibnative/ui/screens/mobileb/MobileBViewState;)V", 4
        )
        3 -> AdaptedFunctionReference(
            2, target as MobileConfirmationScreen, MobileConfirmationScreen::class.java, "renderViewState",
            "renderViewState(Lcom/sdkit/welritec/paylibnative/ui/screens/galdebex/MobileConfirmationViewState;)V", 4
        )
        // Kind 4 uses a plain function reference, while every other kind uses an adapted one.
        4 -> FunctionReferenceImpl(
            2, target as DisplayOptions, DisplayOptions::class.java, "send",
            "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
        )
        else -> AdaptedFunctionReference(
            2, target as CardWidgetPresenter, CardWidgetPresenter::class.java, "renderCardWidgetState",
            "renderCardWidgetState(Lcom/sdkit/welritec/paylibnative/ui/widgets/card/viewobjects/CardWidgetStateVO;)V", 4
        )
    }

    /**
     * Hashing the same delegate that equals compares keeps equal collectors with equal hash codes.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
