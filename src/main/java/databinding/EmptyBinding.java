/*
 * Binds the four views of an empty-state merge layout, so the root is whatever view the caller
 * passes in rather than a view the layout creates. bind looks the views up one at a time in a
 * fixed order and builds the binding only when all four are found. The first missing view stops
 * the search and is named in the thrown exception.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ru.cynetro.petrovich.commonui.R;

/**
 * Binding of layout/empty_layout.xml, a merge layout: the root is the view it was merged into.
 */
public final class EmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton buttonEmpty;

  @NonNull
  public final TextView textEmptyComment;

  @NonNull
  public final TextView textEmptyTitle;

  private EmptyBinding(@NonNull View rootView, @NonNull LottieAnimationView animationView,
      @NonNull MaterialButton buttonEmpty, @NonNull TextView textEmptyComment,
      @NonNull TextView textEmptyTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.buttonEmpty = buttonEmpty;
    this.textEmptyComment = textEmptyComment;
    this.textEmptyTitle = textEmptyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a failed lookup it names the absent view.
    // For example, if the button is missing, id is R.id.button_empty when control reaches the
    // throw.
    int id = R.id.animation_view;
    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
    if (animationView != null) {
      id = R.id.button_empty;
      MaterialButton buttonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmpty != null) {
        id = R.id.text_empty_comment;
        TextView textEmptyComment = ViewBindings.findChildViewById(rootView, id);
        if (textEmptyComment != null) {
          id = R.id.text_empty_title;
          TextView textEmptyTitle = ViewBindings.findChildViewById(rootView, id);
          if (textEmptyTitle != null) {
            return new EmptyBinding(rootView, animationView, buttonEmpty, textEmptyComment,
                textEmptyTitle);
          }
        }
      }
    }
    // Control only gets here when one of the lookups returned null. getResourceName turns the int
    // id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
