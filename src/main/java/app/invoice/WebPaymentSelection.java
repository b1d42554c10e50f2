package app.invoice;

import app.ui.adapters.DateParser;
import com.sdkit.welritec.paylibnative.ui.common.view.c_2;
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.d_2;
import payment.Invoice;
import payment.PaymentWay;
import payment.PaymentWayType;
import payment.SbolPay;
import payment.Web;
import presentation.ErrorViews;
import app.payment.state.ContentState;
import state.InvoiceState;
import app.payment.state.ResultInfo;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Takes an invoice and the current content state, filters the payment ways the device can use,
 * then routes to an error, web, SberPay or fallback screen.
 */
public final class WebPaymentSelection extends jc.i_2 implements qc.e_2 {

    public final InvoiceViewModel handler;
    public final InvoiceState state;

    public WebPaymentSelection(InvoiceViewModel vm, InvoiceState loading, hc.c_2 cont) {
        super(2, cont);
        this.handler = vm;
        this.state = loading;
    }

    @Override
    public final hc.c_2 create(Object payload, hc.c_2 cont) {
        WebPaymentSelection inst = new WebPaymentSelection(handler, state, cont);
        inst.input = payload;
        return inst;
    }

    @Override
    public final Object invoke(Object m, Object c) {
        WebPaymentSelection inst = (WebPaymentSelection) create((Invoice) m, (hc.c_2) c);
        collections.A_2 unit = collections.A_2.a;
        inst.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        dc.a_2.f(res);
        Invoice pay = (Invoice) input;
        ResultInfo event = (ResultInfo) ((ContentState) state).content;
        InvoiceViewModel vm = handler;

        Iterable<PaymentWay> ways = pay.paymentWays;
        Collection kept = new ArrayList();
        for (Object o : ways) {
            PaymentWay pw = (PaymentWay) o;
            // SBOLPAY is dropped only when the bank app is not installed.
            if (!(pw.type == PaymentWayType.SBOLPAY && !vm.sbolPayDeeplinkResolver.isSbolInstalled())) {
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
            // TINKOFFPAY is dropped only when the config disables it.
            if (!(pw.type == PaymentWayType.TINKOFFPAY && !vm.config.isTinkoffPayEnabled())) {
                visible.add(o4);
            }
        }

        // At most one of deepLink and sbolUrl is set, depending on the instrument type.
        String deepLink = null;
        String sbolUrl = null;
        com.bumptech.glide.d_2 instrument = pay.paymentInstrument;
        if (instrument instanceof SbolPay) {
            SbolPay sp = (SbolPay) instrument;
            sbolUrl = sp.url;
        } else if (instrument instanceof Web) {
            Web w = (Web) instrument;
            deepLink = w.url;
        } else if (instrument != null) {
            // Any instrument that is neither SbolPay nor Web is rejected with an exception; a null
            // instrument falls through.
            throw new Bc.x_2(0);
        }

        // No usable way, or a single card way with no saved cards, means nothing can be paid, so
        // an error screen is shown.
        if (visible.isEmpty() || (visible.size() == 1
                && ((PaymentWay) ec.o_2.t0(visible)).type == PaymentWayType.CARD
                && pay.cards.isEmpty())) {
            SimpleMessageException err = new SimpleMessageException(event.traceId);
            c_2 vs = ErrorViews.toViewState(err);
            d_2 ui = new d_2(null,
                    ErrorViews.toMessage(null, err),
                    new com.sdkit.welritec.paylibnative.ui.routing.a_2(vs instanceof c_2.g_2 ? 1 : 9, vs),
                    false, null, null, 41);
            vm.router.showPaymentError(ui);
        }
        else if ((visible.size() == 1
                && ((PaymentWay) ec.o_2.t0(visible)).type == PaymentWayType.NEW)
                || deepLink != null) {
            vm.router.showWebPayment(new com.sdkit.welritec.paylibnative.ui.screens.webpayment.viewobjects.a_2(deepLink, false, false));
        }
        else if (vm.config.sbolPayConfig != null && vm.sbolPayDeeplinkResolver.isSbolInstalled() && sbolUrl != null) {
            Object r = vm.sbolPayDeeplinkResolver.resolvePayDeeplink(sbolUrl);
            Object success;
            // A failure wrapper yields no boolean; only a plain Boolean result is read as success
            // or refusal.
            if (!(r instanceof dc.m_2)) {
                success = Boolean.valueOf(((Boolean) r).booleanValue());
            } else {
                success = null;
            }
            if (success != null) {
                if (((Boolean) success).booleanValue()) {
                    vm.router.showDefaultScreen();
                } else {
                    MessageException err = new MessageException(event.traceId, (Throwable) null);
                    c_2 vs = ErrorViews.toViewState(err);
                    d_2 ui = new d_2(null,
                            ErrorViews.toMessage(null, err),
                            new com.sdkit.welritec.paylibnative.ui.routing.a_2(vs instanceof c_2.g_2 ? 1 : 9, vs),
                            false, null, null, 41);
                    vm.router.showPaymentError(ui);
                }
            }
            // This extracts the failure from a failed result and reports it with the original
            // exception as cause.
            Throwable ex = dc.n_2.a(r);
            if (ex != null) {
                MessageException err = new MessageException(event.traceId, ex);
                c_2 vs = ErrorViews.toViewState(err);
                d_2 ui = new d_2(null,
                        ErrorViews.toMessage(null, err),
                        new com.sdkit.welritec.paylibnative.ui.routing.a_2(vs instanceof c_2.g_2 ? 1 : 9, vs),
                        false, null, null, 41);
                vm.router.showPaymentError(ui);
            }
        } else {
            // Any other combination goes to the fallback screen.
            DateParser.openFallback(vm.router);
        }

        return collections.A_2.a;
    }

    public Object input;
}
