/*
 * Inflates the bank item layout and wraps it in a PaylibNativeBankItemViewBinding after checking,
 * in turn, that the app card, its icon and its title are present. The three arguments arrive
 * untyped as (LayoutInflater, nullable parent ViewGroup, attach flag) and are cast on entry. A
 * missing view throws NullPointerException naming its resource.
 */
package app.openbank

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.PaylibNativeBankItemViewBinding
import io.ktor.utils.io.x_2
import kotlin.jvm.internal.FunctionReferenceImpl

object BankItemInflater : FunctionReferenceImpl(3, PaylibNativeBankItemViewBinding::class.java, "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/sdkit/welritec/paylibnative/ui/databinding/PaylibNativeBankItemViewBinding;",
    0), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        val from = p0 as LayoutInflater
        val parent = p1 as ViewGroup?
        val attach = p2 as Boolean

        // Inflating with attachToRoot false makes the inflated root the return value, so it can be
        // cast to ConstraintLayout below; attaching is done by hand on the next line.
        val inflate = from.inflate(R.layout.welritec_native_bank_item_view, parent, false)
        // With attach true the parent must be non-null, or the !! throws.
        if (attach) {parent!!.addView(inflate)}
        val appCardId = R.id.welritecNativeAppCard
        val appCard = x_2.m(inflate, appCardId)
        if (appCard != null) {
            val welritecNativeAppCardIcon = R.id.welritecNativeAppCardIcon
            val appCardIcon = x_2.m(inflate, welritecNativeAppCardIcon) as ImageView?
            if (appCardIcon != null) {
                val welritecNativeAppCardTitle = R.id.welritecNativeAppCardTitle
                val appCardTitle = x_2.m(inflate, welritecNativeAppCardTitle) as TextView?
                if (appCardTitle != null) {
                    // Reached only when all three lookups gave non-null views.
                    return PaylibNativeBankItemViewBinding(inflate as ConstraintLayout, appCard, appCardIcon, appCardTitle)
                }
                else throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(welritecNativeAppCardTitle))
            }
            else throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(welritecNativeAppCardIcon))
        }
        else throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(appCardId))
    }
}
