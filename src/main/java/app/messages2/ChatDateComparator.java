/*
 * Comparator for ChatMessage objects that parses each sendingDate with the supplied format and
 * compares the two dates in reverse; ChatListFragment sorts its deduplicated list with it.
 */
package app.messages2;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import model.ChatMessage;

/** Orders messages newest first by their date. */
public final class ChatDateComparator implements Comparator {
    public final SimpleDateFormat format;

    public ChatDateComparator(SimpleDateFormat format) {
        this.format = format;
    }

    @Override
    public int compare(Object o1, Object o2) {
        ChatMessage first = (ChatMessage) o1;
        ChatMessage second = (ChatMessage) o2;
        // An unparseable date stays at the epoch, so that message sorts last.
        Date firstDate = new Date(0);
        Date secondDate = new Date(0);
        try {
            firstDate = format.parse(first.sendingDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            secondDate = format.parse(second.sendingDate);
            Log.d("22dgetSendind_date", "compare: ");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Arguments are reversed for descending order: if the first message parses to 10:00 and
        // the second to 11:00, the result is positive, so the newer second message comes first.
        return secondDate.compareTo(firstDate);
    }
}
