/*
 * Hides a FrameLayout of floating buttons when nested content scrolls down and brings it back when
 * it scrolls up, acting as a CoordinatorLayout behavior. onStartNestedScroll opts into vertical
 * scrolls, and onNestedScroll then finds the two buttons and two counter texts inside the child by
 * id on each qualifying event. Hiding chains FAB hide animations whose listeners finally mark the
 * child INVISIBLE, while showing marks the child VISIBLE first and then chains show animations.
 * The child's own visibility decides the direction, so until the last hide callback runs, the
 * child still counts as visible.
 */
package ru.cynetro.petrovich.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.cynetro.petrovich.R;

public class ScrollAwareBehavior extends CoordinatorLayout.Behavior<FrameLayout> {

    private static final Interpolator interpolator = new FastOutSlowInInterpolator();

    /**
     * This two-argument form is the constructor CoordinatorLayout calls when the behavior is named
     * in layout XML; context and attrs are not used.
     */
    public ScrollAwareBehavior(Context context, AttributeSet attrs) {
        super();
    }

    /**
     * While true, downward scrolls do not hide the buttons.
     */
    private boolean locked = false;

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull FrameLayout child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target, int nestedScrollAxes) {
        // Only an exactly vertical axes value is accepted here, and any other value is passed to
        // the base behavior to decide. Returning true is what makes CoordinatorLayout send the
        // onNestedScroll calls below.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL ||
            super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // A GONE child takes no part, so neither hiding nor showing runs while it is GONE.
        if (child.getVisibility() != View.GONE) {
            // Downward scroll counts both consumed and leftover distance, so dyConsumed 0 with
            // dyUnconsumed 12 at the end of a list still hides. The child must be VISIBLE, so once
            // it is INVISIBLE, further downward events do nothing.
            if ((dyConsumed > 0 || dyUnconsumed > 0) && !locked && child.getVisibility() == View.VISIBLE) {
                // These ids must exist under child, or the getVisibility calls below throw on
                // null.
                final FloatingActionButton fab = child.findViewById(R.id.fabPetrovich);
                final FloatingActionButton fabEyezon = child.findViewById(R.id.fabEyezon);

                final AppCompatTextView counter = child.findViewById(R.id.textViewCounter);
                final AppCompatTextView eyezonCounter = child.findViewById(R.id.textViewEyezonCounter);

                // Visibility is captured now because the listeners run only after the animations
                // end.
                final boolean eyezonVisible = fabEyezon.getVisibility() == View.VISIBLE;
                final boolean visible = counter.getVisibility() == View.VISIBLE;
                final boolean visibleEyezonCounter = eyezonCounter.getVisibility() == View.VISIBLE;

                if (eyezonVisible) {
                    // Hide the Eyezon button first, then the main one
                    fabEyezon.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                        @Override
                        public void onHidden(FloatingActionButton button) {
                            super.onHidden(button);
                            // Only a counter that was VISIBLE at scroll time is made INVISIBLE, so
                            // a GONE counter stays GONE.
                            if (visible) {
                                counter.setVisibility(View.INVISIBLE);
                            }
                            if (visibleEyezonCounter) {
                                eyezonCounter.setVisibility(View.INVISIBLE);
                            }
                            fab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                                @Override
                                public void onHidden(FloatingActionButton hiddenButton) {
                                    super.onHidden(hiddenButton);
                                    // Both buttons and the container end INVISIBLE rather than
                                    // GONE, which is exactly what the show branch tests for.
                                    fabEyezon.setVisibility(View.INVISIBLE);
                                    fab.setVisibility(View.INVISIBLE);
                                    child.setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                    });
                } else {
                    // Without a visible Eyezon button, only the main button animates and the
                    // Eyezon counter is left as it is.
                    fab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                        @Override
                        public void onHidden(FloatingActionButton button) {
                            super.onHidden(button);
                            if (visible) {
                                counter.setVisibility(View.INVISIBLE);
                            }
                            fab.setVisibility(View.INVISIBLE);
                            child.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            } else if ((dyConsumed < 0 || dyUnconsumed < 0) && child.getVisibility() != View.VISIBLE) {

                // Reached on an upward scroll (negative dy) while the child is not VISIBLE,
                // normally after a completed hide.
                final FloatingActionButton fabPetrovich = child.findViewById(R.id.fabPetrovich);
                final FloatingActionButton fabEyezon = child.findViewById(R.id.fabEyezon);

                final AppCompatTextView counter = child.findViewById(R.id.textViewCounter);
                final AppCompatTextView eyezonCounter = child.findViewById(R.id.textViewEyezonCounter);

                // INVISIBLE marks a button this behavior hid; a button that is GONE is not shown
                // again by this branch.
                final boolean eyezonWasHidden = fabEyezon.getVisibility() == View.INVISIBLE;
                final boolean counterWasHidden = counter.getVisibility() == View.INVISIBLE;
                final boolean eyezonCounterWasHidden = eyezonCounter.getVisibility() == View.INVISIBLE;

                // The container becomes VISIBLE before the animations start, so its children can
                // be drawn and the next upward event no longer matches this branch.
                child.setVisibility(View.VISIBLE);
                if (eyezonWasHidden) {
                    // Show the main button first, then the Eyezon one
                    fabPetrovich.show(new FloatingActionButton.OnVisibilityChangedListener() {
                        @Override
                        public void onShown(FloatingActionButton fab) {
                            super.onShown(fab);
                            fabPetrovich.setVisibility(View.VISIBLE);
                            if (counterWasHidden) {
                                counter.setVisibility(View.VISIBLE);
                            }
                            // The Eyezon counter comes back together with the main counter, before
                            // the Eyezon button runs its own show animation.
                            if (eyezonCounterWasHidden) {
                                eyezonCounter.setVisibility(View.VISIBLE);
                            }
                            fabEyezon.show(new FloatingActionButton.OnVisibilityChangedListener() {
                                @Override
                                public void onShown(FloatingActionButton fab) {
                                    super.onShown(fab);
                                    fabEyezon.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    });
                } else {
                    // The Eyezon button was not hidden by this behavior, so only the main button
                    // and its counter return.
                    fabPetrovich.show(new FloatingActionButton.OnVisibilityChangedListener() {
                        @Override
                        public void onShown(FloatingActionButton fab) {
                            super.onShown(fab);
                            fabPetrovich.setVisibility(View.VISIBLE);
                            if (counterWasHidden) {
                                counter.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        }
    }
}
