/*
 * Returns the current network type as a string through exec.
 */
package ru.melrivio.domain.interactor;

public interface GetNetworkType {

    String exec();

}
