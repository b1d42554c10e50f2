/*
 * Returns the mobile operator as a string through its exec method.
 */
package ru.melrivio.domain.interactor;

public interface GetOperator {

    String exec();

}
