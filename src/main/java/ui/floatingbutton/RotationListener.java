package ui.floatingbutton;

import android.view.ViewTreeObserver;


public final class RotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl impl;

    public RotationListener(FloatingActionButtonImpl impl) {
        this.impl = impl;
    }

    @Override
    public final boolean onPreDraw() {
        FloatingActionButtonImpl impl = this.impl;
        float rotation = impl.view.getRotation();
        // updateFromViewRotation() runs only when the rotation changed since the last frame. Returning true always lets
        // the draw go ahead.
        if (impl.rotation != rotation) {
            impl.rotation = rotation;
            impl.updateFromViewRotation();
        }
        return true;
    }
}
