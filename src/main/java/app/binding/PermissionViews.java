/*
 * Inflates the folder-grant layout once and keeps direct references to its icon and three texts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

/**
 * The folder-grant screen's views (layout activity_permission_scope).
 */
public final class PermissionViews {
    public final View root;
    public final AppCompatImageView statusIcon;
    public final TextView titleText;
    public final TextView detailText;
    public final TextView nextText;

    private PermissionViews(View root) {
        this.root = root;
        statusIcon = root.findViewById(R.id.scope_icon);
        titleText = root.findViewById(R.id.scope_title);
        detailText = root.findViewById(R.id.scope_detail);
        nextText = root.findViewById(R.id.scope_next);
    }

    public static PermissionViews inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must attach root itself, for example as the
        // activity's content view, and no parent layout params are applied.
        return new PermissionViews(inflater.inflate(R.layout.activity_permission_scope, null, false));
    }
}
