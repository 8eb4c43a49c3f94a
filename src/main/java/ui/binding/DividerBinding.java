package ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBinding;

/**
 * Linear root with a divider and three nested bindings. Each section field holds another binding,
 * not a view, so its views are reached through it.
 */
public final class DividerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialDivider divider;

    @NonNull
    public final ConstraintTextBinding sectionFirst;

    @NonNull
    public final MaterialTextBinding sectionSecond;

    @NonNull
    public final ConstraintPairTextBinding sectionThird;

    public DividerBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialDivider divider, @NonNull ConstraintTextBinding sectionFirst,
            @NonNull MaterialTextBinding sectionSecond,
            @NonNull ConstraintPairTextBinding sectionThird) {
        this.rootView = rootView;
        this.divider = divider;
        this.sectionFirst = sectionFirst;
        this.sectionSecond = sectionSecond;
        this.sectionThird = sectionThird;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
