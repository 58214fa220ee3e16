/*
 * Carries out a confirmed delete. It asks the fragment's view model to delete by sendingName, the
 * same key that merges rows into one conversation. It then calls refresh on whichever adapter the
 * fragment holds at click time, toggles the list's visibility and closes the dialog.
 */
package app.messages2;

import android.content.DialogInterface;
import android.view.View;

import model.ChatMessage;

public final class InstaDeleteListener implements DialogInterface.OnClickListener {
    public final InstaDeleteHandler handler;
    public final ChatMessage message;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        handler.fragment.viewModel.delete(message.sendingName);
        handler.fragment.adapter.refresh();
        handler.fragment.recyclerView.setVisibility(View.GONE);
        handler.fragment.recyclerView.setVisibility(View.VISIBLE);
        dialogInterface.cancel();

    }

    public InstaDeleteListener(InstaDeleteHandler handler, ChatMessage chatMessage) {
        this.handler = handler;
        this.message = chatMessage;
    }
}
