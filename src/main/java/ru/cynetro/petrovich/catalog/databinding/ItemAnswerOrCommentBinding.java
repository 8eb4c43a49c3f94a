/*
 * Binds a row whose inflated root is itself an AnswerOrCommentView, so bind does no child lookup.
 * It casts the root and stores the same object in both fields. inflate inflates layout
 * item_answer_or_comment, optionally adds it to a parent, and hands the root to bind.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.catalog.presentation.views.AnswerOrCommentView;

/**
 * Wraps a single custom view. The root is accepted but only the named child is kept.
 */
public final class ItemAnswerOrCommentBinding implements ViewBinding {
    /**
     * Same object as answerOrCommentView whenever the binding comes from bind.
     */
    @NonNull
    private final AnswerOrCommentView rootView;

    @NonNull
    public final AnswerOrCommentView answerOrCommentView;

    /**
     * Public, so callers can pair two different views here; bind always passes one view twice.
     */
    public ItemAnswerOrCommentBinding(@NonNull AnswerOrCommentView rootView,
            @NonNull AnswerOrCommentView answerOrCommentView) {
        this.rootView = rootView;
        this.answerOrCommentView = answerOrCommentView;
    }

    @Override
    @NonNull
    public AnswerOrCommentView getRoot() {
        return rootView;
    }

  /**
   * Inflates without attaching, then adds the root to parent only for a true flag, which needs a
   * non-null parent.
   */
  @NonNull
  public static ItemAnswerOrCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer_or_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * An explicit null check throws NullPointerException with the message rootView. A non-null root
   * that is not an AnswerOrCommentView throws ClassCastException at the cast.
   */
  @NonNull
  public static ItemAnswerOrCommentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    AnswerOrCommentView answerOrCommentView = (AnswerOrCommentView) rootView;
    return new ItemAnswerOrCommentBinding(answerOrCommentView, answerOrCommentView);
  }
}
