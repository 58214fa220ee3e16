/*
 * Lists the four exits the splash code can call when it ends.
 */
package splash;

/**
 * What the splash screen does when it is done: opens the next screen.
 */
public interface SplashListener {
    void navigateNext();

    void navigateNextForSdk();

    void navigateFallback();

    void onComplete();
}
