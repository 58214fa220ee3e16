/*
 * Reuses ShareToWhatsAppListener's click unchanged and only swaps the target package, so the
 * chooser is limited to that package.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * The WhatsApp Business row of the share sheet: sends the status (uri) with the given share intent to com.whatsapp.w4b.
 */
public final class ShareToBusinessListener extends ShareToWhatsAppListener {
    public ShareToBusinessListener(Intent shareIntent, Uri uri, Activity activity) {
        super(shareIntent, uri, activity, "com.whatsapp.w4b");
    }
}
