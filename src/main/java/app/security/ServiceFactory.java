/*
 * Produces application components on demand. The integer kind fixed at construction selects,
 * inside get(), which object is built and returned. Most kinds construct a fresh object on every
 * call, so a caller that needs one shared instance must cache it itself. Kinds 1 to 4 all produce
 * ModeComponent and differ only by the argument passed.
 */
package app.security;

import serialization.AppSerializer;

import errors.ErrorHandler;
import errors.ExceptionWrapper;
import errors.ErrorReporter;
import errors.ErrorFormatter;

import div.binder.DivBinder;

import modes.ModeComponent;

import core.CoreComponent;

import app.video.source.VideoSourceComponent;

import app.json.JsonSettings;

import app.ui.actions.UiActionsComponent;

import app.mainthread.MainThreadGuard;

import feature.FeatureComponent;

import extras.ExtrasComponent;

import dates.DateComponent;

import app.concurrent.executor.SequentialDispatcher;
import app.concurrent.executor.SingleThreadDispatcherFactory;

import variables.VariableValuesFactory;

import offers.OffersComponent;

import loyalty.LoyaltyStateHolder;

import payment.flow.PaymentFlow;

import payment.PaymentState;

import collections.DeferredValues;

import java.text.SimpleDateFormat;
import java.util.Locale;

import inject.Supplier;

public final class ServiceFactory implements Supplier {
    /**
     * Selects the branch in get(). Values 0 to 22 have their own case, and any other value takes
     * the default branch.
     */
    public final int kind;

    public ServiceFactory(int i) {
        this.kind = i;
    }

    /**
     * Because kind is final and read on each call, one factory instance always takes the same
     * branch.
     */
    @Override
    public final Object get() {
        // Example: kind 3 returns new ModeComponent(2), because for kinds 1 to 4 the ModeComponent
        // argument is one below the kind.
        switch (this.kind) {
            case 0:
                return new PinnedCertificates();
            case 1:
                return new ModeComponent(0);
            case 2:
                return new ModeComponent(1);
            case 3:
                return new ModeComponent(2);
            case 4:
                return new ModeComponent(3);
            case 5:
                return new PaymentFlow();
            case 6:
                return new CoreComponent();
            case 7:
                return new AppSerializer();
            case 8:
                return new VideoSourceComponent();
            case 9:
                // Kind 9 builds PaymentState from the shared JsonSettings.SETTINGS value instead
                // of calling a constructor.
                return PaymentState.fromSettings(JsonSettings.SETTINGS);
            case 10:
                return new UiActionsComponent();
            case 11:
                return new MainThreadGuard();
            case 12:
                return new FeatureComponent();
            case 13:
                return new ErrorHandler();
            case 14:
                return new ErrorReporter();
            case 15:
                return new ErrorFormatter();
            case 16:
                return new ExceptionWrapper();
            case 17:
                return new ExtrasComponent();
            case 18:
                return new DivBinder();
            case 19:
                DateComponent dateComponent = new DateComponent();
                new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                return dateComponent;
            case 20:
                return new VariableValuesFactory();
            case 21:
                return new OffersComponent();
            case 22:
                return new LoyaltyStateHolder();
            // Reached for any kind outside 0 to 22, including negative values, and returns a new
            // SequentialDispatcher.
            default:
                SequentialDispatcher sequentialDispatcher = new SequentialDispatcher();
                DeferredValues.create(new SingleThreadDispatcherFactory(0));
                return sequentialDispatcher;
        }
    }
}
