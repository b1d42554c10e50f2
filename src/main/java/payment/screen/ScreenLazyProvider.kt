/*
 * Supplies lazily created objects for PaymentFragment, chosen by screenIndex: index 0 builds a 300
 * ms screen transition over the purchase header, progress, toolbar and both buttons, while any
 * other index returns a Glide request manager.
 */
package payment.screen

import com.bumptech.glide.Glide
import transitions.ScreenTransition

class ScreenLazyProvider(
    val fragment: PaymentFragment,
    val screenIndex: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (screenIndex) {
            0 -> {
                ScreenTransition(0, 0.toByte()).apply {
                    targetViews.add(fragment.binding.purchaseDetails.icon)
                    targetViews.add(fragment.binding.purchaseDetails.title)
                    targetViews.add(fragment.binding.purchaseDetails.subtitle)
                    targetViews.add(fragment.binding.progress)
                    targetViews.add(fragment.binding.toolbar.root)
                    targetViews.add(fragment.binding.secondaryButton)
                    targetViews.add(fragment.binding.primaryButton)
                    duration = 300L
                }
            }
            else -> {
                // requireContext throws IllegalStateException if the fragment is not attached when
                // this runs.
                Glide.with(fragment.requireContext())
            }
        }
    }
}
