/*
 * Shares one status file from a share-sheet row: the click narrows the caller's share intent to
 * one package, attaches the file's URI as the stream, and starts a chooser over it.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The WhatsApp row of the share sheet: sends the status (uri) with the given share intent to com.whatsapp.
 */
public class ShareToWhatsAppListener implements View.OnClickListener {
    private final Intent shareIntent;
    private final Uri uri;
    private final Activity activity;
    private final String packageName;

    public ShareToWhatsAppListener(Intent shareIntent, Uri uri, Activity activity) {
        this(shareIntent, uri, activity, "com.whatsapp");
    }

    ShareToWhatsAppListener(Intent shareIntent, Uri uri, Activity activity, String packageName) {
        this.shareIntent = shareIntent;
        this.uri = uri;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        // The intent is changed in place, so its package and stream are set again on every click,
        // overwriting what another row set.
        shareIntent.setPackage(packageName);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(shareIntent, "Share using"));
    }
}
