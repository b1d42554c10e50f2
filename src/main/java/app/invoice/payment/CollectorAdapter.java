/*
 * A Flow that forwards a MappedFlow to a downstream collector through a SwitchingCollector. The
 * mode of that wrapper is chosen by switching_field: 0 uses 14, and any other value uses 29.
 * collect returns the coroutine suspension marker when the source suspends, and Unit once the
 * source has finished.
 */
package app.invoice.payment;

import app.flow2.Flow;
import app.flow2.FlowCollector;
import app.flow2.SwitchingCollector;

import app.settings.MappedFlow;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import collections.Unit;

public final class CollectorAdapter implements Flow {
    public final int switching_field;
    public final MappedFlow source;

    public CollectorAdapter(MappedFlow mappedFlow, int i) {
        this.switching_field = i;
        this.source = mappedFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.switching_field) {
            case 0: {
                Object collect = this.source.collect(new SwitchingCollector(flowCollector, 14), continuation);
                // Passing the marker up lets the caller suspend and be resumed later. Any other
                // result means collection finished without suspending.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            }
            default: {
                Object collect = this.source.collect(new SwitchingCollector(flowCollector, 29), continuation);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
