/*
 * Declares inserts, live and one-shot queries, read-status updates and deletes on stored messages,
 * mostly keyed by sender name.
 */
package app.messages;

import androidx.lifecycle.LiveData;

import java.util.List;

import model.ChatMessage;

/**
 * The queries on all_messages_model.
 */
public interface MessageDao {
    void insert(ChatMessage message);

    LiveData<List<ChatMessage>> observeAll();

    LiveData<List<ChatMessage>> observeByName(String name);

    String getNumberByName(String name);

    int getReadStatus(String name);

    void setReadStatus(String name, int isRead);

    void markUnread(String name);

    int deleteByText(String text);

    int deleteByName(String name);

    List<ChatMessage> getAll();
}
