/*
 * Binds a SliderRangeView with its TextView label and a divider View inside a ConstraintLayout
 * that getRoot returns.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonui.presentation.views.SliderRangeView;

public final class SliderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SliderRangeView slider;

    @NonNull
    public final TextView label;

    @NonNull
    public final View divider;

    /**
     * Only stores the references; setting up the slider or the label text is left to whoever holds
     * the binding.
     */
    public SliderBinding(@NonNull ConstraintLayout root, @NonNull SliderRangeView slider,
            @NonNull TextView label, @NonNull View divider) {
        this.root = root;
        this.slider = slider;
        this.label = label;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
