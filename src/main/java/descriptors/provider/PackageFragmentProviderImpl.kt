/*
 * A provider whose providers list is assigned after construction, not passed to the constructor.
 */
package descriptors.provider

import util.concurrent.StorageManager

class PackageFragmentProviderImpl(
    storageManager: StorageManager,
    samWithReceiverResolvers: List<Any>
) : PackageFragmentProvider {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var providers: Iterable<Any>

    init {
        storageManager.createLazyValue()
    }
}
