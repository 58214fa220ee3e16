package share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The WhatsApp Business row of the share sheet: sends the status (uri) with the given share intent to com.whatsapp.w4b.
 */
public final class ShareToBusinessListener implements View.OnClickListener {
    private final Intent shareIntent;
    private final Uri uri;
    private final Activity activity;

    public ShareToBusinessListener(Intent shareIntent, Uri uri, Activity activity) {
        this.shareIntent = shareIntent;
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        shareIntent.setPackage("com.whatsapp.w4b");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(shareIntent, "Share using"));
    }
}
