/*
 * Builds the registration screen's state container the same way as the login screen. Four empty
 * Placeholder fields, two false flags and a null value form the initial RegisterState. That state
 * seeds a StateMachine that runs on a scope from this view model and uses the app-wide intent
 * dispatcher. The resulting StateHolder is the one object getState returns, while context,
 * preferences, constants and the metrica sender are kept as public fields.
 */
package com.pelrefen.feature.login.screens.register;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import container.AppContainer;

import context.CoroutineContext;

import config.Constants;

import events.EventChannel;

import store.DispatcherConfig;
import store.StateProvider;

import state.StateHolder;
import state.StateMachine;

import account.Preferences;

import checks.Preconditions;

import fields.Placeholder;

import metrica.MetricaEventSender;

import registerform.RegisterState;

import scope.CoroutineScope;
import scope.Dispatchers;
import scope.ScopeFactory;

import dispatch.DispatcherProvider;

public final class RegisterViewModel extends ViewModel implements StateProvider {
    public final Context context;
    public final Preferences preferences;
    public final StateHolder state;
    public final Constants constants;
    public final MetricaEventSender metrica;

    public RegisterViewModel(
            Context context, Preferences preferences, Constants constants,
            MetricaEventSender sendMetricaEvent
    ) {
        // constants and sendMetricaEvent are checked for null; context and preferences are stored
        // unchecked.
        Preconditions.checkNotNullParameter("constants", constants);
        Preconditions.checkNotNullParameter("sendMetricaEvent", sendMetricaEvent);
        this.context = context;
        this.preferences = preferences;
        this.constants = constants;
        this.metrica = sendMetricaEvent;
        Placeholder placeholder = Placeholder.EMPTY;
        RegisterState registerState =
                new RegisterState(placeholder, placeholder, placeholder, placeholder, false, false, null);
        CoroutineContext coroutineContext = Dispatchers.main;
        DispatcherProvider dispatcherProvider = ((DispatcherProvider) AppContainer.instance).intentDispatcher;
        EventChannel eventChannel = new EventChannel();
        // The dispatcher is checked only after it is read from the container, so a null
        // intentDispatcher fails here before any scope or machine is built.
        Preconditions.checkNotNullParameter("intentDispatcher", dispatcherProvider);
        CoroutineScope create = ScopeFactory.create(this);
        DispatcherConfig dispatcherConfig =
                new DispatcherConfig(Integer.MAX_VALUE, eventChannel, dispatcherProvider, dispatcherProvider, null, 100L);
        StateMachine stateMachine = new StateMachine(registerState, create, dispatcherConfig);
        this.state = new StateHolder(registerState, create, stateMachine);
    }

    @Override // store.StateProvider
    public final StateHolder getState() {
        return this.state;
    }
}
