package app.messages2;

import android.util.Log;

import model.ChatMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders ChatMessage objects by their parsed date, newest first. Any other element type fails the
 * cast.
 */
public final class InstaDateComparator implements Comparator {
    public final SimpleDateFormat formatter;

    @Override
    public final int compare(Object obj, Object obj2) {
        ChatMessage arColumns = (ChatMessage) obj;
        ChatMessage arColumns2 = (ChatMessage) obj2;
        // An unparseable date stays at the epoch, so that message sorts last.
        Date date = new Date(0);
        Date date2 = new Date(0);

        try {
            date = this.formatter.parse(arColumns.sendingDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            date2 = this.formatter.parse(arColumns2.sendingDate);

            Log.d("22dgetSendind_date", "compare: ");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The arguments are reversed: an earlier first date gives a positive result, so that
        // message sorts after the later one.
        return date2.compareTo(date);
    }

    public InstaDateComparator(SimpleDateFormat simpleDateFormat) {
        this.formatter = simpleDateFormat;
    }
}
