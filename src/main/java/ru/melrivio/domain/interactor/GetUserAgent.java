/*
 * Returns the user-agent string through exec, for UserAgentInterceptor and NetworkModule.
 */
package ru.melrivio.domain.interactor;

public interface GetUserAgent {

    String exec();

}
