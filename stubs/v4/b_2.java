// Stand-in: the ad SDK's OnInitializationCompleteListener (shrunk name).
package v4;

public interface b_2 {
    void a(a_2 initializationStatus);
}
