package app.flow4

import E0.w1_2
import androidx.lifecycle.Y_2

/** Collects the view model state inside a lifecycle-bound block of the fragment. */
suspend fun DeeplinkResultFragment.observeState() {
    // The collector gets the fragment and the selector 6.
    Y_2.k(this) {
        viewModel.state.collect(w1_2(this@observeState, 6))
    }
}
