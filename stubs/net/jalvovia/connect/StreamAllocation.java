package net.jalvovia.connect;

import java.io.IOException;
import java.util.List;

import okhttp3.ConnectionPool;
import okhttp3.internal.http.HttpCodec;

/**
 * Stands in for OkHttp 3's StreamAllocation, whose connection search and fields are private in
 * 3.12: hands out the first healthy connection of those it was given.
 */
public final class StreamAllocation {
    public final ConnectionPool connectionPool;
    public final List<RealConnection> connections;
    public RealConnection connection;
    public HttpCodec codec;

    public StreamAllocation(ConnectionPool connectionPool, List<RealConnection> connections) {
        this.connectionPool = connectionPool;
        this.connections = connections;
    }

    /**
     * Ignores the timeouts and never opens a connection, unlike OkHttp's; throws when no given
     * connection is healthy.
     */
    public RealConnection findHealthyConnection(int connectTimeout, int readTimeout, int writeTimeout,
            int pingIntervalMillis, boolean doExtensiveHealthChecks) throws IOException {
        for (RealConnection candidate : connections) {
            if (candidate.isHealthy(doExtensiveHealthChecks)) {
                synchronized (this) {
                    connection = candidate;
                }
                return candidate;
            }
        }
        throw new IOException("No healthy connection");
    }

    public synchronized RealConnection connection() {
        return connection;
    }
}
