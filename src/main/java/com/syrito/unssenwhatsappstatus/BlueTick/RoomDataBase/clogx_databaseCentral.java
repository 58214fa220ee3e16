/*
 * Room database over the all_messages_model store that hands out one lazily built instance per
 * process, with messageDao giving access to the messages.
 */
package com.syrito.unssenwhatsappstatus.BlueTick.RoomDataBase;

import android.content.Context;

import app.messages.MessageDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class clogx_databaseCentral extends RoomDatabase {
    public abstract MessageDao messageDao();

    public static volatile clogx_databaseCentral databaseInstance = null;

    public static clogx_databaseCentral getInstance(Context context) {
        if (databaseInstance == null) {
            RoomDatabase.Builder<clogx_databaseCentral> builder = Room.databaseBuilder(context, clogx_databaseCentral.class, "all_messages_model");
            // When no migration covers a version change, the tables are dropped and recreated, so
            // stored messages are lost; queries may also run on the main thread.
            builder.fallbackToDestructiveMigration();
            builder.allowMainThreadQueries();
            databaseInstance = builder.build();
        }
        return databaseInstance;
    }

}
