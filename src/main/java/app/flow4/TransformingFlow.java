/*
 * Flow that collects an upstream flow through a wrapper collector chosen by caseIndex, so each
 * downstream value passes through that wrapper first. Each collect call builds a new wrapper
 * around the given downstream collector, so separate collections share no collector state. The
 * upstream result is turned into either the suspension marker or Unit.
 */
package app.flow4;

import app.flow2.CollectableFlow;
import app.flow2.FlowCollector;
import app.flow2.SwitchingCollector;
import app.flow2.UpstreamFlow;

import app.loyalty.presentation.LoyaltyStateMapperCollector;

import collections.Unit;

import coroutines.Continuation2;
import coroutines.intrinsics.CoroutineSingletons;

public final class TransformingFlow implements CollectableFlow {
    public final int caseIndex;
    public final UpstreamFlow upstream;

    public TransformingFlow(UpstreamFlow upstreamFlow, int i) {
        this.caseIndex = i;
        this.upstream = upstreamFlow;
    }

    // caseIndex picks the collector that wraps the downstream collector
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation) {
        // Cases 0 to 5 use a SwitchingCollector with codes 11, 12, 13, 16, 18 and 20. For example,
        // caseIndex 3 wraps with code 16. Case 6 and every other value, including negatives, use a
        // LoyaltyStateMapperCollector with 0 or 1.
        switch (this.caseIndex) {
            case 0:
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 11);
                Object collect = this.upstream.collect(switchingCollector, continuation);
                // When upstream suspends, the marker is passed back so the caller suspends too.
                // Any other result is replaced by Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                SwitchingCollector switchingCollector2 = new SwitchingCollector(flowCollector, 12);
                Object collect2 = this.upstream.collect(switchingCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                SwitchingCollector switchingCollector3 = new SwitchingCollector(flowCollector, 13);
                Object collect3 = this.upstream.collect(switchingCollector3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                SwitchingCollector switchingCollector4 = new SwitchingCollector(flowCollector, 16);
                Object collect4 = this.upstream.collect(switchingCollector4, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                SwitchingCollector switchingCollector5 = new SwitchingCollector(flowCollector, 18);
                Object collect5 = this.upstream.collect(switchingCollector5, continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                SwitchingCollector switchingCollector6 = new SwitchingCollector(flowCollector, 20);
                Object collect6 = this.upstream.collect(switchingCollector6, continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 6:
                LoyaltyStateMapperCollector loyaltyStateMapperCollector = new LoyaltyStateMapperCollector(flowCollector, 0);
                Object collect7 = this.upstream.collect(loyaltyStateMapperCollector, continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            // Reached by any index outside 0 to 6, not only 7, so an out-of-range index is
            // silently treated as this case.
            default:
                LoyaltyStateMapperCollector loyaltyStateMapperCollector2 = new LoyaltyStateMapperCollector(flowCollector, 1);
                Object collect8 = this.upstream.collect(loyaltyStateMapperCollector2, continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
        }
    }
}
