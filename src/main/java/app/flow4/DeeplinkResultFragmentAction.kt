package app.flow4

import com.bumptech.glide.Glide
import kotlin.jvm.internal.Lambda

/** Type 0 closes the payment process; any other type returns a Glide request manager for the fragment. */
internal class DeeplinkResultFragmentAction(
    val fragment: DeeplinkResultFragment,
    val type: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // Returns Unit so both branches fit the Any result type.
                fragment.viewModel.router.closeNativeScreen()
                Unit
            }
            else -> Glide.with(fragment.requireContext())
        }
    }
}
