/*
 * Handles taps for three screens, chosen by an index fixed at construction. Index 0 finishes a
 * MainActivity. Index 1 validates the direct-message form and opens a chat link in the messaging
 * app. Any other index opens the main menu's navigation drawer. Each branch casts the stored
 * activity to the type it needs, and the direct-message branch reads the activity's view binding
 * again at each step, showing an error dialog or a field error instead of sending when input is
 * missing.
 */
package app.ui.clicks;

import kotlin.jvm.internal.Intrinsics;

import android.view.Gravity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.drawerlayout.widget.DrawerLayout;

import com.hbb20.CountryCodePicker;
import com.syrito.unssenwhatsappstatus.BlueTick.MainActivity;
import com.syrito.unssenwhatsappstatus.DirectMessageWhatsApp.DirectMessageSendMainActivity;
import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;

import androidx.appcompat.app.AppCompatActivity;

import databinding.DirectMessageBinding;

import drawer.DrawerHolder;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1, or anything else for the drawer. It is never changed
     * after construction.
     */
    public final int index;
    /**
     * Must match index: a MainActivity for 0, a DirectMessageSendMainActivity for 1, and an
     * AppMainMenuActivity otherwise, or the cast in onClick throws ClassCastException.
     */
    public final AppCompatActivity owner;

    public ActivityClickListener(AppCompatActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                MainActivity this$0 = (MainActivity) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                break;
            case 1:
                DirectMessageSendMainActivity directMessageSendMainActivity = (DirectMessageSendMainActivity) owner;
                Intrinsics.checkNotNullParameter(directMessageSendMainActivity, "this$0");
                String message;
                DirectMessageBinding binding = directMessageSendMainActivity.binding;
                AppCompatEditText editText;
                Editable messageText;
                // The message text, or null when the binding or the message field is absent. It is
                // captured before validation and later becomes the text parameter of the URL.
                if (binding != null && (editText = binding.messageInput) != null
                        && (messageText = editText.getText()) != null) {
                    message = messageText.toString();
                } else {
                    message = null;
                }

                DirectMessageBinding numberBinding = directMessageSendMainActivity.binding;
                Editable numberText = null;
                if ((numberBinding != null) && (editText = numberBinding.numberInput) != null) {
                    numberText = editText.getText();
                }

                // Only the number field decides whether the error dialog appears; the message is
                // checked afterwards, in the else branch.
                boolean numberEmpty = String.valueOf(numberText).length() == 0;
                if (numberEmpty) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(directMessageSendMainActivity);
                    AlertDialog.Builder params = builder;
                    params.setCancelable(true);
                    params.setTitle("Error");
                    params.setMessage("Please Enter A Number");

                    Dialog dialog = builder.create();
                    // The dialog's window exists once create() returns, so it can be centred
                    // before show().
                    Window window = dialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    window.setGravity(Gravity.CENTER);

                    dialog.show();

                } else {
                    DirectMessageBinding messageBinding = directMessageSendMainActivity.binding;
                    // Reads the message field again as a CharSequence. If the binding or the field
                    // is missing, checkNotNull throws a NullPointerException instead of
                    // proceeding.
                    CharSequence typedMessage = (messageBinding == null || (editText = messageBinding.messageInput) == null)
                            ? null : editText.getText();
                    Intrinsics.checkNotNull(typedMessage);
                    boolean messageEmpty = typedMessage.length() == 0;
                    if (messageEmpty) {
                        DirectMessageBinding errorBinding = directMessageSendMainActivity.binding;
                        Intrinsics.checkNotNull(errorBinding);
                        errorBinding.messageInput.setError("Please add Number");
                    } else {
                        DirectMessageBinding pickerBinding = directMessageSendMainActivity.binding;
                        Intrinsics.checkNotNull(pickerBinding);
                        CountryCodePicker countryCodePicker = pickerBinding.countryCodePicker;
                        DirectMessageBinding numberFieldBinding = directMessageSendMainActivity.binding;
                        Intrinsics.checkNotNull(numberFieldBinding);
                        // Registering the number field with the picker lets getFullNumber join the
                        // selected country code with the typed digits; for example, code 1 and
                        // 5551234 give 15551234.
                        countryCodePicker.registerCarrierNumberEditText(numberFieldBinding.numberInput);
                        DirectMessageBinding phoneBinding = directMessageSendMainActivity.binding;
                        Intrinsics.checkNotNull(phoneBinding);
                        String phone = phoneBinding.countryCodePicker.getFullNumber();

                        try {
                            // The message is percent-encoded with Uri.encode, so spaces or an & in
                            // it cannot break the query; the phone is inserted exactly as the
                            // picker returns it.
                            Intent intent = new Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse("https://api.whatsapp.com/send?phone=" + phone + "&text=" + Uri.encode(message))
                            );
                            // Restricting the intent to this package sends the link straight to
                            // the app rather than to a browser or a chooser.
                            intent.setPackage("com.whatsapp");
                            directMessageSendMainActivity.startActivity(intent);
                        } catch (Exception e) {
                            // If the app is not installed, startActivity throws
                            // ActivityNotFoundException; it is only logged, so the tap has no
                            // visible effect.
                            e.printStackTrace();
                        }
                    }
                }

                break;
            default:
                // Any index other than 0 or 1 lands here.
                AppMainMenuActivity appMainMenuActivity = (AppMainMenuActivity) owner;
                Intrinsics.checkNotNullParameter(appMainMenuActivity, "this$0");
                DrawerHolder menuBinding = appMainMenuActivity.drawerHolder;
                // Without a holder or a drawer layout the tap is ignored; the return and the break
                // end the method alike here.
                if (menuBinding != null) {
                    DrawerLayout drawerLayout = menuBinding.drawerLayout;
                    if (drawerLayout == null) {
                        return;
                    }
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;
        }
    }
}
