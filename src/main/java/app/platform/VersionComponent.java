/*
 * Declares the Extractor interface, which takes its context as a plain Object; the class itself
 * cannot be instantiated.
 */
package app.platform;

/** A version string of the platform the app runs on. */
public final class VersionComponent {
    private VersionComponent() {
    }

    /** Reads a version string (e.g. the installer's name) from a Context. */
    public interface Extractor {
        String getInstallerName(Object context);
    }
}
