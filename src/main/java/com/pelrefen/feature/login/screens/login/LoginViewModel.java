/*
 * Sets up the login screen's state container. The constructor builds an empty LoginState, a scope
 * created from this view model and a StateMachine fed by the app-wide intent dispatcher, then
 * wraps them in a StateHolder. getState exposes that holder through StateProvider, so the screen
 * reads and drives login state only through it.
 */
package com.pelrefen.feature.login.screens.login;

import androidx.lifecycle.ViewModel;

import container.AppContainer;

import context.CoroutineContext;

import events.EventChannel;

import store.DispatcherConfig;
import store.StateProvider;

import state.StateHolder;
import state.StateMachine;

import account.NavigationHandler;

import checks.Preconditions;

import metrica.MetricaEventSender;

import loginform.LoginState;

import scope.CoroutineScope;
import scope.Dispatchers;
import scope.ScopeFactory;

import dispatch.DispatcherProvider;

public final class LoginViewModel extends ViewModel implements StateProvider {
    public final NavigationHandler navigation;
    public final StateHolder state;
    public final MetricaEventSender metrica;

    public LoginViewModel(NavigationHandler navigation, MetricaEventSender sendMetricaEvent) {
        // Only sendMetricaEvent is null-checked; navigation is stored as given.
        Preconditions.checkNotNullParameter("sendMetricaEvent", sendMetricaEvent);
        this.navigation = navigation;
        this.metrica = sendMetricaEvent;
        LoginState loginState = new LoginState("", "", false, null);
        CoroutineContext coroutineContext = Dispatchers.main;
        // AppContainer.instance must implement DispatcherProvider, or this cast throws
        // ClassCastException.
        DispatcherProvider dispatcherProvider = ((DispatcherProvider) AppContainer.instance).intentDispatcher;
        EventChannel eventChannel = new EventChannel();
        Preconditions.checkNotNullParameter("intentDispatcher", dispatcherProvider);
        CoroutineScope create = ScopeFactory.create(this);
        DispatcherConfig dispatcherConfig = new DispatcherConfig(Integer.MAX_VALUE, eventChannel, dispatcherProvider, dispatcherProvider, null, 100L);
        // The same initial state and scope go to both the machine and the holder, so both start
        // from the same LoginState.
        StateMachine stateMachine = new StateMachine(loginState, create, dispatcherConfig);
        this.state = new StateHolder(loginState, create, stateMachine);
    }

    @Override // store.StateProvider
    public final StateHolder getState() {
        return this.state;
    }
}
