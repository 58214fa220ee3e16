/*
 * Answers a long press on a conversation in the all-messages list with a Yes/No confirmation
 * dialog. Yes hands the pressed message to DeleteMessageListener, and No uses the shared
 * DismissDialogListener. target must be an AllMessagesFragment, or the cast throws.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

import app.adapter.ChatAdapter;
import adapters.MessageAdapter;
import app.messages3.AllMessagesFragment;
import app.messages3.DeleteMessageListener;
import app.messages3.DismissDialogListener;
import model.ChatMessage;

public final class ConfirmDeleteCallback implements MessageAdapter.ConfirmDeleteListener, ChatAdapter.DeleteListener {
    public final Object target;
    public ConfirmDeleteCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onMessageLongClick(ChatMessage model) {
        AllMessagesFragment fragment = (AllMessagesFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext throws when the fragment is not attached, so the long press must arrive
        // while it is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setMessage("Are You sure you want to delete this Conversation");
        // Because the dialog is cancelable, back or a tap outside closes it without deleting
        // anything.
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DeleteMessageListener(fragment, model));
        builder.setNegativeButton("No", DismissDialogListener.instance);
        builder.create().show();
    }
}
