/*
 * Collects a screen's LinearLayout root, a text input with its TextInputLayout wrapper, a content
 * LinearLayout, a RecyclerView and a StateViewFlipper. Callers use the fields directly and get the
 * root through getRoot.
 */
package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

/**
 * A {@link LayoutBinding} for a screen module layout.
 */
public final class TextInputScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The editable field; hints and errors for it belong on the separate inputLayout wrapper.
     */
    @NonNull
    public final TextInputEditText inputEditText;

    /**
     * A second LinearLayout, distinct from rootLayout, which the binding exposes as its own field.
     */
    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Flipper used to switch which state of the screen is shown.
     */
    @NonNull
    public final StateViewFlipper stateFlipper;

    @NonNull
    public final TextInputLayout inputLayout;

    public TextInputScreenBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextInputEditText inputEditText,
            @NonNull LinearLayout contentContainer,
            @NonNull RecyclerView recyclerView,
            @NonNull StateViewFlipper stateFlipper,
            @NonNull TextInputLayout inputLayout
    ) {

        this.rootLayout = rootLayout;
        this.inputEditText = inputEditText;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.stateFlipper = stateFlipper;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns rootLayout, not contentContainer.
        return rootLayout;
    }
}
