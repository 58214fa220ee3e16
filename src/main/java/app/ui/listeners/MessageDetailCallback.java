/*
 * Registered as the message adapter's detail listener for the detail activity. It declares nothing
 * beyond the activity it holds.
 */
package app.ui.listeners;

import adapters.MessageAdapter;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;

public final class MessageDetailCallback implements MessageAdapter.DetailListener {
    public final UnseenMessageDetailActivity activity;

    public MessageDetailCallback(UnseenMessageDetailActivity activity) {
        this.activity = activity;
    }
}
