/*
 * Equips a ChatFragment with a provider-sourced view-model factory and analytics manager, plus a
 * chat adapter and a storage-permission helper that are constructed directly here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import permissionrequest.PermissionRequester;
import ru.cynetro.petrovich.chat.presentation.chat.ChatFragment;
import ru.cynetro.petrovich.chat.presentation.chat.adapter.ChatAdapter;
import ru.cynetro.petrovich.commoncore.utils.permissions.StoragePermissionsCheckHelper;

public final class ChatInjector implements AndroidInjector<ChatFragment> {
    public final AppComponentImpl component;

    public ChatInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final ChatFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // A new adapter is built for every inject, without any component dependencies.
        instance.chatAdapter = new ChatAdapter();
        // The helper wraps its own new PermissionRequester, so fragments never share a requester.
        instance.storagePermissionCheckHelper = new StoragePermissionsCheckHelper(new PermissionRequester());
    }
}
