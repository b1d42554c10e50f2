/*
 * Builds a DeeplinkResultBinding from an inflated root view by looking up four required children
 * in a fixed order. Three of them are wrapped in their own binding classes, and the fourth is
 * passed on as a plain View. The binder is itself a function reference that takes a View, and one
 * shared instance is kept in BIND_FUNCTION.
 */
package app.flow4

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.DeeplinkResultBinding
import databinding.PurchaseDetailsBinding
import databinding.PurchaseStatusBinding
import databinding.ToolbarBinding
import io.ktor.utils.io.x_2
import kotlin.jvm.internal.FunctionReferenceImpl

class DeeplinkResultBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> DeeplinkResultBinding {

    override fun invoke(view: View): DeeplinkResultBinding {
        // Tracks the id of the child view being looked up so a missing one can be reported.
        var missingId = 0x7f0a00c4
        val statusView = x_2.m(view, 0x7f0a00c4)
        if (statusView != null) {
            val status = PurchaseStatusBinding.bind(statusView)
            // missingId is updated before each lookup, so if this lookup returns null the error
            // names this id rather than the one before it.
            missingId = 0x7f0a01a0
            val detailsView = x_2.m(view, 0x7f0a01a0)
            if (detailsView != null) {
                val details = PurchaseDetailsBinding.bind(detailsView)
                missingId = 0x7f0a01cc
                val toolbarView = x_2.m(view, 0x7f0a01cc)
                if (toolbarView != null) {
                    val toolbar = ToolbarBinding.bind(toolbarView)
                    missingId = 0x7f0a0346
                    val lastView = x_2.m(view, 0x7f0a0346)
                    if (lastView != null) {
                        // The root is cast to ConstraintLayout, so a root of any other type throws
                        // ClassCastException instead of the missing-view error.
                        return DeeplinkResultBinding(view as ConstraintLayout, status, details, toolbar, lastView)
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the first id that failed,
        // so the other checks are never run.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val BIND_FUNCTION: DeeplinkResultBinder = DeeplinkResultBinder(
            1,
            DeeplinkResultBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/sdkit/welritec/paylibnative/ui/databinding/WelritecNativeFragmentDeeplinkResultBinding;",
            0
        )
    }
}
