/*
 * Checks the message DAO of the app's Room database under Robolectric. openStore makes the arch
 * task executor run work inline and clears the static databaseInstance before calling getInstance;
 * closeStore closes that database and restores the default executor. Tests insert ChatMessage rows
 * and check plain reads, LiveData results, read status, deletes and replacement on a reused id.
 */
package app.messages;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import com.syrito.unssenwhatsappstatus.BlueTick.RoomDataBase.clogx_databaseCentral;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import model.ChatMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {
    private MessageDao dao;

    @Before
    public void openStore() {
        // Room's LiveData queries run on the arch IO executor: run them in place
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        // Cleared first so that getInstance builds a new database for this test.
        clogx_databaseCentral.databaseInstance = null;
        Context context = RuntimeEnvironment.getApplication();
        dao = clogx_databaseCentral.getInstance(context).messageDao();
    }

    @After
    public void closeStore() {
        clogx_databaseCentral.databaseInstance.close();
        // Passing null puts ArchTaskExecutor back on its default executor.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private static ChatMessage message(String name, String text, String time, int type) {
        // Only sender, text, time and type vary; every message has the same number, date and
        // colour.
        return new ChatMessage(text, "+1 555 0100", "16-12-2026", time, name, 0, false, type, "#FF0000");
    }

    private static <T> T valueOf(LiveData<T> live) {
        List<T> seen = new ArrayList<>();
        // Because openStore made the executor run inline, the observer has received the query
        // result by the time observeForever returns, and the last element is the latest value. If
        // the list were empty, get would throw.
        live.observeForever(seen::add);
        return seen.get(seen.size() - 1);
    }

    @Test
    public void storesReadsMarksAndDeletesMessages() {
        dao.insert(message("Bob", "see you at 9", "10:30", 1));
        dao.insert(message("Alice", "hello", "09:15", 2));
        dao.insert(message("Bob", "running late", "11:00", 1));

        // The expected order differs from insertion order and matches ascending time: 09:15,
        // 10:30, 11:00.
        List<ChatMessage> all = dao.getAll();
        assertEquals(3, all.size());
        assertEquals("hello", all.get(0).sendingText);
        assertEquals("see you at 9", all.get(1).sendingText);
        assertEquals("running late", all.get(2).sendingText);
        assertEquals(2, all.get(0).appType);
        assertEquals("#FF0000", all.get(0).userColor);
        assertTrue(all.get(0).id > 0);

        List<ChatMessage> bobs = valueOf(dao.observeByName("Bob"));
        assertEquals(2, bobs.size());
        assertEquals(3, valueOf(dao.observeAll()).size());
        assertEquals("+1 555 0100", dao.getNumberByName("Alice"));

        // Read status starts at 0, setReadStatus writes 1, and markUnread sets it back to 0.
        assertEquals(0, dao.getReadStatus("Bob"));
        dao.setReadStatus("Bob", 1);
        assertEquals(1, dao.getReadStatus("Bob"));
        dao.markUnread("Bob");
        assertEquals(0, dao.getReadStatus("Bob"));

        // "SEE YOU%" removes "see you at 9", so text deletes are expected to match a LIKE pattern
        // regardless of case. Names also match in lower case; "bob" removes one row because the
        // other Bob row is already gone.
        assertEquals(1, dao.deleteByText("SEE YOU%"));
        assertEquals(1, dao.deleteByName("bob"));
        assertEquals(1, dao.deleteByName("alice"));
        assertEquals(0, dao.getAll().size());
    }

    @Test
    public void unknownSenderReadsNothingAndSameIdReplacesTheRow() {
        // An unknown sender reads as a null number and a status of 0, and deleting it removes
        // nothing.
        assertNull(dao.getNumberByName("Nobody"));
        assertEquals(0, dao.getReadStatus("Nobody"));
        assertEquals(0, dao.deleteByName("Nobody"));

        dao.insert(message("Carol", "first", "08:00", 7));
        ChatMessage stored = dao.getAll().get(0);
        ChatMessage edited = message("Carol", "edited", "08:01", 7);
        // Reusing the stored id makes the second insert replace the row, as the single edited row
        // below shows.
        edited.id = stored.id;
        edited.deleted = true;
        edited.iconBytes = new byte[]{1, 2, 3};
        dao.insert(edited);

        List<ChatMessage> all = dao.getAll();
        assertEquals(1, all.size());
        assertEquals("edited", all.get(0).sendingText);
        assertTrue(all.get(0).deleted);
        assertEquals(3, all.get(0).iconBytes.length);
    }
}
