/*
 * Picks, for a TLS socket, the first connection spec in an ordered list that the socket is
 * compatible with, and resumes the search after that spec on the next call. It then narrows the
 * socket's enabled protocols and cipher suites to those the spec allows. Calls therefore step
 * through the list: with specs A, B and C, where the socket is compatible only with A and C, the
 * first call returns A and records that a fallback exists, the second returns C and records that
 * none remains, and a third throws UnknownServiceException.
 */
package net.jalvovia.connect;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionSpec;
import okhttp3.internal.Internal;
import okhttp3.internal.Util;

public final class ConnectionSpecSelector {
    /**
     * Tried in list order, so earlier entries are preferred.
     */
    public final List<ConnectionSpec> connectionSpecs;
    /**
     * Set on each successful call to whether a later compatible spec still exists.
     */
    public boolean fallbackSupported;
    /**
     * Read on each call to decide whether to add TLS_FALLBACK_SCSV, and reported in the error
     * message; it is not changed here.
     */
    public boolean isFallback;
    /**
     * The index where the next search starts. It moves one past the chosen spec, so one selector
     * never returns the same spec twice.
     */
    public int nextModeIndex = 0;

    public ConnectionSpecSelector(List<ConnectionSpec> list) {
        this.connectionSpecs = list;
    }

    public final ConnectionSpec configureSecureSocket(SSLSocket socket) throws UnknownServiceException {
        ConnectionSpec spec;
        int index = this.nextModeIndex;
        int size = this.connectionSpecs.size();
        while (true) {
            if (index >= size) {
                spec = null;
                break;
            }
            spec = this.connectionSpecs.get(index);
            if (spec.isCompatible(socket)) {
                this.nextModeIndex = index + 1;
                break;
            }
            index++;
        }
        // This look-ahead from nextModeIndex only sets fallbackSupported; nextModeIndex itself
        // does not move again.
        if (spec != null) {
            int next = this.nextModeIndex;
            boolean fallbackPossible = false;
            while (true) {
                if (next >= this.connectionSpecs.size()) {
                    break;
                } else if (this.connectionSpecs.get(next).isCompatible(socket)) {
                    fallbackPossible = true;
                    break;
                } else {
                    next++;
                }
            }
            this.fallbackSupported = fallbackPossible;
            Internal internal = Internal.instance;
            boolean isFallback = this.isFallback;
            // Internal.instance must be set before this runs, or requireNonNull throws.
            Objects.requireNonNull(internal);
            String[] cipherSuites;
            // A spec with a cipher list keeps only the socket-enabled suites that it also names,
            // ordered by ORDER_BY_NAME; without a list, every suite the socket enables stays.
            if (ConnectionSpecs.cipherSuites(spec) != null) {
                cipherSuites = Util.intersect(ConnectionSpecs.ORDER_BY_NAME, socket.getEnabledCipherSuites(), ConnectionSpecs.cipherSuites(spec));
            } else {
                cipherSuites = socket.getEnabledCipherSuites();
            }
            // TLS versions are narrowed the same way but compared in natural string order.
            String[] tlsVersions = ConnectionSpecs.tlsVersions(spec) != null
                    ? Util.intersect(Util.NATURAL_ORDER, socket.getEnabledProtocols(), ConnectionSpecs.tlsVersions(spec))
                    : socket.getEnabledProtocols();
            String[] supportedCipherSuites = socket.getSupportedCipherSuites();
            Comparator<String> byName = ConnectionSpecs.ORDER_BY_NAME;
            int length = supportedCipherSuites.length;
            // Searches every suite the socket supports, not just the enabled ones, so the fallback
            // suite can be added even when it is not currently enabled; -1 means the socket does
            // not support it.
            int fallbackIndex = 0;
            while (true) {
                if (fallbackIndex >= length) {
                    fallbackIndex = -1;
                    break;
                }
                if (byName.compare(supportedCipherSuites[fallbackIndex], "TLS_FALLBACK_SCSV") == 0) {
                    break;
                }
                fallbackIndex++;
            }
            // On a fallback attempt, also offer TLS_FALLBACK_SCSV when the socket supports it
            if (isFallback && fallbackIndex != -1) {
                String fallbackScsv = supportedCipherSuites[fallbackIndex];
                // For example, three chosen suites become an array of four, with the fallback
                // suite last.
                int newLength = cipherSuites.length + 1;
                String[] withFallback = new String[newLength];
                System.arraycopy(cipherSuites, 0, withFallback, 0, cipherSuites.length);
                withFallback[newLength - 1] = fallbackScsv;
                cipherSuites = withFallback;
            }
            ConnectionSpec.Builder builder = new ConnectionSpec.Builder(spec);
            builder.cipherSuites(cipherSuites);
            builder.tlsVersions(tlsVersions);
            // The narrowed spec is only used to write the socket's settings; the caller gets the
            // original spec back.
            ConnectionSpec specToApply = builder.build();
            String[] enabledProtocols = ConnectionSpecs.tlsVersions(specToApply);
            if (enabledProtocols != null) {
                socket.setEnabledProtocols(enabledProtocols);
            }
            String[] enabledCipherSuites = ConnectionSpecs.cipherSuites(specToApply);
            if (enabledCipherSuites != null) {
                socket.setEnabledCipherSuites(enabledCipherSuites);
            }
            return spec;
        }
        // Reached when no spec from nextModeIndex onward is compatible, which includes an empty
        // list or one exhausted by earlier calls.
        StringBuilder errorMessage = new StringBuilder("Unable to find acceptable protocols. isFallback=");
        errorMessage.append(this.isFallback);
        errorMessage.append(", modes=");
        errorMessage.append(this.connectionSpecs);
        errorMessage.append(", supported protocols=");
        errorMessage.append(Arrays.toString(socket.getEnabledProtocols()));
        throw new UnknownServiceException(errorMessage.toString());
    }
}
