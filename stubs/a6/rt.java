// Stand-in: the ad SDK's parcel of native-ad options (shrunk name); the stand-in loader reads none of them.
package a6;

import x4.p3_2;

public final class rt {
    public rt(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, p3_2 videoOptions, boolean customMuteThisAdRequested, int mediaAspectRatio,
            int swipeGestureDirection, boolean customClickGestureEnabled) {
    }
}
