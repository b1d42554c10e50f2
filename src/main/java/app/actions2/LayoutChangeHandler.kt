/*
 * A layout-change listener that unregisters itself on its first callback and then updates the
 * invoice fragment's layout; every kind value does the same thing.
 */
package app.actions2

import android.view.View

class LayoutChangeHandler(@JvmField val fragment: InvoiceFragment, @JvmField val kind: Int) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

        when (kind) {
            0 -> {
                // Removing itself first makes the update run once per registration instead of on
                // every later layout.
                view.removeOnLayoutChangeListener(this)
                InvoiceFragment.updateLayout(fragment)
            }

            1 -> {
                view.removeOnLayoutChangeListener(this)
                InvoiceFragment.updateLayout(fragment)
            }

            else -> {
                view.removeOnLayoutChangeListener(this)
                InvoiceFragment.updateLayout(fragment)
            }
        }
    }
}
