/*
 * Pairs a view with its possibly null window; the insets controller exists only when a window is
 * present.
 */
package ui.platform

import android.view.View
import android.view.Window
import ads.parse.Y0_2

class ViewWindowHolder(
    val view: View,
    val window: Window?
) {
    val windowInsetsController = window?.let { Y0_2(view, it) }
}
