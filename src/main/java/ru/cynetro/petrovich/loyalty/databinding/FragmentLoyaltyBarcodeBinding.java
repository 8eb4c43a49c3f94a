/*
 * Holds typed references into an inflated layout with a LinearLayout root, so a screen can set the
 * image and text and drive the stateful delete button without its own lookups. The private
 * constructor only assigns fields; bind does the cast and the four id lookups and is the single
 * way to build an instance.
 */
package ru.cynetro.petrovich.loyalty.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.loyalty.R;

/** View binding of layout/fragment_loyalty_barcode.xml: toolbar, barcode image, its number, the card's delete button. */
public final class FragmentLoyaltyBarcodeBinding implements ViewBinding {
  /**
   * Exposed as LinearLayout through getRoot's covariant return type.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final ImageView iconImage;
  @NonNull public final TextView messageText;
  @NonNull public final StatefulMaterialButton statefulButtonDelete;

  private FragmentLoyaltyBarcodeBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull ImageView iconImage, @NonNull TextView messageText, @NonNull StatefulMaterialButton statefulButtonDelete) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.statefulButtonDelete = statefulButtonDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyBarcodeBinding bind(@NonNull View rootView) {
    // Lookups search below the root only, so an id set on the root itself would not be found. A
    // missing id leaves its field null, and a view of the wrong class under an id throws
    // ClassCastException at this call.
    return new FragmentLoyaltyBarcodeBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.toolbar),
        ViewBindings.findChildViewById(rootView, R.id.iconImage),
        ViewBindings.findChildViewById(rootView, R.id.messageText),
        ViewBindings.findChildViewById(rootView, R.id.statefulButtonDelete));
  }
}
