/*
 * Holds a form screen with a LinearLayoutCompat root. It contains a toolbar, a ScrollView, title,
 * description and price text fields, and a phone field, each with a TextInputLayout. It also has a
 * MediaUploadView, a hint text and a stateful submit button. The constructor only stores the
 * references it is given, and screen code then reads them as public final fields. getRoot returns
 * the same root that the public rootView field holds.
 */
package app.ui.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadView;

import androidx.viewbinding.ViewBinding;

public final class MediaFormBinding implements ViewBinding {
    @NonNull
    public final TextFieldEditText descriptionField;

    @NonNull
    public final TextInputLayout descriptionLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MediaUploadView mediaUploadView;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final FullPhoneEditText phoneField;

    @NonNull
    public final TextFieldEditText priceField;

    @NonNull
    public final TextInputLayout priceLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final StatefulMaterialButton submitButton;

    @NonNull
    public final TextFieldEditText titleField;

    @NonNull
    public final TextInputLayout titleLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Parameters are grouped by kind, which differs from the field order: the button first, then
     * the four edit fields, the upload view, the scroll view, the four input layouts, the hint and
     * the toolbar. titleField, descriptionField and priceField share one type, as do the four
     * TextInputLayouts. A misplaced argument among them compiles and binds the wrong view.
     */
    public MediaFormBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull StatefulMaterialButton submitButton,
            @NonNull TextFieldEditText titleField,
            @NonNull TextFieldEditText descriptionField,
            @NonNull TextFieldEditText priceField,
            @NonNull FullPhoneEditText phoneField,
            @NonNull MediaUploadView mediaUploadView,
            @NonNull ScrollView scrollView,
            @NonNull TextInputLayout titleLayout,
            @NonNull TextInputLayout descriptionLayout,
            @NonNull TextInputLayout priceLayout,
            @NonNull TextInputLayout phoneLayout,
            @NonNull TextView hintText,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.descriptionField = descriptionField;
        this.descriptionLayout = descriptionLayout;
        this.hintText = hintText;
        this.mediaUploadView = mediaUploadView;
        this.phoneLayout = phoneLayout;
        this.phoneField = phoneField;
        this.priceField = priceField;
        this.priceLayout = priceLayout;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.titleField = titleField;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
