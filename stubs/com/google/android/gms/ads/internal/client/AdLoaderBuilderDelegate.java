// Stand-in: the ad SDK's internal ad-loader builder that AdLoader.Builder hands on to (no public name):
// setNativeAdLoadedListener sets the native-ad listener, setNativeAdOptions takes the native-ad options (the stand-in
// reads none); AdLoader reads the listener when it loads.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

public final class AdLoaderBuilderDelegate {
    public NativeAdLoadedListenerWrapper nativeAdListener;

    public void setNativeAdLoadedListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }
}
