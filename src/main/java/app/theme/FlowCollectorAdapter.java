/*
 * Turns each value a flow emits into a reducer object and hands it, with the stored IntentScope,
 * to DateParser.collect. The index fixed at construction picks which object is built. Index 0
 * expects an AppEvent, 1 a number, 2 a List, and any other index a number; if the upstream flow
 * emits another type, the cast throws ClassCastException. Every branch returns Unit.INSTANCE after
 * the call.
 */
package app.theme;

import app.flow2.FlowCollector;

import app.navigation.UpdatesAppItemAdapter;

import app.ui.adapters.DateParser;

import app.details.ListItemSelector;

import installs.ui.StateReducer;

import intent.IntentScope;

import collections.Unit;

import coroutines.Continuation;

import events.AppEvent;

import java.util.List;

public final class FlowCollectorAdapter implements FlowCollector {
    public final IntentScope flow;
    public final int index;

    public FlowCollectorAdapter(IntentScope bar, int i) {
        this.index = i;
        this.flow = bar;
    }

    @Override // app.flow2.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // Index 1 and the default branch both build UpdatesAppItemAdapter from the value's int and
        // differ only in its second argument, 0 versus 2.
        switch (this.index) {
            case 0:
                Unit unit = Unit.INSTANCE;
                StateReducer methodReference = new StateReducer((AppEvent) value, 2);
                DateParser.collect(this.flow, methodReference, continuation);
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                // Number.intValue truncates, so a Long loses its high bits and a Double loses its
                // fraction before reaching the adapter.
                UpdatesAppItemAdapter adapter = new UpdatesAppItemAdapter(((Number) value).intValue(), 0);
                DateParser.collect(this.flow, adapter, continuation);
                return unit2;
            case 2:
                Unit unit3 = Unit.INSTANCE;
                ListItemSelector updates = new ListItemSelector((List) value, 9);
                DateParser.collect(this.flow, updates, continuation);
                return unit3;
            default:
                Unit unit4 = Unit.INSTANCE;
                UpdatesAppItemAdapter adapter2 = new UpdatesAppItemAdapter(((Number) value).intValue(), 2);
                DateParser.collect(this.flow, adapter2, continuation);
                return unit4;
        }
    }
}
