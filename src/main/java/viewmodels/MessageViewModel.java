/*
 * Gives the unseen-messages screens live lists of stored messages and forwards their changes to
 * the DAO. The view model lives on the Application, so it builds the repository from the
 * application context and also opens the detail screen from it. Each change call goes straight to
 * one DAO query.
 */
package viewmodels;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;

import java.util.List;

import model.ChatMessage;

/**
 * The stored messages for the unseen-messages screens, and their changes to the store.
 */
public class MessageViewModel extends AndroidViewModel {
    public final MessageRepository repository;
    /** Every stored message; the app tabs keep their own type. */
    public final LiveData<List<ChatMessage>> messages;
    /** Every stored message, for the ALL tab. */
    public final LiveData<List<ChatMessage>> allMessages;
    /** The sender the detail screen shows. */
    public String firstName;

    public MessageViewModel(Application application) {
        super(application);
        repository = new MessageRepository(application);
        messages = repository.dao.observeAll();
        // A second observeAll call, so this LiveData is separate from messages even though both
        // watch the same rows.
        allMessages = repository.dao.observeAll();
    }

    /** Deletes every message of this sender. */
    public void delete(String sendingName) {
        repository.dao.deleteByName(sendingName);
    }

    /** Deletes the messages with this message's text. */
    public void delete(ChatMessage message) {
        repository.dao.deleteByText(message.sendingText);
    }

    public void deleteConversation(String sendingName) {
        repository.dao.deleteByName(sendingName);
    }

    /** Marks the sender's messages read as the detail screen opens. */
    public void selectChat(String sendingName) {
        repository.dao.setReadStatus(sendingName, 1);
    }

    public void setFirstName(String sendingName) {
        firstName = sendingName;
    }

    /** Opens the detail screen for the sender, with the type, colour and icon of its latest message. */
    public void onConversationClicked(String sendingName) {
        ChatMessage latest = null;
        // Scans every stored message and keeps the last one whose name matches, so the extras come
        // from whichever match getAll returns last; null names are skipped.
        for (ChatMessage message : repository.dao.getAll()) {
            if (message.sendingName != null && message.sendingName.equals(sendingName)) {
                latest = message;
            }
        }
        Intent intent = new Intent(getApplication(), UnseenMessageDetailActivity.class);
        // Starting an activity from a non-activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("mName", sendingName);
        // With no match only the name is sent, and the detail screen gets no type, colour or icon
        // extras.
        if (latest != null) {
            intent.putExtra("colorText", latest.userColor);
            intent.putExtra("imageByte", latest.iconBytes);
            intent.putExtra("type", latest.appType);
        }
        selectChat(sendingName);
        getApplication().startActivity(intent);
    }
}
