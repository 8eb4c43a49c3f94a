package binding2;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.daimajia.swipe.SwipeLayout;

import app.binding2.ProductDetailBinding;
import androidx.viewbinding.ViewBinding;

public final class SwipeItemBinding implements ViewBinding{

    /**
     * content is a nested binding, not a view; its views are reached through it.
     */
    public SwipeItemBinding(
            @NonNull SwipeLayout swipeLayout0,
            @NonNull FrameLayout action0,
            @NonNull ProductDetailBinding conten0
    ){
        this.swipeLayout = swipeLayout0;
        this.actionContainer = action0;
        this.content = conten0;
    }
    public final @NonNull FrameLayout actionContainer;
    public final @NonNull ProductDetailBinding content;
    public final @NonNull SwipeLayout swipeLayout;

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return swipeLayout;
    }
}
