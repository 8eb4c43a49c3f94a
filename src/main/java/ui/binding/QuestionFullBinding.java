/*
 * Wraps a single question view inside a FrameLayout root; the constructor keeps both references as
 * given and getRoot returns the frame, leaving child lookup to the caller.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ru.cynetro.petrovich.catalog.presentation.views.QuestionFullView;
import androidx.viewbinding.ViewBinding;

public final class QuestionFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QuestionFullView questionView;

  public QuestionFullBinding(@NonNull FrameLayout rootView,
      @NonNull QuestionFullView questionView) {
    this.rootView = rootView;
    this.questionView = questionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
