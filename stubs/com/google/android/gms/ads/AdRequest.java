// Stand-in: the ad SDK's AdRequest, made by its Builder's build(). The stand-in loads need nothing from it.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
