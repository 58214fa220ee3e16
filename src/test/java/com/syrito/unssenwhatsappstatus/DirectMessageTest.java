/*
 * Fills the direct-message form and checks what the send button does. A country code, number and
 * message produce one link intent aimed at the WhatsApp package. A missing number shows an error
 * dialog, and a missing message sets a field error. Neither failing case starts anything.
 */
package com.syrito.unssenwhatsappstatus;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.syrito.unssenwhatsappstatus.DirectMessageWhatsApp.DirectMessageSendMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import databinding.DirectMessageBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Direct message: country code, number and message make a WhatsApp link. */
@RunWith(RobolectricTestRunner.class)
public class DirectMessageTest {

    @Test
    public void numberAndMessageOpenTheWhatsAppLink() {
        DirectMessageSendMainActivity activity = Robolectric.buildActivity(DirectMessageSendMainActivity.class).setup().get();
        DirectMessageBinding views = activity.binding;
        // Code 44 is prefixed to the number, giving phone=447700900123. The space in the message
        // is percent-encoded as %20 in the text parameter.
        views.countryCodePicker.setCountryForPhoneCode(44);
        views.numberInput.setText("7700900123");
        views.messageInput.setText("hi there");
        views.sendButton.performClick();

        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", link.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=447700900123&text=hi%20there", link.getData().toString());
    }

    @Test
    public void emptyNumberShowsTheErrorDialogAndEmptyMessageTheFieldError() {
        DirectMessageSendMainActivity activity = Robolectric.buildActivity(DirectMessageSendMainActivity.class).setup().get();
        DirectMessageBinding views = activity.binding;
        views.messageInput.setText("hi");
        views.sendButton.performClick();
        // With no number, the latest dialog must be showing and no intent may be sent.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        views.numberInput.setText("7700900123");
        views.messageInput.setText("");
        views.sendButton.performClick();
        // With a number but no message, the message field carries an error and again nothing is
        // started.
        assertNotNull(views.messageInput.getError());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
