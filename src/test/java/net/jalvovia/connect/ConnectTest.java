/*
 * Tests two parts of the connect step. ConnectionSpecSelector picks connection specs in list order
 * for a socket, and ConnectInterceptor chooses a live connection from a StreamAllocation and
 * passes its codec down the interceptor chain. The selector test shows that each call resumes
 * after the spec chosen last and fails once none remain. The interceptor test runs a two-step
 * chain over a real loopback socket.
 */
package net.jalvovia.connect;

import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownServiceException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.internal.connection.RouteException;
import okhttp3.internal.http1.Http1Codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ConnectTest {
    @Test
    public void selectorWalksCompatibleSpecsAndReportsFallback() throws Exception {
        // The socket is left unconnected; only its enabled protocols matter for picking a spec.
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        socket.setEnabledProtocols(new String[]{"TLSv1.2"});
        ConnectionSpec tls13Only = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_3).build();
        ConnectionSpec tls12Only = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build();
        ConnectionSpecSelector selector = new ConnectionSpecSelector(Arrays.asList(tls13Only, ConnectionSpec.MODERN_TLS, tls12Only));

        // tls13Only is skipped because the socket enables only TLSv1.2. MODERN_TLS is compatible
        // and chosen, and the later tls12Only makes a fallback possible.
        assertSame(ConnectionSpec.MODERN_TLS, selector.configureSecureSocket(socket));
        assertTrue(selector.fallbackSupported);
        // Applying MODERN_TLS leaves only the protocol the socket already enabled.
        assertArrayEquals(new String[]{"TLSv1.2"}, socket.getEnabledProtocols());

        selector.isFallback = true;
        // The next call goes on past MODERN_TLS to tls12Only. Since no spec follows it, no further
        // fallback is possible, and a third call has nothing left and throws.
        assertSame(tls12Only, selector.configureSecureSocket(socket));
        assertFalse(selector.fallbackSupported);
        assertThrows(UnknownServiceException.class, () -> selector.configureSecureSocket(socket));
    }

    @Test
    public void interceptorHandsOnCodecOfHealthyConnection() throws IOException {
        // Backlog 1 on loopback: the client socket connects right away without the server ever
        // accepting.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket open = new Socket(server.getInetAddress(), server.getLocalPort())) {
            Socket closed = new Socket();
            closed.close();
            // The closed connection is listed first, so choosing the healthy one shows that the
            // interceptor skips connections whose socket is closed.
            RealConnection healthy = new RealConnection(open);
            StreamAllocation allocation = new StreamAllocation(new ConnectionPool(),
                    Arrays.asList(new RealConnection(closed), healthy));
            List<Object> seen = new ArrayList<>();
            // Stands in for the rest of the chain; it records the codec and connection that
            // ConnectInterceptor put on the chain and answers 204 without any I/O.
            Interceptor next = chain -> {
                RealInterceptorChain real = (RealInterceptorChain) chain;
                seen.add(real.httpCodec);
                seen.add(real.connection);
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("").build();
            };
            Request request = new Request.Builder().url("http://localhost/").build();
            OkHttpClient client = new OkHttpClient();
            List<Interceptor> interceptors = Arrays.asList(new ConnectInterceptor(client), next);

            // Starts at index 0, so ConnectInterceptor runs first and then calls the recording
            // interceptor; the three 1000s are the chain's timeouts.
            Response response = new RealInterceptorChain(interceptors, allocation, null, null, 0, request, 1000, 1000, 1000)
                    .proceed(request);
            assertEquals(204, response.code());
            assertTrue(seen.get(0) instanceof Http1Codec);
            // The codec on the chain is the same one kept in the allocation, so both share one
            // stream.
            assertSame(allocation.codec, seen.get(0));
            assertSame(healthy, seen.get(1));

            // With only a closed connection to choose from, connecting fails with a RouteException
            // before the next interceptor runs.
            StreamAllocation none = new StreamAllocation(new ConnectionPool(), Arrays.asList(new RealConnection(closed)));
            assertThrows(RouteException.class, () -> new RealInterceptorChain(interceptors, none, null, null, 0, request,
                    1000, 1000, 1000).proceed(request));
        }
    }
}
