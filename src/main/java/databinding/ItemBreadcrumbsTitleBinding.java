/*
 * Holds two text views passed in by the caller: one returned as the root and one exposed as
 * textSecond. The public constructor is the only way to build it, so no lookup or check happens
 * here.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/item_breadcrumbs_title.xml, whose root is the title itself. */
public final class ItemBreadcrumbsTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textSecond;

  public ItemBreadcrumbsTitleBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView textSecond) {
    this.rootView = rootView;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
