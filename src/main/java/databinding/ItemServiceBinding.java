/*
 * Binds a MaterialCardView that holds an ImageView and a title TextView. The card is both the root
 * and the public cardView field, so getRoot returns the same object that callers can reach
 * directly.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ru.cynetro.petrovich.R;

/** View binding of layout/service_item_view_holder.xml. */
public final class ItemServiceBinding implements ViewBinding {
  @NonNull public final MaterialCardView cardView;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView titleText;

  private ItemServiceBinding(@NonNull MaterialCardView cardView, @NonNull ImageView imageView, @NonNull TextView titleText) {
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return cardView;
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // The argument types come from the constructor: inference makes findChildViewById return an
    // ImageView for imageView and a TextView for titleText.
    return new ItemServiceBinding((MaterialCardView) rootView, ViewBindings.findChildViewById(rootView, R.id.imageView),
        ViewBindings.findChildViewById(rootView, R.id.titleText));
  }
}
