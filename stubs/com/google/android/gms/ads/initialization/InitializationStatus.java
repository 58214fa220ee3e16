// Stand-in: the ad SDK's InitializationStatus; the app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
