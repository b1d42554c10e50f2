/*
 * Hosts the payment screens in a bottom sheet and publishes the hosting fragment through a shared
 * atomic holder. The holder is set on every start and cleared on destroy only while it still names
 * this fragment. Hiding the sheet reports the close unless notifyOnClose was cleared, then
 * finishes the activity.
 */
package app.fragmenthandler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.R
import app.invoice.payment.PaymentModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.concurrent.atomic.AtomicReference

/** The fragment the payment screens live in; the router runs its transactions on [FragmentHandler.fragment]. */
class FragmentHandler(val fragment: WelritecNativeFragment)

class FragmentHandlerProvider {
    /**
     * Null until a sheet starts, and again after the published sheet is destroyed.
     */
    val fragmentHandler = AtomicReference<FragmentHandler?>(null)
}

/** The payment screens' bottom sheet; its screens are its child fragments. Hidden, it ends the payment screens. */
class WelritecNativeFragment(private val provider: FragmentHandlerProvider, val model: PaymentModel, private val onClose: () -> Unit) : Fragment() {
    /** Cleared by the router when it closes the sheet itself, so the close is not reported again. */
    var notifyOnClose = true
    val bottomSheet = BottomSheet()

    inner class BottomSheet {
        var behavior: BottomSheetBehavior<FrameLayout>? = null

        fun onHidden() {
            if (notifyOnClose) onClose()
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container id gives child fragment transactions a place to put the screens.
        val sheet = FrameLayout(requireContext()).apply { id = R.id.welritec_native_container }
        // Starts expanded and hideable, so a swipe down reaches STATE_HIDDEN and triggers
        // onHidden.
        val behavior = BottomSheetBehavior<FrameLayout>().apply {
            isHideable = true
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, newState: Int) { if (newState == BottomSheetBehavior.STATE_HIDDEN) bottomSheet.onHidden() }
                override fun onSlide(view: View, offset: Float) = Unit
            })
        }
        bottomSheet.behavior = behavior
        return CoordinatorLayout(requireContext()).apply {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the behaviour reaches the
            // sheet through these layout params.
            addView(sheet, CoordinatorLayout.LayoutParams(-1, -2).apply { this.behavior = behavior })
        }
    }

    override fun onStart() {
        super.onStart()
        provider.fragmentHandler.set(FragmentHandler(this))
    }

    override fun onDestroy() {
        // If another fragment has since been published, the expected value is null and the compare
        // fails, leaving that fragment in place.
        provider.fragmentHandler.compareAndSet(provider.fragmentHandler.get()?.takeIf { it.fragment === this }, null)
        super.onDestroy()
    }
}
