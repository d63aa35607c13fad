/*
 * Declares the operations one HTTP exchange needs over a pooled connection, from writing the
 * request headers and body to reading the response; writing headers and opening the response body
 * may throw IOException.
 */
package app.net.exchange;

import requests.HttpRequest;

import core.ResponseBuilder;
import core.HttpResponse;

import connection.PooledConnection;

import streams.DataSink;
import streams.SocketLike;

import java.io.IOException;

public interface HttpExchangeCodec {
    PooledConnection getConnection();

    SocketLike createRequestHeaders(HttpResponse response);

    DataSink createRequestBody(HttpRequest request, long contentLength);

    void flushRequest();

    void cancel();

    void finishRequest();

    long reportedContentLength(HttpResponse response);

    void writeRequestHeaders(HttpRequest request) throws IOException;

    ResponseBuilder openResponseBody(boolean close) throws IOException;
}
