/*
 * Contract for screen callbacks keyed by ClassReference. transition passes a Serializer from one
 * screen to another.
 */
package app.mapping;

import app.util2.ClassReference;

import functions.Function1;

import serialization.Serializer;

public interface ScreenCallbacks {
    void dismiss(ClassReference screen, Function1 callback);

    void navigate(ClassReference screen, AbstractCallback callback);

    void present(ClassReference screen, Function1 callback);

    void transition(ClassReference from, ClassReference to, Serializer data);
}
