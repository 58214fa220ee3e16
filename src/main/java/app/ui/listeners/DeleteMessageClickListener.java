/*
 * Dialog button handler that passes each selected message to the activity's view model for
 * deletion, then ends selection mode and closes the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.ActionMode;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;

import model.ChatMessage;

/**
 * Deletes the selected messages from the store and ends the selection; the list follows the store.
 */
public final class DeleteMessageClickListener implements DialogInterface.OnClickListener {
    public final UnseenMessageDetailActivity activity;

    public DeleteMessageClickListener(UnseenMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (ChatMessage message : activity.selected) {
            // One delete call is made per message; nothing here removes rows from the list
            // directly.
            activity.viewModel.delete(message);
        }
        ActionMode actionMode = activity.actionMode;
        // With no selection mode open, only the dialog is dismissed.
        if (actionMode != null) {
            actionMode.finish();
        }
        dialog.dismiss();
    }
}
