/*
 * Drives screen changes inside the native payment fragment. Most methods log a RouterCommand or
 * message, then hand a transaction builder to childFragmentManager, which runs it on the child
 * fragment manager of the fragment from FragmentHandlerProvider. The builder objects receive the
 * router itself, and the ones shown here call back into setTransactionAnimations. The push methods
 * add back stack entries, which pop() unwinds. The replace-style methods add none. When no
 * fragment handler or fragment is present, navigation does nothing.
 */
package app.navigation3

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.paymentsuccess.PaymentSuccessFragment
import app.paymentsuccess.PaymentSuccessViewModel
import com.sdkit.welritec.paylibnative.ui.common.ScreenParams
import app.R
import app.fragmenthandler.FragmentHandlerProvider
import app.logging.forwardInfo
import logging.Logger
import logging.LoggerFactory
import resources.ResourceProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreenState
import com.sdkit.welritec.paylibnative.ui.screens.webpayment.viewobjects.WebPaymentViewObject
import navigation.deeplink.DeeplinkResultTransaction
import navigation.web.WebPaymentTransaction
import payment.flow.WelritecStateManager

internal class WelritecRouter(
	private val fragmentHandlerProvider: FragmentHandlerProvider,
	private val welritecStateManager: WelritecStateManager,
	private val resourceProvider: ResourceProvider?,
	loggerFactory: LoggerFactory
) {

	private val logger: Logger = loggerFactory.createLogger("InternalWelritecRouterImpl")

	/**
	 * Transaction builders call this before adding or replacing, since custom animations only
	 * cover operations added after the call.
	 */
	internal fun setTransactionAnimations(transaction: FragmentTransaction) {
		// The code's ids (0x7f01002e, 0x7f010031) fall in this build's attr type: the two animations are its own.
		transaction.setCustomAnimations(R.anim.welritec_native_screen_enter, R.anim.welritec_native_screen_exit, R.anim.welritec_native_screen_exit, R.anim.welritec_native_screen_exit)
	}

	fun showPaymentError(paymentErrorScreenState: PaymentErrorScreenState) {
		logger.forwardInfo { "pushPaymentErrorScreen($paymentErrorScreenState)" }
		childFragmentManager(PaymentErrorTransaction(this, paymentErrorScreenState))
	}

	/**
	 * A null view object is allowed: both flags then default to false, and the null is still
	 * passed on to WebPaymentTransaction.
	 */
	fun showWebPayment(webPaymentViewObject: WebPaymentViewObject?) {
		val isCardShouldBeSaved = webPaymentViewObject?.isCardShouldBeSaved ?: false
		val isBackEnabled = webPaymentViewObject?.isBackEnabled ?: false
		// Passes a () -> String object rather than a finished string; the text comes from
		// WebPaymentScreenAction.invoke.
		logger.forwardInfo(WebPaymentScreenAction(isCardShouldBeSaved, isBackEnabled))
		childFragmentManager(WebPaymentTransaction(this, webPaymentViewObject, isBackEnabled))
	}

	/**
	 * Begins a transaction on the current fragment's child manager and hands it to
	 * performTransaction, which must commit it itself. If the handler, its fragment or the manager
	 * is null, the builder is never called.
	 */
	fun childFragmentManager(performTransaction: (FragmentTransaction) -> Unit) {
		fragmentHandlerProvider.fragmentHandler.get()
			?.fragment
			?.childFragmentManager
			?.beginTransaction()
			?.let(performTransaction)
	}

	/**
	 * Logs pushDeeplinkResultScreen and leaves the use of isVisible to DeeplinkResultTransaction.
	 */
	fun setBottomSheetVisible(isVisible: Boolean) {
		logger.forwardInfo(RouterCommand.pushDeeplinkResultScreen)
		childFragmentManager(DeeplinkResultTransaction(this, isVisible))
	}

	/**
	 * Closes the flow. It clears notifyOnClose, hides the bottom sheet, then finishes the activity
	 * if it is a WelritecNativeActivity, even when the sheet has no behavior. Without a fragment
	 * handler nothing happens.
	 */
	fun closeNativeScreen() {
		logger.forwardInfo(RouterCommand.closeWelritec)
		val fragmentHandler = fragmentHandlerProvider.fragmentHandler.get()
		if (fragmentHandler != null) {
			val fragment = fragmentHandler.fragment
			// Cleared before the sheet is hidden or onHidden runs, so those steps already see it
			// as false.
			fragment.notifyOnClose = false
			val bottomSheet = fragment.bottomSheet
			val behavior: BottomSheetBehavior<*>? = bottomSheet.behavior
			if (behavior != null) {
				// 5 is the hidden bottom sheet state
				if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
					// The sheet is already hidden, so onHidden is called directly instead of going
					// through a state change.
					bottomSheet.onHidden()
				} else {
					// isHideable comes before the state so the move to the hidden state is accepted.
					behavior.isHideable = true
					behavior.state = BottomSheetBehavior.STATE_HIDDEN
				}
			}
			(fragment.activity as? WelritecNativeActivity)?.finish()
		}
	}

	fun showDefaultScreen() {
		logger.forwardInfo(RouterCommand.pushManualUpdateScreen)
		// Unlike the push methods, this replaces the screen with ManualUpdateScreen (id 1) and
		// adds no back stack entry.
		childFragmentManager(ReplaceScreenTransaction(this, 1))
	}

	/** The invoice's saved cards, to pick the one to pay with. */
	fun pushCardsScreen() {
		logger.forwardInfo(RouterCommand.pushCardsScreen)
		// A new CardsScreen goes on the back stack, so pop() returns to the screen before it.
		childFragmentManager { it.replace(R.id.welritec_native_container, app.cards.CardsScreen()).addToBackStack(null).commit() }
	}

	fun pop() {
		logger.forwardInfo(RouterCommand.navigateBack)
		// popBackStack only enqueues the pop. With an empty back stack nothing is removed.
		fragmentHandlerProvider.fragmentHandler.get()?.fragment?.childFragmentManager?.popBackStack()
	}

	/** The invoice's payment ways (its first screen), in place of the current screen. */
	fun showPaymentWays() {
		logger.forwardInfo(RouterCommand.pushFirstScreen)
		// Id 0 selects MainScreen, with no back stack entry.
		childFragmentManager(ReplaceScreenTransaction(this, 0))
	}

	/** The success screen, which ends the payment screens with SUCCESSFUL_PAYMENT; once, whoever learns of the payment first. */
	fun openPaymentSuccess() {
		logger.forwardInfo { "pushPaymentSuccessScreen" }
		val fragment = fragmentHandlerProvider.fragmentHandler.get()?.fragment ?: return
		// Skips the replace if the container already shows a PaymentSuccessFragment, so repeated
		// calls open one success screen.
		if (fragment.childFragmentManager.findFragmentById(R.id.welritec_native_container) is PaymentSuccessFragment) return
		// The view model is scoped to the activity, so the result set here lives on the activity's
		// shared instance.
		val success = ViewModelProvider(fragment.requireActivity())[PaymentSuccessViewModel::class.java].apply { _result = ScreenParams.SUCCESSFUL_PAYMENT }
		childFragmentManager { it.replace(R.id.welritec_native_container, PaymentSuccessFragment(success)).commit() }
	}

	/** Back to the card payment of the invoice. */
	fun pushPaymentScreen() {
		logger.forwardInfo(RouterCommand.pushPaymentScreen)
		// Each call creates a new PaymentScreen and a back stack entry.
		childFragmentManager { it.replace(R.id.welritec_native_container, payment.screen.PaymentScreen()).addToBackStack(null).commit() }
	}
}
