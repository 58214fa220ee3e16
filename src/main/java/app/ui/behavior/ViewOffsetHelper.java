package app.ui.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public final View view;
    public int topAndBottomOffset;
    public int leftAndRightOffset;
    public int layoutTop;
    public int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void updateOffsets()
    {
        // Offsets the view only by the gap between the wanted offset and the view's current shift from
        // layoutTop. For example, wanted 20 and already shifted 5 gives 15.
        ViewCompat.offsetTopAndBottom(this.view, this.topAndBottomOffset - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, this.leftAndRightOffset - (this.view.getLeft() - this.layoutLeft));
    }
}
