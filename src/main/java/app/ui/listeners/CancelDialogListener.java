package app.ui.listeners;

import a6.lp;

import android.content.DialogInterface;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;

/**
 * Stateless, so one shared INSTANCE serves every dialog. cancel() also fires any cancel listener,
 * unlike dismiss().
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultType = UnseenMessageDetailActivity.defaultType;
        lp.g(dialog, "dialog");
        dialog.cancel();
    }
}
