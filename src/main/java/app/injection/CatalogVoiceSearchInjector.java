/*
 * Populates a CatalogVoiceSearchFragment. Two fields come from the component's providers, and two
 * helpers, one for the audio-recording permission and one for speech recognition, are built new
 * for the fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.search.voice.CatalogVoiceSearchFragment;
import ru.cynetro.petrovich.commoncore.utils.SpeechRecognitionHelper;
import ru.cynetro.petrovich.commoncore.utils.permissions.RecordAudioPermissionHelper;

public final class CatalogVoiceSearchInjector implements AndroidInjector<CatalogVoiceSearchFragment> {
    public final AppComponentImpl component;
    public CatalogVoiceSearchInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(CatalogVoiceSearchFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // Both helpers are constructed with no arguments and belong to this fragment instance
        // alone, unlike the provider-supplied fields above.
        instance.recordAudioPermissionHelper = new RecordAudioPermissionHelper();
        instance.speechRecognitionHelper = new SpeechRecognitionHelper();
    }
}
