/*
 * Handles the "Yes" button of a delete dialog on AllMessagesFragment. It removes the tapped
 * message's conversation through the fragment's view model, refreshes the adapter, forces the list
 * to lay out again, and closes the dialog.
 */
package app.messages3;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.ChatMessage;
import viewmodels.MessageViewModel;

public final class DeleteMessageListener implements DialogInterface.OnClickListener {
	public final AllMessagesFragment fragment;
	public final ChatMessage message;

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		AllMessagesFragment fragment = this.fragment;
		ChatMessage message = this.message;
		MessageViewModel viewModel = fragment.viewModel;
		Intrinsics.checkNotNull(viewModel);
		// Deletes by sendingName, the same call DeleteConversationListener makes, so the key is
		// the sender and not the single message.
		viewModel.deleteConversation(message.sendingName);
		RecyclerView.Adapter adapter = fragment.adapter;
		Intrinsics.checkNotNull(adapter);
		// Requires showMessages to have run, since it is the only place adapter is set.
		adapter.notifyDataSetChanged();
		View recyclerView = fragment.recyclerView;
		Intrinsics.checkNotNull(recyclerView);
		// Setting the list to GONE and back to VISIBLE makes it lay out again.
		recyclerView.setVisibility(View.GONE);
		View recyclerView1 = fragment.recyclerView;
		Intrinsics.checkNotNull(recyclerView1);
		recyclerView1.setVisibility(View.VISIBLE);
		// Cancel runs last, so the dialog stays open if any step above throws.
		dialog.cancel();
	}

	public DeleteMessageListener(final AllMessagesFragment fragment, final ChatMessage message) {
		this.fragment = fragment;
		this.message = message;
	}
}
