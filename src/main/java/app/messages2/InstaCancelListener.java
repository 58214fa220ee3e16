/*
 * Dismisses a dialog by cancelling it, whatever button index arrives; the shared INSTANCE is the
 * delete dialog's No button.
 */
package app.messages2;

import android.content.DialogInterface;

public final class InstaCancelListener implements DialogInterface.OnClickListener {
    public static final InstaCancelListener INSTANCE = new InstaCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
