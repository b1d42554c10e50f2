/*
 * A coroutine body that saves the current screen's route in the crash_prefs shared preferences
 * under last_screen. The route is the one the body was built with, so the last saved value is the
 * screen most recently recorded. create builds a fresh copy for each run, and invoke runs it right
 * away.
 */
package crash;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.ui.screen2.RouteDefinition;

public final class LastScreenSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final RouteDefinition screen;

    public LastScreenSaver(Context context, RouteDefinition routeDefinition, Continuation continuation2) {
        super(2, continuation2);
        this.context = context;
        this.screen = routeDefinition;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LastScreenSaver(this.context, this.screen, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is built for each call, and its result is dropped; Unit is always
        // returned.
        LastScreenSaver saver = (LastScreenSaver) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, it is rethrown here before anything is
        // written.
        ResultKt.throwOnFailure(obj);
        // Mode 0 opens the file privately, for this app only.
        SharedPreferences.Editor editorEdit = this.context.getSharedPreferences("crash_prefs", 0).edit();
        editorEdit.putString("last_screen", this.screen.getRoute());
        // apply stores the change in memory at once and writes it to disk in the background.
        editorEdit.apply();
        return Unit.INSTANCE;
    }
}
