package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.cynetro.petrovich.commonui.presentation.views.metrostation.SubdivisionMetroStationsView;

/**
 * One metro station list item with two icons, two stubs, a radio button, a station view and four
 * info texts. Every field is required by bind().
 */
public final class MetroStationItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final ImageView firstIcon;
  @NonNull
  public final ImageView secondIcon;
  @NonNull
  public final RadioButton radio;
  @NonNull
  public final SubdivisionMetroStationsView stations;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ViewStub firstStub;
  @NonNull
  public final ViewStub secondStub;
  @NonNull
  public final TextView secondInfoText1;
  @NonNull
  public final TextView secondInfoText2;
  @NonNull
  public final TextView secondInfoText3;
  @NonNull
  public final TextView secondInfoText4;

  public MetroStationItemBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon,
      @NonNull RadioButton radio,
      @NonNull SubdivisionMetroStationsView stations,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull ViewStub firstStub,
      @NonNull ViewStub secondStub,
      @NonNull TextView secondInfoText1,
      @NonNull TextView secondInfoText2,
      @NonNull TextView secondInfoText3,
      @NonNull TextView secondInfoText4
  ) {
    this.root = root;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.radio = radio;
    this.stations = stations;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.secondInfoText1 = secondInfoText1;
    this.secondInfoText2 = secondInfoText2;
    this.secondInfoText3 = secondInfoText3;
    this.secondInfoText4 = secondInfoText4;
  }

  /**
   * Looks up each required child in a fixed order and stops at the first null. It then throws
   * NullPointerException naming that ID's resource, and later IDs are not tried. The root itself
   * must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static MetroStationItemBinding bind(@NonNull View view) {
    // Holds the ID currently being looked up so the first missing view can be reported
    int missingId = 2131362657;
    // This ID must resolve to something even though no field keeps the result. If it is absent,
    // binding fails.
    if (ViewBindings.findChildViewById(view, 2131362657) != null) {
      missingId = 2131362659;
      // Each cast throws ClassCastException, not the missing-view error, if an ID resolves to a
      // view of another type.
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362659);
      if (firstIcon != null) {
        missingId = 2131362683;
        ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362683);
        if (secondIcon != null) {
          missingId = 2131362720;
          // Same rule as the first check: this ID must be present, yet the result is not stored.
          if (ViewBindings.findChildViewById(view, 2131362720) != null) {
            missingId = 2131363062;
            RadioButton radio = (RadioButton) ViewBindings.findChildViewById(view, 2131363062);
            if (radio != null) {
              missingId = 2131363309;
              SubdivisionMetroStationsView stations = (SubdivisionMetroStationsView) ViewBindings.findChildViewById(view,
                  2131363309);
              if (stations != null) {
                missingId = 2131363427;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363427);
                if (titleText != null) {
                  missingId = 2131363433;
                  TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131363433);
                  if (subtitleText != null) {
                    missingId = 2131363447;
                    ViewStub firstStub = (ViewStub) ViewBindings.findChildViewById(view, 2131363447);
                    if (firstStub != null) {
                      missingId = 2131363448;
                      ViewStub secondStub = (ViewStub) ViewBindings.findChildViewById(view, 2131363448);
                      if (secondStub != null) {
                        missingId = 2131363564;
                        TextView secondInfoText1 = (TextView) ViewBindings.findChildViewById(view, 2131363564);
                        if (secondInfoText1 != null) {
                          missingId = 2131363603;
                          TextView secondInfoText2 = (TextView) ViewBindings.findChildViewById(view, 2131363603);
                          if (secondInfoText2 != null) {
                            missingId = 2131363686;
                            TextView secondInfoText3 = (TextView) ViewBindings.findChildViewById(view, 2131363686);
                            if (secondInfoText3 != null) {
                              missingId = 2131363728;
                              TextView secondInfoText4 = (TextView) ViewBindings.findChildViewById(view, 2131363728);
                              if (secondInfoText4 != null) {
                                // The root view itself is passed as the ConstraintLayout, so it is
                                // not one of the looked-up children.
                                return new MetroStationItemBinding(
                                    (ConstraintLayout) view,
                                    firstIcon,
                                    secondIcon,
                                    radio,
                                    stations,
                                    titleText,
                                    subtitleText,
                                    firstStub,
                                    secondStub,
                                    secondInfoText1,
                                    secondInfoText2,
                                    secondInfoText3,
                                    secondInfoText4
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
    // missingId still holds the ID set just before the failed check, so that is the one reported.
    // getResourceName throws Resources.NotFoundException instead if the ID is not a known
    // resource.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
