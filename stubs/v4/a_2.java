// Stand-in: the ad SDK's InitializationStatus (shrunk name); the app reads nothing from it.
package v4;

public interface a_2 {
}
