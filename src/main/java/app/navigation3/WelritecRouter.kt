package app.navigation3

import androidx.fragment.app.FragmentTransaction
import app.fragmenthandler.FragmentHandlerProvider
import app.fragmenthandler.WelritecNativeFragment
import app.logging.Logger2
import app.logging.LoggerFactory
import app.logging.fatal
import app.resources.ResourceProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreenState
import com.sdkit.welritec.paylibnative.ui.screens.webpayment.viewobjects.WebPaymentViewObject
import flow.cachedUpdate
import flow.pendingUpdate
import navigation.deeplink.DeeplinkResultTransaction
import navigation.web.WebPaymentTransaction
import payment.flow.WelritecStateManager

class WelritecRouter(
	private val fragmentHandlerProvider: FragmentHandlerProvider,
	private val welritecStateManager: WelritecStateManager,
	private val resourceProvider: ResourceProvider?,
	loggerFactory: LoggerFactory
) {

	private val logger: Logger2 = loggerFactory.createLogger("InternalWelritecRouterImpl")

	internal fun setTransactionAnimations(transaction: FragmentTransaction) {
		transaction.mEnterAnim = 2130772014
		transaction.mExitAnim = 2130772017
		transaction.mPopEnterAnim = 2130772017
		transaction.mPopExitAnim = 2130772017
	}

	fun showPaymentError(paymentErrorScreenState: PaymentErrorScreenState) {
		logger.fatal { "pushPaymentErrorScreen($paymentErrorScreenState)" }
		// The payment error state is logged before the transaction is run.
		childFragmentManager(PaymentErrorTransaction(1, this, paymentErrorScreenState))
	}

	fun showWebPayment(webPaymentViewObject: WebPaymentViewObject?) {
		// A null view object counts as not saving the card and not allowing back.
		val isCardShouldBeSaved = webPaymentViewObject?.isCardShouldBeSaved ?: false
		val isBackEnabled = webPaymentViewObject?.isBackEnabled ?: false
		logger.fatal(WebPaymentScreenAction(isCardShouldBeSaved, isBackEnabled))
		childFragmentManager(WebPaymentTransaction(1, this, webPaymentViewObject, isBackEnabled))
	}

	/**
	 * Does nothing when there is no fragment handler, so a call with no live fragment is dropped
	 * silently.
	 */
	fun childFragmentManager(performTransaction: (FragmentTransaction) -> Unit) {
		fragmentHandlerProvider.fragmentHandler.get()
			?.fragment
			?.childFragmentManager
			?.beginTransaction()
			?.let(performTransaction)
	}

	fun setBottomSheetVisible(isVisible: Boolean) {
		logger.fatal(RouterCommand.pushDeeplinkResultScreen)
		childFragmentManager(DeeplinkResultTransaction(1, this, isVisible))
	}

	fun closeNativeScreen() {
		logger.fatal(RouterCommand.closeWelritec)
		val fragmentHandler = fragmentHandlerProvider.fragmentHandler.get()
		if (fragmentHandler != null) {
			val fragment = fragmentHandler.fragment
			// Cleared before the sheet is hidden, so the close that follows does not report the
			// close again.
			fragment.notifyOnClose = false
			val bottomSheet = fragment.bottomSheet
			val behavior: BottomSheetBehavior<*>? = bottomSheet.behavior
			if (behavior != null) {
				// 5 is the hidden bottom sheet state
				if (behavior.L == 5) {
					bottomSheet.onHidden()
				} else {
					// H(true) comes before J(5) so the move to the hidden state is accepted.
					behavior.H(true)
					behavior.J(5)
				}
			}
			val component = WelritecNativeFragment.findComponent()
			if (component != null) {
				// Throws if the component has no welritec state.
				val welritecState = component.dependencies.welritecState!!
				// Cached and pending updates are dropped only while a session exists.
				if (welritecState.session != null) {
					cachedUpdate = null
					pendingUpdate = null
				}
			}
			(fragment.activity as? WelritecNativeActivity)?.finish()
		}
	}

	fun showDefaultScreen() {
		logger.fatal(RouterCommand.pushManualUpdateScreen)
		// Id 1 opens ManualUpdateScreen, matching the pushManualUpdateScreen command logged above.
		childFragmentManager(ReplaceScreenTransaction(this, 1))
	}
}
