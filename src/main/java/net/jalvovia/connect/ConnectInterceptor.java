/*
 * Finds a healthy connection for the request passing through the interceptor chain, builds a codec
 * on it, and hands both to the next interceptor. The chain must be a RealInterceptorChain carrying
 * a non-null stream allocation, and the client must be non-null because it supplies the ping
 * interval. Connect, read and write timeouts come from the chain rather than from the client.
 */
package net.jalvovia.connect;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RouteException;
import okhttp3.internal.http.HttpCodec;

public final class ConnectInterceptor implements Interceptor {
    public final OkHttpClient client;

    public ConnectInterceptor(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        boolean extensiveHealthChecks;
        HttpCodec codec;
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request;
        StreamAllocation streamAllocation = realChain.streamAllocation;
        // Any method other than GET, such as POST, asks for extensive health checks on the
        // connection; GET skips them.
        if (!request.method().equals("GET")) {
            extensiveHealthChecks = true;
        } else {
            extensiveHealthChecks = false;
        }
        OkHttpClient okHttpClient = client;
        Objects.requireNonNull(streamAllocation);

        int connectTimeout = realChain.connectTimeoutMillis();
        int readTimeout = realChain.readTimeoutMillis();
        int writeTimeout = realChain.writeTimeoutMillis();
        Objects.requireNonNull(okHttpClient);
        try {
            codec = streamAllocation.findHealthyConnection(connectTimeout, readTimeout, writeTimeout, okHttpClient.pingIntervalMillis(),
                    extensiveHealthChecks).newCodec(okHttpClient, chain, streamAllocation);
            // The codec is assigned while holding the connection pool's monitor, so other code
            // synchronizing on that pool sees it set consistently.
            synchronized (streamAllocation.connectionPool) {
                streamAllocation.codec = codec;
            }
        } catch (IOException e) {
            // Any IOException raised while finding the connection or creating the codec is
            // rethrown wrapped in a RouteException.
            throw new RouteException(e);
        }
        // Passes the same request down the chain, together with the codec and the connection it
        // was built on.
        return realChain.proceed(request, streamAllocation, codec, streamAllocation.connection());
    }
}
