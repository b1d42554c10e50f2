/*
 * Suspend block that takes an InvoiceInfo and posts an action about it to its
 * DeeplinkResultViewModel.
 */
package app.flow4;

import app.invoice.InvoiceInfo;
import app.navigation3.PostedAction;

import collections.ResultKt;
import collections.Unit;

import coroutines.Continuation2;
import coroutines.impl.SuspendLambda;

import functions.Function2;

public final class ActionLambda extends SuspendLambda implements Function2 {
    public Object value;
    public final DeeplinkResultViewModel model;

    public ActionLambda(DeeplinkResultViewModel deeplinkResultViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.model = deeplinkResultViewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Unlike a plain copy, this one stores the incoming value, which is how invokeSuspend
        // later gets the invoice.
        ActionLambda actionLambda = new ActionLambda(this.model, completion);
        actionLambda.value = value;
        return actionLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ActionLambda) create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The stored value must be an InvoiceInfo or this cast throws; a null value is passed on
        // as null.
        InvoiceInfo invoiceInfo = (InvoiceInfo) this.value;
        // The posted action gets the fixed code 10, the invoice and the same view model that
        // receives the post.
        this.model.post(new PostedAction(10, invoiceInfo, this.model));
        return Unit.INSTANCE;
    }
}
