/*
 * Wraps a LinearLayout holding a RecyclerView and a nested header binding, so a screen binding can
 * embed this block as a single field.
 */
package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * A {@link LayoutBinding} for a view from a resource layout.
 */
public final class RecyclerContainerBinding implements ViewBinding {
    /**
     * Kept private, unlike the other fields; callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Nested binding whose own getRoot yields a ConstraintLayout; its text is
     * headerSection.messageText.
     */
    @NonNull
    public final ConstraintTextBinding headerSection;

    public RecyclerContainerBinding(
            @NonNull LinearLayout layout,
            @NonNull RecyclerView recyclerView,
            @NonNull ConstraintTextBinding headerSection
    ) {
        this.rootView = layout;

        this.recyclerView = recyclerView;
        this.headerSection = headerSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the private root passed to the constructor as layout.
        return rootView;
    }
}
