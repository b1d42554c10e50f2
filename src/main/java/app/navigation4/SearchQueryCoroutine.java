/*
 * Coroutine body that reports a bottom menu click carrying the query string to MetricaEventSender.
 * invoke builds a fresh copy through create and runs invokeSuspend at once. The body never
 * suspends, so the event is sent before invoke returns Unit.
 */
package app.navigation4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.analytics.events.BottomMenuClicked;
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax;
import kotlin.jvm.functions.Function2;
import metrica.MetricaEventSender;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import market.ruplay.store.views.root.ScreensViewModel;

public final class SearchQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final ScreensViewModel viewModel;
        public final String query;

        public SearchQueryCoroutine(ScreensViewModel viewModel, String query, Continuation continuation) {
            super(2, continuation);
            this.viewModel = viewModel;
            this.query = query;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new SearchQueryCoroutine(viewModel, query, continuation);
        }

        @Override
        public final Object invoke(Object flowCollector, Object continuation) {
            // flowCollector is cast to SimpleSyntax, so any other type throws ClassCastException.
            SearchQueryCoroutine coroutine = (SearchQueryCoroutine) create((SimpleSyntax) flowCollector, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // throwOnFailure rethrows if the resumed result holds a failure, so in that case no
            // event is sent.
            ResultKt.throwOnFailure(result);
            MetricaEventSender.send(new BottomMenuClicked(query));
            return Unit.INSTANCE;
        }
    }
