package app.messages2;

import android.view.View;

import app.adapter.ChatAdapter;
import model.ChatMessage;

/**
 * An ItemClickListener that does nothing on click
 */
public final class NoOpItemListener implements
        ChatAdapter.ItemClickListener {

    /**
     * Clicks are ignored; assigning this keeps the adapter's click listener non-null.
     */
    @Override
    public void onItemClick(View v, int pos, ChatMessage message) {
        // do nothing on click
    }
}
