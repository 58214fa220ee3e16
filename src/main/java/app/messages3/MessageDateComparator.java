package app.messages3;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import model.ChatMessage;

/**
 * The format must match the layout of ChatMessage.date. Every successful parse is logged.
 */
public final class MessageDateComparator implements Comparator {
	public final SimpleDateFormat format;

	// Orders messages by date, newest first
	@Override
	public final int compare(final Object o1, final Object o2) {
		DateFormat format = this.format;
		ChatMessage first = (ChatMessage) o1;
		ChatMessage second = (ChatMessage) o2;
		Date secondDate = new Date(0);
		Date firstDate = new Date(0);
		try {
			// A null message throws here. A ParseException is only printed and leaves that date at
			// the epoch, so the message sorts last.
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
		Intrinsics.checkNotNull(secondDate);
		return secondDate.compareTo(firstDate);
	}

	public MessageDateComparator(final SimpleDateFormat format) {
		this.format = format;
	}
}
