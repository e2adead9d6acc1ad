/*
 * Declares what an HTTP exchange needs from a protocol codec: writing request headers and body,
 * flushing and finishing, reading response headers, body and trailers, reporting content length,
 * and cancelling.
 */
package app.http;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okio.Sink;
import okio.Source;

import app.connection.HttpConnection;

public interface ExchangeCodec {

    HttpConnection connection();

    Sink createRequestBody(Request request, long contentLength);

    void writeRequestHeaders(Request request);

    Response.Builder readResponseHeaders(boolean expectContinue);

    void flushRequest();

    void finishRequest();

    Source openResponseBodySource(Response response);

    void cancel();

    Headers trailers();

    long reportedContentLength(Response response);
}
