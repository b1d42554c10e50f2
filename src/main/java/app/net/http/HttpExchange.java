/*
 * Contract for carrying one HTTP request and response over a Connection: implementations write
 * headers and body, finish writing, read response headers or cancel, and readResponseHeaders and
 * writeRequest may throw IOException.
 */
package app.net.http;

import connection.Connection;

import http.HttpRequest;
import http.HttpResponse;
import http.RequestMessage;

import java.io.IOException;

import stream.AdResult;
import stream.BodySource;

public interface HttpExchange {
   void finishRequest();

   long writeRequestHeaders(HttpRequest request);

   BodySource openRequestBody(HttpRequest request);

   void cancel();

   HttpResponse readResponseHeaders(boolean expectContinue) throws IOException;

   Connection getConnection();

   void writeRequest(RequestMessage request) throws IOException;

   void finishWrite();

   AdResult createRequestBody(RequestMessage request, long contentLength);
}
