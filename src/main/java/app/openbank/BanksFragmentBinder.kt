/*
 * Binds an already inflated banks screen view into a PaylibNativeFragmentBanksBinding. Each
 * required child is looked up by ID in a fixed order, with every check nested inside the one
 * before. The first ID that comes back null throws NullPointerException carrying that ID's
 * resource name, and only a full pass through every check reaches the constructor.
 */
package app.openbank

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import databinding.PaylibNativeFragmentBanksBinding
import databinding.PurchaseStatusBinding
import io.ktor.utils.io.x_2
import kotlin.jvm.internal.FunctionReferenceImpl

object BanksFragmentBinder : FunctionReferenceImpl(1, PaylibNativeFragmentBanksBinding::class.java, "bind",
    "bind(Landroid/view/View;)Lcom/sdkit/welritec/paylibnative/ui/databinding/PaylibNativeFragmentBanksBinding;",
    0), Function1<View, Any> {
    /**
     * The view must be the layout's root and a ConstraintLayout. A child that is found but has a
     * different type than its cast throws ClassCastException, not the missing-view error.
     */
    override fun invoke(view: View): PaylibNativeFragmentBanksBinding {

        // Checks run in this order, so when several views are absent only the first missing one in
        // this sequence is reported.
        val cancelButton = x_2.m(view, R.id.buttonCancel) as ImageView?
        if (cancelButton != null) {
            val banksList = x_2.m(view, R.id.listFilteredBanks) as RecyclerView?
            if (banksList != null) {
                val dryLibrary = x_2.m(view, R.id.welritecNativeFragmentBanksDryLibrary)
                if (dryLibrary != null) {
                    // The group ID must resolve to a Barrier; only its presence is checked here.
                    if (x_2.m(view, R.id.welritecNativeFragmentBanksDryLibraryGroup) as Barrier? != null) {
                        val stateView = x_2.m(view, R.id.welritecNativeStateView)
                        if (stateView != null) {
                            // The state view gets its own PurchaseStatusBinding with kind 1 and
                            // must be a FrameLayout for that cast to succeed.
                            val stateBinding = PurchaseStatusBinding(stateView as FrameLayout, 1)
                            // The search icon, title and query field must each exist and match the
                            // ImageView or TextView cast, or binding stops here.
                            val searchIcon = x_2.m(view, R.id.welritecNativeSearchIcon) as ImageView?
                            if (searchIcon != null) {
                                val title = x_2.m(view, R.id.welritecNativeFragmentBanksTitle) as TextView?
                                if (title != null) {
                                    val queryText = x_2.m(view, R.id.welritecNativeFragmentBanksEdittextQuery) as TextView?
                                    if (queryText != null) {
                                        val searchGroup = x_2.m(view, R.id.welritecNativeGroupEdittextSearch) as Group?
                                        if (searchGroup != null) {
                                            // The ID is kept in a local because the same value
                                            // serves both the lookup and the error message.
                                            val bottomTextId = R.id.textViewBottom
                                            val textViewBottom = x_2.m(view, bottomTextId) as TextView?
                                            if (textViewBottom != null) {
                                                // Arguments follow the binding constructor's order:
                                                // root, cancel button, bank list, dry library view,
                                                // state binding, search group, bottom text.
                                                return PaylibNativeFragmentBanksBinding(view as ConstraintLayout, cancelButton, banksList, dryLibrary, stateBinding, searchGroup, textViewBottom)
                                            }
                                            else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(bottomTextId))
                                        }
                                        else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.welritecNativeGroupEdittextSearch))
                                    }
                                    else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.welritecNativeFragmentBanksEdittextQuery))
                                }
                                else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.welritecNativeFragmentBanksTitle))
                            }
                            else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.welritecNativeSearchIcon))
                        }
                        else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.welritecNativeStateView))
                    }
                    else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.welritecNativeFragmentBanksDryLibraryGroup))
                }
                else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.welritecNativeFragmentBanksDryLibrary))
            }
            else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.listFilteredBanks))
        }
            else throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buttonCancel))
    }
}
