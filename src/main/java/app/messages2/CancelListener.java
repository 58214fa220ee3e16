/*
 * Button listener that only cancels its dialog; ChatDeleteHandler uses the shared INSTANCE for No.
 */
package app.messages2;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnClickListener {
    public static final CancelListener INSTANCE = new CancelListener();

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
