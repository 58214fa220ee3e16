/*
 * Called with the sorted message list, or told the database could not be read.
 */
package app.callbacks;

import java.util.ArrayList;

import model.ChatMessage;

/**
 * Receives the result of the ALL tab's background sort.
 */
public interface MessagesCallback {
    void onMessagesLoaded(ArrayList<ChatMessage> messages);

    void onDatabaseError();
}
