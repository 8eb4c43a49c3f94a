package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.catalog.presentation.views.RatingWithDetailView;

/**
 * Container with three buttons, a rating detail view and a list. All of them are stored.
 */
public final class RatingButtonBinding implements ViewBinding {
    @NonNull
    public final View container;

    @NonNull
    public final MaterialButton buttonFirst;

    @NonNull
    public final MaterialButton buttonSecond;

    @NonNull
    public final MaterialButton buttonThird;

    @NonNull
    public final RatingWithDetailView ratingDetail;

    @NonNull
    public final RecyclerView recycler;

    /**
     * The three buttons share a type, so argument order alone decides buttonFirst, buttonSecond
     * and buttonThird.
     */
    public RatingButtonBinding(@NonNull View container,
            @NonNull MaterialButton buttonFirst, @NonNull MaterialButton buttonSecond,
            @NonNull MaterialButton buttonThird,
            @NonNull RatingWithDetailView ratingDetail, @NonNull RecyclerView recycler) {
        this.container = container;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.ratingDetail = ratingDetail;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }
}
