/*
 * An OkHttp ResponseBody over an already-open BufferedSource, with the raw Content-Type header and
 * the length supplied by the caller. Nothing is read or computed here.
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class RealResponseBody extends ResponseBody {
    public final String contentTypeHeader;
    public final long length;
    public final BufferedSource bodySource;

    public RealResponseBody(String contentTypeHeader, long length, BufferedSource source) {
        super();
        this.contentTypeHeader = contentTypeHeader;
        this.length = length;
        this.bodySource = source;
    }

    @Override
    public long contentLength() {
        return length;
    }

    @Override
    public MediaType contentType() {
        String headerValue = contentTypeHeader;
        // Parses the header again on each call. An absent header gives a null media type.
        return headerValue != null ? MediaType.Companion.parse(headerValue) : null;
    }

    @Override
    public BufferedSource source() {
        return bodySource;
    }
}
