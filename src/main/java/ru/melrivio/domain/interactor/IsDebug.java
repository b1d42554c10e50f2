/*
 * Reports through exec whether debug behaviour applies; IsDebugImpl answers it.
 */
package ru.melrivio.domain.interactor;

public interface IsDebug {

    boolean exec();

}
