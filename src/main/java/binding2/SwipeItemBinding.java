/*
 * Binding for a swipeable favourites row: a SwipeLayout root, a FrameLayout used as the delete
 * area, and a nested ProductDetailBinding for the row content. inflate builds the view tree,
 * optionally attaches it, then finds the delete frame and binds the content child.
 */
package binding2;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.daimajia.swipe.SwipeLayout;

import app.binding2.ProductDetailBinding;
import androidx.viewbinding.ViewBinding;

public final class SwipeItemBinding implements ViewBinding{

    public SwipeItemBinding(
            @NonNull SwipeLayout swipeLayout0,
            @NonNull FrameLayout action0,
            @NonNull ProductDetailBinding conten0
    ){
        this.swipeLayout = swipeLayout0;
        this.frameLayoutDeleteItem = action0;
        this.content = conten0;
    }
    public final @NonNull FrameLayout frameLayoutDeleteItem;
    public final @NonNull ProductDetailBinding content;
    public final @NonNull SwipeLayout swipeLayout;

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return swipeLayout;
    }

    /** Inflates layout/item_favorites_product.xml, the favourite products' row. */
    @NonNull
    public static SwipeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // With attach false, LayoutInflater returns the inflated layout's own root, so the cast
        // applies to the SwipeLayout and not to parent.
        SwipeLayout root = (SwipeLayout) inflater.inflate(ru.cynetro.petrovich.R.layout.item_favorites_product, parent, false);
        // A null parent skips attaching even when attach is true.
        if (attach && parent != null) {
            parent.addView(root);
        }
        // Both ids are looked up inside the inflated root; findViewById yields null for an absent
        // id, and that value is passed on as is.
        return new SwipeItemBinding(root, root.findViewById(ru.cynetro.petrovich.R.id.frameLayoutDeleteItem),
                ProductDetailBinding.bind(root.findViewById(ru.cynetro.petrovich.R.id.content)));
    }
}
