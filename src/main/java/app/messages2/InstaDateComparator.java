/*
 * Orders ChatMessage objects by the date parsed from sendingDate with the given SimpleDateFormat.
 * The chat fragment builds one per update and hands it to Collections.sort after merging rows by
 * name.
 */
package app.messages2;

import android.util.Log;

import model.ChatMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public final class InstaDateComparator implements Comparator {
    public final SimpleDateFormat formatter;

    @Override
    public final int compare(Object o1, Object o2) {
        // Only ChatMessage elements can be compared; anything else fails these casts.
        ChatMessage first = (ChatMessage) o1;
        ChatMessage second = (ChatMessage) o2;
        // An unparseable date stays at the epoch, so that message sorts last.
        Date firstDate = new Date(0);
        Date secondDate = new Date(0);

        try {
            firstDate = this.formatter.parse(first.sendingDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            secondDate = this.formatter.parse(second.sendingDate);

            Log.d("22dgetSendind_date", "compare: ");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Comparing second against first reverses natural order: if o1 parses later than o2, the
        // result is negative and o1 comes first.
        return secondDate.compareTo(firstDate);
    }

    public InstaDateComparator(SimpleDateFormat simpleDateFormat) {
        this.formatter = simpleDateFormat;
    }
}
