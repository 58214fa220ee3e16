// Stand-in: the ad SDK's AdListener (shrunk name): c failed to load, d impression, e loaded, u clicked.
package q4;

public abstract class c_2 {
    public void c(j_2 error) {
    }

    public void d() {
    }

    public void e() {
    }

    public void u() {
    }
}
