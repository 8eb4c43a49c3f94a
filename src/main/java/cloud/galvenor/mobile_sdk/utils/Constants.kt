/*
 * Holds internal SDK constants: a JSON key string and an integer SDK version.
 */
package cloud.galvenor.mobile_sdk.utils

internal object Constants {

    const val TYPE_JSON_NAME = "\$type"

    const val SDK_VERSION_NUMERIC = 8
}
