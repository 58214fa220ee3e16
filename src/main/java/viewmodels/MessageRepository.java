/*
 * Fetches the message DAO once, in the constructor, from clogx_databaseCentral.getInstance, and
 * shares it with MessageViewModel through a final field.
 */
package viewmodels;

import android.content.Context;

import com.syrito.unssenwhatsappstatus.BlueTick.RoomDataBase.clogx_databaseCentral;

import app.messages.MessageDao;

/**
 * Holds the message store's DAO for the screens' view model.
 */
public final class MessageRepository {
    public final MessageDao dao;

    public MessageRepository(Context context) {
        dao = clogx_databaseCentral.getInstance(context).messageDao();
    }
}
