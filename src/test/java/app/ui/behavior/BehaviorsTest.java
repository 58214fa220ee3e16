/*
 * Tests two coordinator-layout behaviours and an elevation listener under Robolectric. The first
 * test puts a 200 px header with a DragBehavior and full-height content with a BelowHeader into a
 * CoordinatorLayout. It checks where the content is placed, then drags and flings the header with
 * synthetic touches sent to the parent. The second test feeds ElevationAnimatorListener a finished
 * animator and checks that both drawables took its value.
 */
package app.ui.behavior;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BehaviorsTest {
    /**
     * Lets FlingScrollBehavior drag any view.
     */
    static final class DragBehavior extends FlingScrollBehavior<View> {
        @Override
        public boolean canDragView(View view) {
            return true;
        }
    }

    static final class BelowHeader extends DependentViewBehavior {
        View header;

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency == header;
        }

        @Override
        public View findDependency(List<View> dependencies) {
            // Returns header only when it is among the given dependencies, and null otherwise.
            return dependencies.contains(header) ? header : null;
        }
    }

    static void touch(View parent, int action, long downTime, long offsetMs, float y) {
        // x is fixed at 50, and eventTime is downTime plus offsetMs, so the offsets space the
        // events 10 ms apart in time.
        MotionEvent event = MotionEvent.obtain(downTime, downTime + offsetMs, action, 50, y, 0);
        parent.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void childIsLaidBelowItsHeaderAndHeaderMovesByDragAndFling() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View header = new View(activity);
        CoordinatorLayout.LayoutParams headerParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        headerParams.setBehavior(new DragBehavior());
        parent.addView(header, headerParams);
        View content = new View(activity);
        CoordinatorLayout.LayoutParams contentParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        BelowHeader below = new BelowHeader();
        below.header = header;
        // The content is laid at the header's 200 px bottom minus this 30 px overlap, giving a top
        // of 170, while keeping the parent's full height.
        below.maxOverlap = 30;
        contentParams.setBehavior(below);
        parent.addView(content, contentParams);
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(170, content.getTop());
        assertEquals(parent.getHeight(), content.getHeight());

        long down = SystemClock.uptimeMillis();
        // The finger moves from 150 to 120 to 90, 60 px up in all, and the header follows to a top
        // of -60.
        touch(parent, MotionEvent.ACTION_DOWN, down, 0, 150);
        touch(parent, MotionEvent.ACTION_MOVE, down, 10, 120);
        touch(parent, MotionEvent.ACTION_MOVE, down, 20, 90);
        assertEquals(-60, header.getTop());
        // Lifting at 60 after 30 ms leaves an upward velocity. Two seconds of looper time let the
        // fling carry the header to -200, its full height off screen.
        touch(parent, MotionEvent.ACTION_UP, down, 30, 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-200, header.getTop());
    }

    @Test
    public void elevationUpdatesReachBackgroundAndStatusBarForeground() {
        AppBarLayout appBar = new AppBarLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light));
        appBar.setStatusBarForeground(new MaterialShapeDrawable());
        MaterialShapeDrawable background = new MaterialShapeDrawable();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 8f);
        // At fraction 1 the 0-to-8 animator's value is 8, which must reach both drawables.
        animator.setCurrentFraction(1f);
        new ElevationAnimatorListener(appBar, background).onAnimationUpdate(animator);
        assertEquals(8f, background.getElevation(), 0f);
        assertEquals(8f, ((MaterialShapeDrawable) appBar.getStatusBarForeground()).getElevation(), 0f);
    }
}
