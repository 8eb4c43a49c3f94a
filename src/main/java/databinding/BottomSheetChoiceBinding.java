/*
 * Binds the file picker's choice sheet: inflate builds its layout with no parent, and bind finds
 * the camera, gallery, file and delete options in the given root. bind throws with the first
 * missing view's resource name, so a layout lacking one of the four ids fails at binding time
 * rather than later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.subfeaturefilepicker.R;

/** View binding of layout/bottom_sheet_choice.xml: the file picker's options. */
public final class BottomSheetChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseCamera;

  @NonNull
  public final TextView chooseGallery;

  @NonNull
  public final TextView chooseFile;

  @NonNull
  public final TextView deleteImage;

  private BottomSheetChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseCamera,
      @NonNull TextView chooseGallery, @NonNull TextView chooseFile, @NonNull TextView deleteImage) {
    this.rootView = rootView;
    this.chooseCamera = chooseCamera;
    this.chooseGallery = chooseGallery;
    this.chooseFile = chooseFile;
    this.deleteImage = deleteImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached and its caller must place it, as a
    // bottom sheet does.
    return bind(inflater.inflate(R.layout.bottom_sheet_choice, null, false));
  }

  @NonNull
  public static BottomSheetChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing.
      id = R.id.chooseCamera;
      TextView chooseCamera = ViewBindings.findChildViewById(rootView, id);
      if (chooseCamera == null) {
        break missingId;
      }

      id = R.id.chooseGallery;
      TextView chooseGallery = ViewBindings.findChildViewById(rootView, id);
      if (chooseGallery == null) {
        break missingId;
      }

      id = R.id.chooseFile;
      TextView chooseFile = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      TextView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast assumes the layout's root is a
      // LinearLayout.
      return new BottomSheetChoiceBinding((LinearLayout) rootView, chooseCamera, chooseGallery, chooseFile,
          deleteImage);
    }
    // getResourceName turns the numeric id into its name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
