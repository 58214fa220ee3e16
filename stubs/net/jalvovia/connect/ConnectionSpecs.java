package net.jalvovia.connect;

import java.util.Comparator;
import java.util.List;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

/**
 * Stands in for what OkHttp 3.12 keeps package-private: a ConnectionSpec's cipher suite and TLS
 * version names (null: whatever the socket enables), and CipherSuite's order by name, which
 * ignores the "TLS_" / "SSL_" prefix.
 */
public final class ConnectionSpecs {
    public static final Comparator<String> ORDER_BY_NAME = (a, b) -> {
        for (int i = 4, limit = Math.min(a.length(), b.length()); i < limit; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return a.charAt(i) < b.charAt(i) ? -1 : 1;
            }
        }
        return Integer.compare(a.length(), b.length());
    };

    private ConnectionSpecs() {
    }

    public static String[] cipherSuites(ConnectionSpec spec) {
        List<CipherSuite> suites = spec.cipherSuites();
        if (suites == null) {
            return null;
        }
        String[] names = new String[suites.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = suites.get(i).javaName();
        }
        return names;
    }

    public static String[] tlsVersions(ConnectionSpec spec) {
        List<TlsVersion> versions = spec.tlsVersions();
        if (versions == null) {
            return null;
        }
        String[] names = new String[versions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = versions.get(i).javaName();
        }
        return names;
    }
}
