/*
 * Turns the inflated payment-fragment view into a PaylibNativeFragmentPaymentBinding by finding
 * each required child by id and failing fast when one is absent. invoke walks the views in a fixed
 * order. Before each lookup it records the id it is about to try in missingId, or in
 * cardsMissingId inside the cards section, so whichever lookup yields null leaves exactly that id
 * behind for the error message. Purchase details and toolbar are wrapped through their own bind
 * methods, while the cards binding is assembled here from its children. The companion's
 * bindFunction exposes the whole operation as a one-argument function reference to
 * PaylibNativeFragmentPaymentBinding.bind.
 */
package payment.screen

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.sdkit.welritec.paylibnative.ui.common.view.WelritecButton
import databinding.CardsListBinding
import databinding.PaylibNativeFragmentPaymentBinding
import databinding.PurchaseDetailsBinding
import databinding.ToolbarBinding
import io.ktor.utils.io.x_2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Being both a FunctionReferenceImpl and a Function1 lets one instance be passed wherever a (View)
 * -> binding function is expected, while it still carries the reference's owner, name and
 * signature.
 */
class PaymentBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, PaylibNativeFragmentPaymentBinding> {
    /**
     * Returns a binding only when every required view is found; any null lookup ends in a
     * NullPointerException naming the missing resource. Example: if both buttons and the purchase
     * details resolve but the toolbar lookup gives null, missingId still holds 2131362252, the run
     * block falls through, and the throw after it reports that id's resource name.
     */
    override fun invoke(view: View): PaylibNativeFragmentPaymentBinding {
        // Id of the first required view that could not be found
        var missingId = 2131361943
        // The labelled run block lets the progress-view failure jump straight to the shared
        // top-level throw with return@bind instead of repeating it.
        run bind@{
            val primaryButton = x_2.m(view, 2131361943) as WelritecButton?
            if (primaryButton != null) {
                missingId = 2131361945
                val secondaryButton = x_2.m(view, 2131361945) as WelritecButton?
                if (secondaryButton != null) {
                    // The root is cast rather than looked up, so the inflated view itself must be
                    // a ConstraintLayout, or a ClassCastException is thrown instead of the
                    // missing-view error.
                    val rootLayout = view as ConstraintLayout
                    missingId = 2131362208
                    val purchaseDetailsView = x_2.m(view, 2131362208)
                    if (purchaseDetailsView != null) {
                        val purchaseDetails = PurchaseDetailsBinding.bind(purchaseDetailsView)
                        missingId = 2131362252
                        val toolbarView = x_2.m(view, 2131362252)
                        if (toolbarView != null) {
                            val toolbar = ToolbarBinding.bind(toolbarView)
                            missingId = 2131362478
                            val cardsView = x_2.m(view, 2131362478)
                            if (cardsView != null) {
                                // Ids inside the cards section are tracked separately because they
                                // are resolved against cardsView, and a failure there is reported
                                // with cardsView's resources rather than the root's.
                                var cardsMissingId = 2131361961
                                val cardContainer = x_2.m(cardsView, 2131361961) as RelativeLayout?
                                if (cardContainer != null) {
                                    cardsMissingId = 2131361966
                                    if (x_2.m(cardsView, 2131361966) as AppCompatCheckBox? != null) {
                                        cardsMissingId = 2131362229
                                        val firstImage = x_2.m(cardsView, 2131362229) as ImageView?
                                        if (firstImage != null) {
                                            cardsMissingId = 2131362231
                                            val secondImage = x_2.m(cardsView, 2131362231) as ImageView?
                                            if (secondImage != null) {
                                                cardsMissingId = 2131362233
                                                if (x_2.m(cardsView, 2131362233) as ImageView? != null) {
                                                    cardsMissingId = 2131362263
                                                    val firstList = x_2.m(cardsView, 2131362263) as LinearLayoutCompat?
                                                    if (firstList != null) {
                                                        cardsMissingId = 2131362264
                                                        val secondList = x_2.m(cardsView, 2131362264) as LinearLayoutCompat?
                                                        if (secondList != null) {
                                                            cardsMissingId = 2131362266
                                                            val frame = x_2.m(cardsView, 2131362266) as FrameLayout?
                                                            if (frame != null) {
                                                                cardsMissingId = 2131362606
                                                                val firstText = x_2.m(cardsView, 2131362606) as TextView?
                                                                if (firstText != null) {
                                                                    cardsMissingId = 2131362607
                                                                    val secondText = x_2.m(cardsView, 2131362607) as TextView?
                                                                    if (secondText != null) {
                                                                        cardsMissingId = 2131362610
                                                                        val thirdText = x_2.m(cardsView, 2131362610) as TextView?
                                                                        if (thirdText != null) {
                                                                            cardsMissingId = 2131362611
                                                                            if (x_2.m(cardsView, 2131362611) as TextView? != null) {
                                                                                cardsMissingId = 2131362612
                                                                                val fourthText = x_2.m(cardsView, 2131362612) as TextView?
                                                                                if (fourthText != null) {
                                                                                    // The cards binding is built directly from the
                                                                                    // children found above, with cardsView as its root,
                                                                                    // so cardsView must also be a ConstraintLayout.
                                                                                    val cards = CardsListBinding(
                                                                                        cardsView as ConstraintLayout, cardContainer,
                                                                                        firstImage, secondImage, firstList, secondList, frame,
                                                                                        firstText, secondText, thirdText, fourthText
                                                                                    )
                                                                                    // The progress view is looked up only after the
                                                                                    // whole cards section succeeded, so a missing card
                                                                                    // child is reported before a missing progress view.
                                                                                    val progressView = x_2.m(view, 2131362630)
                                                                                    if (progressView != null) {
                                                                                        // The same root layout fills two constructor slots,
                                                                                        // so both refer to the one inflated view.
                                                                                        return PaylibNativeFragmentPaymentBinding(
                                                                                            rootLayout, primaryButton, secondaryButton,
                                                                                            rootLayout, purchaseDetails, toolbar, cards, progressView
                                                                                        )
                                                                                    }
                                                                                    // Without this update the error would name the cards
                                                                                    // section, whose id missingId still holds from its
                                                                                    // earlier lookup.
                                                                                    missingId = 2131362630
                                                                                    return@bind
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // getResourceName throws Resources.NotFoundException if the id is
                                // unknown to these resources, which would then take the place of
                                // the NullPointerException.
                                val resourceName = cardsView.resources.getResourceName(cardsMissingId)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * One shared reference: arity 1 for the View argument, owner and name pointing at
         * PaylibNativeFragmentPaymentBinding.bind, the JVM signature describing View in and
         * binding out, and flags 0.
         */
        val bindFunction = PaymentBindingFunction(
            1,
            PaylibNativeFragmentPaymentBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/sdkit/welritec/paylibnative/ui/databinding/PaylibNativeFragmentPaymentBinding;",
            0,
        )
    }
}
