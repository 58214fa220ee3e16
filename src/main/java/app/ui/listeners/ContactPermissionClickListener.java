/*
 * Opens the contact chat for the detail activity's current name when clicked. If the contacts read
 * permission isn't held yet, the click asks for it instead.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;

public final class ContactPermissionClickListener implements View.OnClickListener {
    public final UnseenMessageDetailActivity activity;

    public ContactPermissionClickListener(UnseenMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UnseenMessageDetailActivity detailActivity = activity;
        Intrinsics.checkNotNullParameter(detailActivity, "this$0");
        // 0 means granted. Any other result requests the permission with request code 201 and
        // returns, so the chat opens only on a click made while the permission is held.
        if (ContextCompat.checkSelfPermission(detailActivity, "android.permission.READ_CONTACTS") != 0) {
            ActivityCompat.requestPermissions(detailActivity, new String[]{"android.permission.READ_CONTACTS"}, 201);
            return;
        }
        try {
            // The chat opens only when mName is non-null, is not a single space and is not empty.
            // For example, null, " " and "" all do nothing. Any exception from openContactChat is
            // printed and swallowed.
            if (!(detailActivity.mName == null) && !Intrinsics.areEqual(detailActivity.mName, " ")) {
                String name = detailActivity.mName;
                Intrinsics.checkNotNull(name);
                if (!(name.length() == 0)) {
                    String str = detailActivity.mName;
                    Intrinsics.checkNotNull(str);
                    detailActivity.openContactChat(str);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
