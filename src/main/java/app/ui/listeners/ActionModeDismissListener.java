/*
 * Handles a dialog button in one of two ways, chosen by kind. The owner must be the activity that
 * the chosen branch casts to, or the cast throws ClassCastException. Kind 0 ends the detail
 * activity's action mode if one is running, then cancels the dialog. Every other kind opens the
 * system notification-listener settings screen for a result.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ActionMode;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;
import com.syrito.unssenwhatsappstatus.Permission.PermissionActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class ActionModeDismissListener implements DialogInterface.OnClickListener {
    /** 0 = finish action mode, otherwise open NLS settings */
    public final int kind;
    public final AppCompatActivity owner;

    public ActionModeDismissListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only 0 is matched here, so every other value, negatives included, takes the settings
        // branch.
        switch (kind) {
            case 0: {
                UnseenMessageDetailActivity detailActivity = (UnseenMessageDetailActivity) owner;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                ActionMode actionMode = detailActivity.actionMode;
                // actionMode is null when no selection mode is active, and then only the dialog is
                // cancelled.
                if (!(actionMode == null)) {
                    actionMode.finish();
                }
                dialog.cancel();
                break;
            }
            default: {
                PermissionActivity permissionActivity = (PermissionActivity) owner;
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                // Request code 100 is handed back to the permission activity's onActivityResult
                // when the settings screen returns.
                permissionActivity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 100);
                break;
            }
        }
    }
}
