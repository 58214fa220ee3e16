package net.jalvovia.connect;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpCodec;

/**
 * Stands in for OkHttp 3's RealInterceptorChain, whose fields are private in 3.12 and which takes
 * OkHttp's own StreamAllocation: runs the interceptor at index with a chain to the next one.
 * It has no Call, and connection() is null: the connection is in the field of that name.
 */
public final class RealInterceptorChain implements Interceptor.Chain {
    public final List<Interceptor> interceptors;
    public final StreamAllocation streamAllocation;
    public final HttpCodec httpCodec;
    public final RealConnection connection;
    public final int index;
    public final Request request;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;

    public RealInterceptorChain(List<Interceptor> interceptors, StreamAllocation streamAllocation, HttpCodec httpCodec,
            RealConnection connection, int index, Request request, int connectTimeout, int readTimeout, int writeTimeout) {
        this.interceptors = interceptors;
        this.streamAllocation = streamAllocation;
        this.httpCodec = httpCodec;
        this.connection = connection;
        this.index = index;
        this.request = request;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    public Response proceed(Request request, StreamAllocation streamAllocation, HttpCodec httpCodec,
            RealConnection connection) throws IOException {
        // Unlike OkHttp's chain, this one does not check that a network interceptor keeps the
        // request's host and port or calls proceed exactly once. It also does not check that the
        // response and its body are non-null.
        if (index >= interceptors.size()) {
            throw new AssertionError();
        }
        RealInterceptorChain next = new RealInterceptorChain(interceptors, streamAllocation, httpCodec, connection,
                index + 1, request, connectTimeout, readTimeout, writeTimeout);
        return interceptors.get(index).intercept(next);
    }

    @Override
    public Response proceed(Request request) throws IOException {
        return proceed(request, streamAllocation, httpCodec, connection);
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Connection connection() {
        return null;
    }

    @Override
    public Call call() {
        return null;
    }

    @Override
    public int connectTimeoutMillis() {
        return connectTimeout;
    }

    @Override
    public int readTimeoutMillis() {
        return readTimeout;
    }

    @Override
    public int writeTimeoutMillis() {
        return writeTimeout;
    }

    @Override
    public Interceptor.Chain withConnectTimeout(int timeout, TimeUnit unit) {
        return new RealInterceptorChain(interceptors, streamAllocation, httpCodec, connection, index, request,
                (int) unit.toMillis(timeout), readTimeout, writeTimeout);
    }

    @Override
    public Interceptor.Chain withReadTimeout(int timeout, TimeUnit unit) {
        return new RealInterceptorChain(interceptors, streamAllocation, httpCodec, connection, index, request,
                connectTimeout, (int) unit.toMillis(timeout), writeTimeout);
    }

    @Override
    public Interceptor.Chain withWriteTimeout(int timeout, TimeUnit unit) {
        return new RealInterceptorChain(interceptors, streamAllocation, httpCodec, connection, index, request,
                connectTimeout, readTimeout, (int) unit.toMillis(timeout));
    }
}
