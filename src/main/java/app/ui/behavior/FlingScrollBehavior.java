/*
 * Lets a CoordinatorLayout child be dragged vertically and flung by changing its top-and-bottom
 * offset. On ACTION_DOWN, onInterceptTouchEvent decides whether a drag starts, and it claims later
 * moves once they pass the touch slop. onTouchEvent then turns moves into scrollBy calls. On
 * ACTION_UP it feeds the tracked velocity to an OverScroller and steps that scroller each
 * animation frame through FlingRunnable. Both methods share lastTouchY, activePointerId,
 * isBeingDragged and the VelocityTracker, and subclasses set drag permission, offset limits and
 * the fling-end reaction through the overridable hooks.
 */
package app.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.ViewCompat;

import androidx.core.math.MathUtils;

public abstract class FlingScrollBehavior<V extends View> extends ViewOffsetBehavior<V> {

    /**
     * Pending frame callback; it is removed from the child before a new fling replaces it.
     */
    public FlingRunnable flingRunnable;
    /**
     * Created on the first fling and then kept; a new drag-starting ACTION_DOWN aborts it.
     */
    public OverScroller scroller;

    public int lastTouchY;

    /** Pointer we're tracking. Not the pointer index! */
    public int activePointerId = -1;

    public boolean isBeingDragged;

    public VelocityTracker velocityTracker;

    /**
     * Stays -1 until the first intercepted event reads the scaled slop from ViewConfiguration.
     */
    public int touchSlop = -1;

    public FlingScrollBehavior() {}

    public FlingScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0)
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        // A move during a drag is claimed only once it travels past the touch slop from
        // lastTouchY. A lost or invalid pointer leaves the event to the child.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isBeingDragged) {
            final int currentActivePointerId = activePointerId;
            if (currentActivePointerId == -1)
                return false;
            final int pointerIndex = ev.findPointerIndex(currentActivePointerId);
            if (pointerIndex == -1)
                return false;
            final int y = (int) ev.getY(pointerIndex);
            final int yDiff = Math.abs(y - lastTouchY);
            if (yDiff > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activePointerId = -1;
            final int x = (int) ev.getX();
            final int y = (int) ev.getY();
            // A drag starts only when canDragView allows it and the touch point is inside the child.
            // Otherwise later moves are not intercepted.
            isBeingDragged = canDragView(child) && parent.isPointInChildBounds(child, x, y);
            if (isBeingDragged) {
                lastTouchY = y;
                activePointerId = ev.getPointerId(0);
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                // Touching the child while a fling runs stops the fling and claims the gesture at
                // once.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                    return true;
                }
            }
        }
        // Events that reach this point are recorded for the velocity used on ACTION_UP; events
        // that returned earlier are not recorded.
        if (velocityTracker != null)
            velocityTracker.addMovement(ev);
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        boolean flingAnimationStarted = false;
        switch (ev.getActionMasked()) {

            case MotionEvent.ACTION_MOVE:
            {
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1)
                    return false;
                final int y = (int) ev.getY(activePointerIndex);
                // dy is positive when the finger moves up, and the offset is kept between
                // getMaxDragOffset and 0.
                final int dy = lastTouchY - y;
                lastTouchY = y;
                scrollBy(parent, child, dy, getMaxDragOffset(child), 0);
                break;
            }

            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // 1000 gives the velocity in pixels per second, the unit OverScroller.fling
                    // takes.
                    velocityTracker.computeCurrentVelocity(1000);
                    final float yvel = velocityTracker.getYVelocity(activePointerId);
                    flingAnimationStarted = true;
                    final int headerOffsetRange = getScrollRange(child);
                    if (flingRunnable != null) {
                        child.removeCallbacks(flingRunnable);
                        flingRunnable = null;
                    }
                    if (scroller == null)
                        scroller = new OverScroller(child.getContext());
                    // The fling starts at the current offset with no horizontal movement and is
                    // bounded vertically between -getScrollRange and 0.
                    scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yvel), 0, 0, -headerOffsetRange, 0);
                    // A fling that ends immediately skips the runnable and calls onFlingFinished
                    // directly.
                    if (scroller.computeScrollOffset()) {
                        flingRunnable = new FlingRunnable(parent, child);
                        ViewCompat.postOnAnimation(child, flingRunnable);
                    } else {
                        onFlingFinished(parent, child);
                    }
                }
                // Falls through to reset the drag state

            case MotionEvent.ACTION_CANCEL:
            {
                // Reached both by ACTION_CANCEL and by fall-through from ACTION_UP; the tracker is
                // recycled back to its pool.
                isBeingDragged = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = ev.getActionIndex();
                // The other of the first two pointers takes over, and lastTouchY is rounded to its
                // position so the next move causes no jump.
                final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                activePointerId = ev.getPointerId(newPointerIndex);
                lastTouchY = (int)(ev.getY(newPointerIndex) + 0.5f);
                break;
        }

        if (velocityTracker != null)
            velocityTracker.addMovement(ev);

        // The event is consumed while dragging or when a fling was just started.
        return isBeingDragged || flingAnimationStarted;
    }

    public final int scrollBy(CoordinatorLayout coordinatorLayout, V header, int dy, int minOffset, int maxOffset) {
        // For example, a current offset of -20 and a dy of 30 ask for -50 before clamping.
        return setHeaderTopBottomOffset(coordinatorLayout, header, getTopBottomOffsetForScrollingSibling() - dy, minOffset, maxOffset);
    }

    public final int scrollToOffset(CoordinatorLayout coordinatorLayout, V header, int newOffset) {
        // MIN_VALUE and MAX_VALUE make the range check always pass and leave newOffset unchanged
        // by the clamp.
        return setHeaderTopBottomOffset(coordinatorLayout, header, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public int setHeaderTopBottomOffset(CoordinatorLayout parent, V header, int newOffset, int minOffset, int maxOffset) {
        final int curOffset = getTopAndBottomOffset();
        int consumed = 0;
        // The offset moves only if minOffset is nonzero and the current offset already lies in
        // range. The target is then clamped: current -10, target -130 and range -100..0 give -100,
        // and the method returns 90 consumed.
        if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset) {
            newOffset = MathUtils.clamp(newOffset, minOffset, maxOffset);
            if (curOffset != newOffset) {
                int topBottomOffset = newOffset;
                consumed = curOffset - newOffset;
                setTopAndBottomOffset(topBottomOffset);
            }
        }
        return consumed;
    }

    /**
     * With this default no drag ever starts, so a subclass must override it to allow dragging.
     */
    public boolean canDragView(V view) {
        return false;
    }

    public void onFlingFinished(CoordinatorLayout parent, V layout)
    {

    }

    public int getMaxDragOffset(V view) {
        return -view.getHeight();
    }

    public int getScrollRange(V view) {
        return view.getHeight();
    }

    public int getTopBottomOffsetForScrollingSibling() {
        return getTopAndBottomOffset();
    }

    /**
     * Steps the enclosing behavior's shared scroller once per animation frame for the child it was
     * posted on.
     */
    public final class FlingRunnable implements Runnable {
        public final CoordinatorLayout parent;

        public final V view;

        public FlingRunnable(CoordinatorLayout parent, V layout) {
            this.parent = parent;
            this.view = layout;
        }

        @Override
        public final void run() {
            // Does nothing if the scroller is null. While the scroller still yields offsets it
            // applies the offset and posts itself again; otherwise it calls
            // onFlingFinished.
            if (this.view != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    scrollToOffset(parent, view, scroller.getCurrY());
                    ViewCompat.postOnAnimation(view, this);
                } else {
                    onFlingFinished(parent, view);
                }
            }
        }
    }
}
