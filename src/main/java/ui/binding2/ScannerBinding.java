/*
 * Holds references to the views of a barcode scanning screen rooted in a ConstraintLayout. These
 * are a camera preview with a finder overlay, flash and gallery icons, manual barcode input, hint
 * and result text, an action button, an empty view and two dividers.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;
import ru.cynetro.petrovich.scanbarcode.presentation.views.FinderPreviewView;

public final class ScannerBinding implements ViewBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextInputEditText barcodeInput;
    @NonNull
    public final TextInputLayout barcodeLayout;
    /**
     * A ConstraintLayout Group applies its visibility to the views it references rather than
     * containing them.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView flashIcon;
    @NonNull
    public final ImageView galleryIcon;
    @NonNull
    public final PreviewView cameraPreview;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final FinderPreviewView finderPreview;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Several parameter names differ from their fields. button becomes actionButton, flash and
     * gallery become the two icons, input and layout become the barcode fields, and viewTop and
     * viewBottom become the dividers. The two ImageViews, two TextViews and two Views share types,
     * so swapping arguments within a pair compiles but binds the wrong view.
     */
    public ScannerBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final MaterialButton button,
        @NonNull final EmptyView emptyView,
        @NonNull final FinderPreviewView finderPreview,
        @NonNull final Group group,
        @NonNull final ImageView flash,
        @NonNull final ImageView gallery,
        @NonNull final PreviewView cameraPreview,
        @NonNull final TextInputEditText input,
        @NonNull final TextInputLayout layout,
        @NonNull final TextView hintText,
        @NonNull final TextView resultText,
        @NonNull final View viewTop,
        @NonNull final View viewBottom
    ) {
        this.root = root;
        this.actionButton = button;
        this.emptyView = emptyView;
        this.finderPreview = finderPreview;
        this.group = group;
        this.flashIcon = flash;
        this.galleryIcon = gallery;
        this.cameraPreview = cameraPreview;
        this.barcodeInput = input;
        this.barcodeLayout = layout;
        this.hintText = hintText;
        this.resultText = resultText;
        this.topDivider = viewTop;
        this.bottomDivider = viewBottom;
    }

    /**
     * Returns the ConstraintLayout root, narrowed from ViewBinding's View type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
