/*
 * Single-method contract that turns an AuthRequest into a result and may throw NetworkError or
 * ParseException.
 */
package app.auth;

import app.error.NetworkError;

import java.text.ParseException;

public interface TokenProcessor {

    Object process(AuthRequest request) throws NetworkError, ParseException;
}
