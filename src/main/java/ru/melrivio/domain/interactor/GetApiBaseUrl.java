/*
 * Single-method source of the API base URL; GetApiBaseUrlImpl reads a system property.
 */
package ru.melrivio.domain.interactor;

public interface GetApiBaseUrl {

    String exec();

}
