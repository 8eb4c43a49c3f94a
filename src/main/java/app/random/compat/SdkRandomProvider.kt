package app.random.compat

import kotlin.random.Random

/**
 * Chooses the [Random] implementation by the device's API level: a different one is used
 * below API level 34.
 */
public class SdkRandomProvider : t8.a_2 {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    /**
     * A null level takes the D8 branch, the same as level 34 and above.
     */
    override fun b(): Random =
        if (SdkVersion.sdkInt != null && SdkVersion.sdkInt < 34) C8.b_2() else D8.a_2(0)

    /**
     * The level is read by reflection, so it is null off Android, when the field is unreadable, or
     * when the value is not positive.
     */
    object SdkVersion {
        val sdkInt: Int? =
            runCatching {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int
            }.getOrNull()
                ?.takeIf { value -> value > 0 }
    }
}
