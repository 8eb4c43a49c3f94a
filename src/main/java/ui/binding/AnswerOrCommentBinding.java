package ui.binding;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.catalog.presentation.views.AnswerOrCommentView;

/**
 * Wraps a single custom view. The root is accepted but only the named child is kept.
 */
public final class AnswerOrCommentBinding implements ViewBinding {
    @NonNull
    private final AnswerOrCommentView rootView;

    @NonNull
    public final AnswerOrCommentView answerOrComment;

    public AnswerOrCommentBinding(@NonNull AnswerOrCommentView rootView,
            @NonNull AnswerOrCommentView answerOrComment) {
        this.rootView = rootView;
        this.answerOrComment = answerOrComment;
    }

    @Override
    @NonNull
    public AnswerOrCommentView getRoot() {
        return rootView;
    }
}
