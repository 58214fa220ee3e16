/*
 * Serves as the Yes button of the delete-conversation dialog. It asks the detail activity's view
 * model to delete the conversation stored under mName, then closes the activity.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;

import viewmodels.MessageViewModel;

public final class DeleteConversationListener implements DialogInterface.OnClickListener {
    public final UnseenMessageDetailActivity activity;

    public DeleteConversationListener(UnseenMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UnseenMessageDetailActivity detailActivity = activity;
        Intrinsics.checkNotNullParameter(detailActivity, "this$0");
        MessageViewModel messageViewModel = detailActivity.viewModel;
        // viewModel must be set by the time the dialog is answered. If it is null this throws
        // before any delete is requested, and the activity stays open.
        Intrinsics.checkNotNull(messageViewModel);
        messageViewModel.deleteConversation(detailActivity.mName);
        // Runs right after deleteConversation returns, with no wait for any result from the view
        // model.
        detailActivity.finish();
    }
}
