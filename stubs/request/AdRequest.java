// Stand-in: the ad SDK's AdRequest, under the package AdOpenApp imports. The stand-in loads need nothing from it.
package request;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }
    }
}
