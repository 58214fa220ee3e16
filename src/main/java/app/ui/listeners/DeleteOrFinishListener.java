/*
 * Handles a click in one of two ways, chosen by kind. Kind 0 asks on the detail screen whether to
 * delete the conversation: Yes goes to DeleteConversationListener, which deletes and finishes, and
 * No goes to the shared CancelDialogListener. Every other kind finishes the video viewer. The
 * owner must match the activity that the chosen branch casts to.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;
import com.syrito.unssenwhatsappstatus.StatusSaver.SaveGallery.SaveVideoOpen;

import androidx.appcompat.app.AppCompatActivity;

public final class DeleteOrFinishListener implements View.OnClickListener {
    /** 0 = delete chat dialog, otherwise finish activity */
    public final int kind;
    public final AppCompatActivity owner;

    public DeleteOrFinishListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                UnseenMessageDetailActivity detailActivity = (UnseenMessageDetailActivity) owner;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                // This is the platform android.app.AlertDialog builder, not the appcompat one,
                // built on the detail activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(detailActivity);
                builder.setMessage("Are You sure you want to delete this Conversation ?");
                // Back or an outside tap closes the dialog and keeps the conversation.
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new DeleteConversationListener(detailActivity));
                builder.setNegativeButton("No", CancelDialogListener.INSTANCE);
                AlertDialog alert = builder.create();
                alert.show();
                break;
            }
            default: {
                // Every kind except 0 lands here, so the owner must be a SaveVideoOpen.
                Activity videoActivity = (SaveVideoOpen) owner;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                videoActivity.finish();
                break;
            }
        }
    }
}
