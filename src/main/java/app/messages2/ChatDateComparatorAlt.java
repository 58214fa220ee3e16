package app.messages2;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import model.ChatMessage;

/** Orders messages newest first by their date. */
public final class ChatDateComparatorAlt implements Comparator {
    /**
     * SimpleDateFormat keeps state while parsing, so this comparator should not be shared across
     * threads.
     */
    public final SimpleDateFormat frmt;

    public ChatDateComparatorAlt(SimpleDateFormat frmt) {
        this.frmt = frmt;
    }

    @Override
    public int compare(Object o1, Object o2) {
        DateFormat frmt = this.frmt;
        ChatMessage s = (ChatMessage) o1;
        ChatMessage t1 = (ChatMessage) o2;
        // An unparseable date stays at the epoch, so that message sorts last.
        Date s1 = new Date(0);
        Date t2 = new Date(0);
        try {
            s1 = frmt.parse(s.sendingDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            t2 = frmt.parse(t1.sendingDate);
            Log.d("22dgetSendind_date", "compare: ");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return t2.compareTo(s1);
    }
}
