/*
 * Dismisses a dialog by cancelling it, whatever button index arrives; the shared INSTANCE serves
 * as the Telegram delete dialog's No button.
 */
package app.messages2;

import android.content.DialogInterface;

public final class TelegramCancelListener implements DialogInterface.OnClickListener {
    public static final TelegramCancelListener INSTANCE = new TelegramCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
