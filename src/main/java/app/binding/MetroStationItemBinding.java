/*
 * Binds a list row showing an address entry. The row has two icons, a radio button, a metro
 * stations view, a title, an availability text, two ViewStubs and four info texts under a
 * ConstraintLayout. bind checks thirteen child IDs one after another, nesting each lookup inside
 * the success of the one before. Two of them, subdivisionAddressesItem and
 * subdivisionAddressesItemInfo, must exist but are not kept. If every lookup succeeds, bind builds
 * the binding. Otherwise control falls out of the nesting to a single throw that names whichever
 * ID was being looked up when it stopped.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.commonui.presentation.views.metrostation.SubdivisionMetroStationsView;

public final class MetroStationItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final ImageView subdivisionAddressesItemFirstIcon;
  @NonNull
  public final ImageView subdivisionAddressesItemIconSecondIcon;
  @NonNull
  public final RadioButton radio;
  @NonNull
  public final SubdivisionMetroStationsView stationsView;
  @NonNull
  public final TextView subdivisionAddressesItemTitleText;
  @NonNull
  public final TextView textViewAvailability;
  /**
   * Kept as the stub itself, not an inflated view. Inflating it later replaces the stub in the
   * hierarchy, so this reference then no longer points at a view on screen.
   */
  @NonNull
  public final ViewStub subdivisionAddressesItemFirstStub;
  /**
   * Typed as a ViewStub despite its name, so it has the same inflation caveat as the other stub.
   */
  @NonNull
  public final ViewStub textViewButtonChangeOrderList;
  @NonNull
  public final TextView subdivisionAddressesItemInfoOne;
  @NonNull
  public final TextView subdivisionAddressesItemInfoTwo;
  @NonNull
  public final TextView subdivisionAddressesItemInfoThree;
  @NonNull
  public final TextView subdivisionAddressesItemInfoFour;

  /**
   * Only stores the thirteen references. The eight TextViews and the two ImageViews are passed as
   * same-typed runs, so argument order is not checked by the compiler.
   */
  public MetroStationItemBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageView subdivisionAddressesItemFirstIcon,
      @NonNull ImageView subdivisionAddressesItemIconSecondIcon,
      @NonNull RadioButton radio,
      @NonNull SubdivisionMetroStationsView stationsView,
      @NonNull TextView subdivisionAddressesItemTitleText,
      @NonNull TextView textViewAvailability,
      @NonNull ViewStub subdivisionAddressesItemFirstStub,
      @NonNull ViewStub textViewButtonChangeOrderList,
      @NonNull TextView subdivisionAddressesItemInfoOne,
      @NonNull TextView subdivisionAddressesItemInfoTwo,
      @NonNull TextView subdivisionAddressesItemInfoThree,
      @NonNull TextView subdivisionAddressesItemInfoFour
  ) {
    this.root = root;
    this.subdivisionAddressesItemFirstIcon = subdivisionAddressesItemFirstIcon;
    this.subdivisionAddressesItemIconSecondIcon = subdivisionAddressesItemIconSecondIcon;
    this.radio = radio;
    this.stationsView = stationsView;
    this.subdivisionAddressesItemTitleText = subdivisionAddressesItemTitleText;
    this.textViewAvailability = textViewAvailability;
    this.subdivisionAddressesItemFirstStub = subdivisionAddressesItemFirstStub;
    this.textViewButtonChangeOrderList = textViewButtonChangeOrderList;
    this.subdivisionAddressesItemInfoOne = subdivisionAddressesItemInfoOne;
    this.subdivisionAddressesItemInfoTwo = subdivisionAddressesItemInfoTwo;
    this.subdivisionAddressesItemInfoThree = subdivisionAddressesItemInfoThree;
    this.subdivisionAddressesItemInfoFour = subdivisionAddressesItemInfoFour;
  }

  @NonNull
  public static MetroStationItemBinding bind(@NonNull View view) {
    // Holds the ID currently being looked up so the first missing view can be reported
    int missingId = R.id.subdivisionAddressesItem;
    // Only confirms that this child exists. The view is not cast or stored, and the row fails to
    // bind without it.
    if (ViewBindings.findChildViewById(view, R.id.subdivisionAddressesItem) != null) {
      missingId = R.id.subdivisionAddressesItemFirstIcon;
      // findChildViewById looks only at the direct children of view, so a matching view nested
      // deeper is not found.
      ImageView subdivisionAddressesItemFirstIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.subdivisionAddressesItemFirstIcon);
      if (subdivisionAddressesItemFirstIcon != null) {
        missingId = R.id.subdivisionAddressesItemIconSecondIcon;
        ImageView subdivisionAddressesItemIconSecondIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.subdivisionAddressesItemIconSecondIcon);
        if (subdivisionAddressesItemIconSecondIcon != null) {
          missingId = R.id.subdivisionAddressesItemInfo;
          // This is another presence-only check, like the first. Reaching it means both icons were
          // found.
          if (ViewBindings.findChildViewById(view, R.id.subdivisionAddressesItemInfo) != null) {
            missingId = R.id.radio;
            // For example, if both icons and the info child exist but the radio button does not,
            // missingId was set to R.id.radio just before this call. The throw below then reports
            // that ID's name.
            RadioButton radio = (RadioButton) ViewBindings.findChildViewById(view, R.id.radio);
            if (radio != null) {
              missingId = R.id.stationsView;
              // The cast throws ClassCastException if the child with this ID is a different view
              // type. That ends bind without the missing-view message.
              SubdivisionMetroStationsView stationsView = (SubdivisionMetroStationsView) ViewBindings.findChildViewById(view,
                  R.id.stationsView);
              if (stationsView != null) {
                missingId = R.id.subdivisionAddressesItemTitleText;
                TextView subdivisionAddressesItemTitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subdivisionAddressesItemTitleText);
                if (subdivisionAddressesItemTitleText != null) {
                  missingId = R.id.textViewAvailability;
                  TextView textViewAvailability = (TextView) ViewBindings.findChildViewById(view, R.id.textViewAvailability);
                  if (textViewAvailability != null) {
                    missingId = R.id.subdivisionAddressesItemFirstStub;
                    // Found as a ViewStub, so this binding must run before the stub is inflated.
                    // Once it is inflated, the stub is no longer among the children.
                    ViewStub subdivisionAddressesItemFirstStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.subdivisionAddressesItemFirstStub);
                    if (subdivisionAddressesItemFirstStub != null) {
                      missingId = R.id.textViewButtonChangeOrderList;
                      ViewStub textViewButtonChangeOrderList = (ViewStub) ViewBindings.findChildViewById(view, R.id.textViewButtonChangeOrderList);
                      if (textViewButtonChangeOrderList != null) {
                        // The field subdivisionAddressesItemInfoOne is filled from the child with
                        // ID cartCompanyInn. Keeping missingId in step means a failure here
                        // reports that ID.
                        missingId = R.id.cartCompanyInn;
                        TextView subdivisionAddressesItemInfoOne = (TextView) ViewBindings.findChildViewById(view, R.id.cartCompanyInn);
                        if (subdivisionAddressesItemInfoOne != null) {
                          // Likewise, subdivisionAddressesItemInfoTwo is filled from the child
                          // with ID productDetailPrice.
                          missingId = R.id.productDetailPrice;
                          TextView subdivisionAddressesItemInfoTwo = (TextView) ViewBindings.findChildViewById(view, R.id.productDetailPrice);
                          if (subdivisionAddressesItemInfoTwo != null) {
                            missingId = R.id.subdivisionAddressesItemInfoThree;
                            TextView subdivisionAddressesItemInfoThree = (TextView) ViewBindings.findChildViewById(view, R.id.subdivisionAddressesItemInfoThree);
                            if (subdivisionAddressesItemInfoThree != null) {
                              missingId = R.id.subdivisionAddressesItemInfoFour;
                              TextView subdivisionAddressesItemInfoFour = (TextView) ViewBindings.findChildViewById(view, R.id.subdivisionAddressesItemInfoFour);
                              if (subdivisionAddressesItemInfoFour != null) {
                                // Only reached when all thirteen lookups returned non-null. The
                                // root cast throws ClassCastException if view is not a
                                // ConstraintLayout.
                                return new MetroStationItemBinding(
                                    (ConstraintLayout) view,
                                    subdivisionAddressesItemFirstIcon,
                                    subdivisionAddressesItemIconSecondIcon,
                                    radio,
                                    stationsView,
                                    subdivisionAddressesItemTitleText,
                                    textViewAvailability,
                                    subdivisionAddressesItemFirstStub,
                                    textViewButtonChangeOrderList,
                                    subdivisionAddressesItemInfoOne,
                                    subdivisionAddressesItemInfoTwo,
                                    subdivisionAddressesItemInfoThree,
                                    subdivisionAddressesItemInfoFour
                                );
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every failed lookup falls through to here with missingId set to the first absent ID.
    // getResourceName throws Resources.NotFoundException if that ID cannot be resolved.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as the public root field.
    return root;
  }
}
