/*
 * Handles the "Yes" button of the conversation delete dialog. It asks the ConversationFragment's
 * view model to delete by the tapped message's sendingName, then refreshes the adapter, hides and
 * re-shows the list, and closes the dialog.
 */
package app.messages3;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.ChatMessage;
import viewmodels.MessageViewModel;

public final class DeleteConversationListener implements DialogInterface.OnClickListener {
	public final ConversationFragment fragment;
	public final ChatMessage message;

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		ConversationFragment fragment = this.fragment;
		ChatMessage message = this.message;
		MessageViewModel viewModel = fragment.viewModel;
		// Throws if the fragment has no view model yet, and the dialog is then left open.
		Intrinsics.checkNotNull(viewModel);
		viewModel.deleteConversation(message.sendingName);
		RecyclerView.Adapter adapter = fragment.adapter;
		Intrinsics.checkNotNull(adapter);
		// No row position is known, so the whole data set is redrawn.
		adapter.notifyDataSetChanged();
		View recyclerView = fragment.recyclerView;
		Intrinsics.checkNotNull(recyclerView);
		recyclerView.setVisibility(View.GONE);
		View recyclerView1 = fragment.recyclerView;
		Intrinsics.checkNotNull(recyclerView1);
		recyclerView1.setVisibility(View.VISIBLE);
		// Cancelling closes the dialog only after the delete and refresh have run.
		dialog.cancel();
	}

	public DeleteConversationListener(final ConversationFragment fragment, final ChatMessage message) {
		this.fragment = fragment;
		this.message = message;
	}
}
