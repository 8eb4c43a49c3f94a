package ui.binding;

import androidx.annotation.NonNull;

import p1.a_2;
import ru.cynetro.petrovich.catalog.presentation.views.TextWithAnimatedImageView;

/**
 * Two text views with animated images. They share a type, so constructor order alone decides which
 * is first.
 */
public final class AnimatedTextPairBinding implements a_2 {
    @NonNull
    public final TextWithAnimatedImageView textFirst;

    @NonNull
    public final TextWithAnimatedImageView textSecond;

    public AnimatedTextPairBinding(@NonNull TextWithAnimatedImageView textFirst,
            @NonNull TextWithAnimatedImageView textSecond) {
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
