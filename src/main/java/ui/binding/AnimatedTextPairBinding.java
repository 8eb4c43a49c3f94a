/*
 * Holds two TextWithAnimatedImageView references passed in by the caller, with no lookup by id, so
 * the caller must supply views that are already in place.
 */
package ui.binding;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.catalog.presentation.views.TextWithAnimatedImageView;

public final class AnimatedTextPairBinding implements ViewBinding {
    @NonNull
    public final TextWithAnimatedImageView textFirst;

    @NonNull
    public final TextWithAnimatedImageView textSecond;

    public AnimatedTextPairBinding(@NonNull TextWithAnimatedImageView textFirst,
            @NonNull TextWithAnimatedImageView textSecond) {
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @Override
    @NonNull
    public TextWithAnimatedImageView getRoot() {
        // The first of the pair also serves as the root, so getRoot never returns textSecond or
        // any view around the two.
        return textFirst;
    }
}
