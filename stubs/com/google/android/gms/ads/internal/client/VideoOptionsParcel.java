// Stand-in: the ad SDK's internal parcel of video options (no public name), made from VideoOptions.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.VideoOptions;

public final class VideoOptionsParcel {
    public VideoOptionsParcel(VideoOptions options) {
    }
}
