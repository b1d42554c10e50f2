/*
 * Returns the package name as a string through its exec method.
 */
package ru.melrivio.domain.interactor;

public interface GetPackageName {

    String exec();

}
