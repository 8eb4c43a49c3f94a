/*
 * Binds the item_list_simple_question layout, a LinearLayout holding an answer view and three
 * question text views. The inflate overloads build the tree and pass it to bind. bind looks up the
 * four children in a fixed order and builds the holder only when all four are found. If one is
 * missing, it throws a NullPointerException naming the first absent id.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.catalog.presentation.views.AnswerOrCommentView;

/** View binding of layout/item_list_simple_question.xml. */
public final class ItemQuestionSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an AnswerOrCommentView, so the view under R.id.answerView in the layout must be of
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final AnswerOrCommentView answerView;

  @NonNull
  public final TextView textViewQuestionAuthorName;

  @NonNull
  public final TextView textViewQuestionBody;

  /**
   * Like the author name and body fields, it is a plain TextView, and the binding itself sets no
   * text in it.
   */
  @NonNull
  public final TextView textViewQuestionCreatedAt;

  private ItemQuestionSimpleBinding(@NonNull LinearLayout rootView, @NonNull AnswerOrCommentView answerView,
      @NonNull TextView textViewQuestionAuthorName, @NonNull TextView textViewQuestionBody,
      @NonNull TextView textViewQuestionCreatedAt) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.textViewQuestionAuthorName = textViewQuestionAuthorName;
    this.textViewQuestionBody = textViewQuestionBody;
    this.textViewQuestionCreatedAt = textViewQuestionCreatedAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_simple_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionSimpleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the four lookups one exit. Each break skips the return and reaches
    // the throw with id set to the view that just failed.
    missingId: {
      // Lookups run in this order: answerView, author name, body, created-at. If several are
      // missing, only the first one is reported.
      id = R.id.answerView;
      AnswerOrCommentView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.textViewQuestionAuthorName;
      TextView textViewQuestionAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestionAuthorName == null) {
        break missingId;
      }

      id = R.id.textViewQuestionBody;
      TextView textViewQuestionBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestionBody == null) {
        break missingId;
      }

      id = R.id.textViewQuestionCreatedAt;
      TextView textViewQuestionCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestionCreatedAt == null) {
        break missingId;
      }

      return new ItemQuestionSimpleBinding((LinearLayout) rootView, answerView, textViewQuestionAuthorName,
          textViewQuestionBody, textViewQuestionCreatedAt);
    }
    // For example, if the first three lookups succeed but textViewQuestionCreatedAt is null, id
    // still holds that id, and the message ends in "id/textViewQuestionCreatedAt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
