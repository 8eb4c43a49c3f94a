package ui.binding;

import androidx.annotation.NonNull;

import p1.a_2;
import ru.cynetro.petrovich.catalog.presentation.views.AnswerOrCommentView;

/**
 * Wraps a single custom view. The root is accepted but only the named child is kept.
 */
public final class AnswerOrCommentBinding implements a_2 {
    @NonNull
    public final AnswerOrCommentView answerOrComment;

    public AnswerOrCommentBinding(@NonNull AnswerOrCommentView rootView,
            @NonNull AnswerOrCommentView answerOrComment) {
        this.answerOrComment = answerOrComment;
    }
}
