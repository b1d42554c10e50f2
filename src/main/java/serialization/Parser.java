package serialization;

import app.error.ServiceException;
import apimodel.ResponseMeta;

import java.text.ParseException;

/**
 * Turns a {@link ResponseMeta} into a parsed result.
 */
public interface Parser<T> {
    /**
     * Callers must handle both failure types that can be thrown.
     */
    T parse(ResponseMeta meta) throws ServiceException, ParseException;
}
