/*
 * Takes a list of error URLs and an integer error code to report.
 */
package ru.melrivio.domain.interactor;

import java.util.List;

public interface SendError {

    void exec(final List<String> errorUrls, int errorCode);

}
