/*
 * Finishes the detail activity it was built with on any click. The clicked view is not used.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final UnseenMessageDetailActivity activity;

    public FinishClickListener(UnseenMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UnseenMessageDetailActivity detailActivity = activity;
        Intrinsics.checkNotNullParameter(detailActivity, "this$0");
        detailActivity.finish();
    }
}
