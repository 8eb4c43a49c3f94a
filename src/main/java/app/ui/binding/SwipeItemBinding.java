/*
 * Combines a SwipeLayout root with two nested bindings, a FrameBinding and a TripleTextBinding.
 * Callers reach the inner views in two steps, such as bindingItem.first.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.daimajia.swipe.SwipeLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeItemBinding implements ViewBinding {
    @NonNull
    public final FrameBinding frameItem;

    @NonNull
    public final TripleTextBinding bindingItem;

    @NonNull
    public final SwipeLayout rootView;

    /**
     * Both nested bindings must exist before this one is built, for example bindingItem from
     * TripleTextBinding.bind.
     */
    public SwipeItemBinding(
            @NonNull SwipeLayout rootView,
            @NonNull FrameBinding frameItem,
            @NonNull TripleTextBinding bindingItem
    ) {
        this.rootView = rootView;
        this.frameItem = frameItem;
        this.bindingItem = bindingItem;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }
}
