/*
 * Runs one of several steps of the invoice screen, chosen by kind. Kinds 0 and 5 hide or show the
 * offer label and clear or set the background of the pay button container. Kinds 1 and 6 and the
 * default branch rerun 0, 5 and 7, but only while the fragment still has a view. Kind 2 builds and
 * returns a transition over the detail views, kind 4 returns a Glide request manager, and every
 * other kind returns Unit.
 */
package app.actions2

import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import transitions.ViewTransition

class InvoiceFragmentAction(@JvmField val fragment: InvoiceFragment, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {

            0 -> {
                fragment.binding().offerInfoLabel.isVisible = false
                fragment.binding().paymentButtonContainer.setBackgroundResource(0)
            }

            // The view check keeps binding() from being reached when the fragment has no view.
            1 -> {
                val motion = InvoiceFragmentAction(fragment, 0)
                if (fragment.view != null) motion.invoke()
            }

            2 -> {
                // Transition over the invoice detail views, 300 ms long
                val transition = ViewTransition(0, 0.toByte())
                val targets = transition.g
                targets.add(fragment.binding().includePurchaseStatus.container)
                targets.add(fragment.binding().productDetails.root)
                targets.add(fragment.binding().topShadow)
                targets.add(fragment.binding().successBanner.container)
                targets.add(fragment.binding().paymentsWaysBackground)
                targets.add(fragment.binding().payButton)
                transition.d = 300L
                return transition
            }

            3 -> {
                val viewModel = fragment.viewModel()
                viewModel.resultCallback.onResult(null)
                viewModel.router.close()
            }

            4 -> {
                return Glide.with(fragment.requireContext())
            }

            5 -> {
                fragment.binding().offerInfoLabel.isVisible = true
                val container = fragment.binding().paymentButtonContainer
                val context = fragment.binding().paymentButtonContainer.context
                val value = TypedValue()
                // The resolved resourceId, not the raw attribute data, is passed to getColor, so
                // the attribute must point to a color resource.
                context.theme.resolveAttribute(2130969673, value, true)
                container.setBackgroundColor(ContextCompat.getColor(context, value.resourceId))
            }

            6 -> {
                val motion = InvoiceFragmentAction(fragment, 5)
                if (fragment.view != null) motion.invoke()
            }

            7 -> {
                // This is the same layout update that LayoutChangeHandler triggers after a layout
                // pass.
                InvoiceFragment.updateLayout(fragment)
            }

            else -> {
                val motion = InvoiceFragmentAction(fragment, 7)
                if (fragment.view != null) motion.invoke()
            }
        }

        return Unit
    }
}
