/*
 * Dispatches a click by kind on the invoice fragment: 0 reports a null result and closes the
 * router, 1 starts payment with the selected way, and any other value retries authentication.
 */
package app.actions2

import android.view.View

class ClickHandler(@JvmField val fragment: InvoiceFragment, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel()
                viewModel.resultCallback.onResult(null)
                viewModel.router.close()
            }

            1 -> {
                val paymentWays = fragment.viewModel().paymentWays
                val selected = paymentWays.selection.state.value
                // With no selected payment way the click does nothing.
                if (selected != null) {
                    paymentWays.payWith(selected).start()
                }
            }

            else -> {
                fragment.viewModel().onTryAuth()
            }
        }
    }
}
