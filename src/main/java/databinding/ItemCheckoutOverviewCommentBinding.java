/*
 * Binds a checkout comment field under a LinearLayout root. bind finds the one text input by id
 * and wraps it, or throws naming that id when it is absent.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/item_checkout_overview_comment.xml.
 */
public final class ItemCheckoutOverviewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextComment;

  private ItemCheckoutOverviewCommentBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText editTextComment) {
    this.rootView = rootView;
    this.editTextComment = editTextComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutOverviewCommentBinding bind(@NonNull View rootView) {
    int id = R.id.editTextComment;
    TextInputEditText editTextComment = ViewBindings.findChildViewById(rootView, id);
    if (editTextComment != null) {
      // The root is cast only after the field is found, so a missing field is reported before a
      // wrong root type would be.
      return new ItemCheckoutOverviewCommentBinding((LinearLayout) rootView, editTextComment);
    }
    // With a single lookup, id here can only be R.id.editTextComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
