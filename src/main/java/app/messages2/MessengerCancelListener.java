/*
 * Dismisses a dialog by cancelling it, whatever button index arrives; the shared INSTANCE serves
 * as the Messenger delete dialog's No button.
 */
package app.messages2;

import android.content.DialogInterface;

public final class MessengerCancelListener implements DialogInterface.OnClickListener {
    public static final MessengerCancelListener INSTANCE = new MessengerCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
