/*
 * Yes-button handler from ChatDeleteHandler: deletes through the fragment's view model using the
 * message's sendingName, notifies the current adapter, hides and reshows the list, then closes the
 * dialog.
 */
package app.messages2;

import android.content.DialogInterface;
import android.view.View;

import model.ChatMessage;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ChatDeleteHandler owner;

    public final ChatMessage conversation;

    public DeleteConfirmListener(ChatDeleteHandler outer, ChatMessage e) {
        owner = outer;
        conversation = e;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        // Only the sender name is passed, not the message itself.
        owner.fragment.viewModel.delete(conversation.sendingName);
        owner.fragment.adapter.notifyDataSetChanged();
        owner.fragment.recyclerView.setVisibility(View.GONE);
        owner.fragment.recyclerView.setVisibility(View.VISIBLE);
        dialog.cancel();
    }
}
