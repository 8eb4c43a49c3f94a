package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bindingcore.LayoutBinding;

/**
 * A {@link LayoutBinding} for a view from a resource layout.
 */
public final class RecyclerContainerBinding implements LayoutBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintTextBinding headerSection;

    /**
     * headerSection is an already-built ConstraintTextBinding, so the header's text view is
     * reached as headerSection.messageText.
     */
    public RecyclerContainerBinding(
            @NonNull LinearLayout layout,
            @NonNull RecyclerView recyclerView,
            @NonNull ConstraintTextBinding headerSection
    ) {

        this.recyclerView = recyclerView;
        this.headerSection = headerSection;
    }
}
