/*
 * Chooses which screen to open once the model's invoice arrives. It filters the invoice's payment
 * ways and reads a web url or an SBOL Pay url from the payment instrument. It then routes to the
 * payment error screen, web payment, the SBOL Pay deep link, or the invoice's own screen. Any
 * error it reports carries the trace id taken from the loaded content state.
 */
package app.invoice;

import app.navigation3.ReplaceScreenTransaction;
import app.ui4.ErrorViewStateMapper;
import com.sdkit.welritec.paylibnative.ui.common.view.ViewState;
import com.sdkit.welritec.paylibnative.ui.routing.RoutingState;
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreenState;
import com.sdkit.welritec.paylibnative.ui.screens.webpayment.viewobjects.WebPaymentViewObject;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import payment.Invoice;
import payment.PaymentInstrument;
import payment.PaymentWay;
import payment.PaymentWayType;
import payment.SbolPay;
import payment.Web;
import app.payment.state.ContentState;
import app.payment.state.ResultInfo;

import java.util.ArrayList;
import java.util.Collection;

public final class WebPaymentSelection implements FlowCollector<Invoice> {

    public final InvoiceViewModel handler;
    /**
     * This must be a ContentState whose content is a Pair with a ResultInfo as its second value,
     * because emit casts it without checks.
     */
    public final app.payment.state.ViewState state;

    public WebPaymentSelection(InvoiceViewModel vm, app.payment.state.ViewState loading) {
        this.handler = vm;
        this.state = loading;
    }

    @Override
    public final Object emit(Invoice pay, Continuation<? super Unit> cont) {
        // Nothing to pay until the model holds the invoice.
        if (pay == null) return Unit.INSTANCE;
        // The loaded content is the invoice with the answer's trace id.
        ResultInfo event = (ResultInfo) ((Pair<?, ?>) ((ContentState) state).getContent()).getSecond();
        InvoiceViewModel vm = handler;

        // SBOLPAY ways are dropped when isSbolInstalled() is false, and TINKOFFPAY ways are
        // dropped when the config disables them. Every other way passes through the filters.
        Iterable<PaymentWay> ways = pay.getPaymentWays();
        Collection kept = new ArrayList();
        for (Object o : ways) {
            PaymentWay pw = (PaymentWay) o;
            if (!(pw.getType() == PaymentWayType.SBOLPAY && !vm.getSbolPayDeeplinkResolver().isSbolInstalled())) {
                kept.add(o);
            }
        }
        // SBP ways are always kept
        Collection kept2 = new ArrayList();
        for (Object o2 : kept) {
            kept2.add(o2);
        }
        // MOBILE ways are always kept
        Collection kept3 = new ArrayList();
        for (Object o3 : kept2) {
            kept3.add(o3);
        }
        Collection visible = new ArrayList();
        for (Object o4 : kept3) {
            PaymentWay pw = (PaymentWay) o4;
            if (!(pw.getType() == PaymentWayType.TINKOFFPAY && !vm.getConfig().isTinkoffPayEnabled())) {
                visible.add(o4);
            }
        }

        // At most one of the two urls gets set. A null instrument leaves both null, and an
        // instrument of any other subtype throws NoWhenBranchMatchedException.
        String deepLink = null;
        String sbolUrl = null;
        PaymentInstrument instrument = pay.getPaymentInstrument();
        if (instrument instanceof SbolPay) {
            SbolPay sp = (SbolPay) instrument;
            sbolUrl = sp.getUrl();
        } else if (instrument instanceof Web) {
            Web w = (Web) instrument;
            deepLink = w.getUrl();
        } else if (instrument != null) {
            throw new kotlin.NoWhenBranchMatchedException();
        }

        // This case is checked first, so a web url cannot open web payment when nothing is left to
        // pay with. For example, visible = [CARD] with an empty getCards() lands here.
        if (visible.isEmpty() || (visible.size() == 1
                && ((PaymentWay) visible.iterator().next()).getType() == PaymentWayType.CARD
                && pay.getCards().isEmpty())) {
            SimpleMessageException err = new SimpleMessageException(event.getTraceId());
            ViewState vs = ErrorViewStateMapper.INSTANCE.toViewState(err);
            PaymentErrorScreenState ui = new PaymentErrorScreenState(ErrorViewStateMapper.INSTANCE.toTitle(null, err),
                    new RoutingState(vs instanceof ViewState.Closed ? 1 : 9, vs), null);
            vm.getRouter().showPaymentError(ui);
        }
        else if ((visible.size() == 1
                && ((PaymentWay) visible.iterator().next()).getType() == PaymentWayType.NEW)
                || deepLink != null) {
            vm.getRouter().showWebPayment(new WebPaymentViewObject(deepLink, false, false));
        }
        else if (vm.getConfig().getSbolPayConfig() != null && vm.getSbolPayDeeplinkResolver().isSbolInstalled() && sbolUrl != null) {
            Object r = vm.getSbolPayDeeplinkResolver().resolvePayDeeplink(sbolUrl);
            Object success;
            // resolvePayDeeplink returns a Kotlin Result in raw form, which is either a
            // Result.Failure object or the Boolean value itself.
            if (!(r instanceof Result.Failure)) {
                success = Boolean.valueOf(((Boolean) r).booleanValue());
            } else {
                success = null;
            }
            if (success != null) {
                // true shows the default screen. false shows an error whose exception has no
                // cause.
                if (((Boolean) success).booleanValue()) {
                    vm.getRouter().showDefaultScreen();
                } else {
                    MessageException err = new MessageException(event.getTraceId(), (Throwable) null);
                    ViewState vs = ErrorViewStateMapper.INSTANCE.toViewState(err);
                    PaymentErrorScreenState ui = new PaymentErrorScreenState(ErrorViewStateMapper.INSTANCE.toTitle(null, err),
                            new RoutingState(vs instanceof ViewState.Closed ? 1 : 9, vs), null);
                    vm.getRouter().showPaymentError(ui);
                }
            }
            // A failure becomes an error that keeps the exception as its cause. For any one result
            // exactly one of the two error paths can run, since success is null only for a
            // Failure.
            Throwable ex = r instanceof Result.Failure ? ((Result.Failure) r).exception : null;
            if (ex != null) {
                MessageException err = new MessageException(event.getTraceId(), ex);
                ViewState vs = ErrorViewStateMapper.INSTANCE.toViewState(err);
                PaymentErrorScreenState ui = new PaymentErrorScreenState(ErrorViewStateMapper.INSTANCE.toTitle(null, err),
                        new RoutingState(vs instanceof ViewState.Closed ? 1 : 9, vs), null);
                vm.getRouter().showPaymentError(ui);
            }
        } else {
            // Any other combination goes to the invoice's screen (its ways and cards).
            vm.getRouter().childFragmentManager(new ReplaceScreenTransaction(vm.getRouter(), 0));
        }

        return Unit.INSTANCE;
    }
}
