/*
 * Groups the views of one answer card under typed, final fields and satisfies the ViewBinding
 * contract by returning the card from getRoot. The class does no lookup of its own: whoever
 * creates it must find each child first and pass it to the constructor, which only stores the
 * references.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.cynetro.petrovich.catalog.presentation.views.AnswerOrCommentView;
import androidx.viewbinding.ViewBinding;

public final class AnswerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AnswerOrCommentView answerView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView textView;

  /**
   * Stores each given view unchanged; nothing here checks that the children actually sit under
   * root.
   */
  public AnswerBinding(@NonNull MaterialCardView root, @NonNull AnswerOrCommentView answerView,
      @NonNull MaterialButton button, @NonNull TextView dateView, @NonNull TextView authorView,
      @NonNull TextView textView) {
    this.rootView = root;
    this.answerView = answerView;
    this.button = button;
    this.dateView = dateView;
    this.authorView = authorView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
