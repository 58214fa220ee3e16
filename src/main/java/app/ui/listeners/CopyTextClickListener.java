/*
 * Dialog button handler that joins the text of the activity's selected messages and puts it on the
 * clipboard through the activity's own clip and clipboard accessors. It then shows a short toast,
 * ends selection mode and closes the dialog.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.DialogInterface;
import android.view.ActionMode;
import android.widget.Toast;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;

import model.ChatMessage;

/**
 * Copies the text of the selected messages, one a line, to the clipboard and ends the selection.
 */
public final class CopyTextClickListener implements DialogInterface.OnClickListener {
    public final UnseenMessageDetailActivity activity;

    public CopyTextClickListener(UnseenMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StringBuilder text = new StringBuilder();
        for (ChatMessage message : activity.selected) {
            // A newline goes only between messages: "hi" then "ok" gives "hi\nok", and an empty
            // selection copies an empty string.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(message.sendingText);
        }
        // The clip is stored on the activity first and then read back for setPrimaryClip;
        // "message" is only the clip's label.
        activity.setClipData(ClipData.newPlainText("message", text));
        activity.getClipboardManager().setPrimaryClip(activity.getClipData());
        Toast.makeText(activity, "Text Copied", Toast.LENGTH_SHORT).show();
        ActionMode actionMode = activity.actionMode;
        // If selection mode is already gone, only the dialog closes.
        if (actionMode != null) {
            actionMode.finish();
        }
        dialog.dismiss();
    }
}
