package net.jalvovia.connect;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.http.HttpCodec;
import okhttp3.internal.http1.Http1Codec;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Stands in for OkHttp 3's RealConnection over an open socket: healthy while the socket is open,
 * and speaks HTTP/1.1 through OkHttp's Http1Codec.
 */
public final class RealConnection {
    public final Socket socket;

    public RealConnection(Socket socket) {
        this.socket = socket;
    }

    public boolean isHealthy(boolean doExtensiveChecks) {
        // doExtensiveChecks is ignored; OkHttp's RealConnection then also tries a short read to
        // find a peer that has closed.
        return !socket.isClosed() && !socket.isInputShutdown() && !socket.isOutputShutdown();
    }

    public HttpCodec newCodec(OkHttpClient client, Interceptor.Chain chain, StreamAllocation streamAllocation)
            throws IOException {
        socket.setSoTimeout(chain.readTimeoutMillis());
        BufferedSource source = Okio.buffer(Okio.source(socket));
        BufferedSink sink = Okio.buffer(Okio.sink(socket));
        source.timeout().timeout(chain.readTimeoutMillis(), TimeUnit.MILLISECONDS);
        sink.timeout().timeout(chain.writeTimeoutMillis(), TimeUnit.MILLISECONDS);
        return new Http1Codec(client, null, source, sink);
    }
}
