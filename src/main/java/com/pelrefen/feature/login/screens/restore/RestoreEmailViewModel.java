package com.pelrefen.feature.login.screens.restore;

import androidx.lifecycle.ViewModel;

import container.AppContainer;

import context.CoroutineContext;

import events.EventChannel;

import store.DispatcherConfig;
import store.StateProvider;

import state.StateHolder;
import state.StateMachine;

import checks.Preconditions;

import scope.CoroutineScope;
import scope.Dispatchers;
import scope.ScopeFactory;

import dispatch.DispatcherProvider;

import restoreform.RestoreEmailState;

/**
 * Restore-by-email screen with no injected dependencies; everything comes from the app container.
 */
public final class RestoreEmailViewModel extends ViewModel implements StateProvider {
    public final StateHolder state;

    public RestoreEmailViewModel() {
        // Starts with an empty email string, the flag false and nothing pending.
        RestoreEmailState restoreEmailState = new RestoreEmailState("", false, null);
        CoroutineContext coroutineContext = Dispatchers.main;
        // The cast requires the container singleton to implement DispatcherProvider.
        DispatcherProvider dispatcherProvider = ((DispatcherProvider) AppContainer.instance).intentDispatcher;
        EventChannel eventChannel = new EventChannel();
        Preconditions.checkNotNullParameter("intentDispatcher", dispatcherProvider);
        CoroutineScope create = ScopeFactory.create(this);
        // Same unbounded capacity and 100L value as the other login screens.
        DispatcherConfig dispatcherConfig = new DispatcherConfig(Integer.MAX_VALUE, eventChannel, dispatcherProvider, dispatcherProvider, null, 100L);
        StateMachine stateMachine = new StateMachine(restoreEmailState, create, dispatcherConfig);
        this.state = new StateHolder(restoreEmailState, create, stateMachine);
    }

    @Override // store.StateProvider
    public final StateHolder getState() {
        return this.state;
    }
}
