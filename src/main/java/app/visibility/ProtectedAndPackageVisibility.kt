/*
 * T_2 subclass whose PROTECTED_AND_PACKAGE instance is public API. a() returns 0 for an equal
 * value, null for S_2.b_2.c, 1 for S_2.e_2.c or S_2.f_2.c, and -1 otherwise.
 */
package app.visibility

import N8.S_2
import N8.T_2

class ProtectedAndPackageVisibility(name: String, isPublicAPI: Boolean) : T_2(
    name, isPublicAPI
) {
    override fun b(): String {
        return "protected/*protected and package*/"
    }

    public override fun c(): T_2 {
        return S_2.g_2.c
    }

    override fun a(visibility: T_2): Int? {
        // This uses equals rather than identity, unlike the later checks, so the result depends on
        // T_2's equality.
        if (this == visibility) return 0
        if (visibility === S_2.b_2.c) return null
        // Reads the ordered visibility map; the value itself is not used.
        S_2.a
        return if (visibility === S_2.e_2.c || visibility === S_2.f_2.c) {
            1
        } else {
            -1
        }
    }

    companion object {
        val PROTECTED_AND_PACKAGE: ProtectedAndPackageVisibility = ProtectedAndPackageVisibility(
            "protected_and_package", true
        )
    }
}
