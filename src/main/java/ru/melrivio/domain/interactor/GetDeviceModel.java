/*
 * Returns the device model as a string through its single exec method.
 */
package ru.melrivio.domain.interactor;

public interface GetDeviceModel {

    String exec();

}
