package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import ru.cynetro.petrovich.commonui.utils.glide.PetrovichAppGlideModule;

/**
 * What Glide's annotation processor writes for the app's module (the build runs no processor): Glide
 * looks this class up by name and runs the app's {@link PetrovichAppGlideModule} through it.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final PetrovichAppGlideModule appGlideModule = new PetrovichAppGlideModule();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }
}
