/*
 * T_2 subclass whose shared PACKAGE instance is not public API. b() returns "public" plus an
 * inline marker, and c() returns S_2.g_2.c.
 */
package app.visibility

import N8.S_2
import N8.T_2

class PackageVisibility(name: String, isPublicAPI: Boolean) : T_2(name, isPublicAPI) {
    override fun b(): String {
        return "public/*package*/"
    }

    public override fun c(): T_2 {
        return S_2.g_2.c
    }

    override fun a(visibility: T_2): Int? {
        // This is an identity check, so only this exact instance yields 0. S_2.e_2.c or S_2.f_2.c
        // yield 1, and anything else yields -1.
        if (this === visibility) return 0
        // Reads the ordered visibility map; the value itself is not used.
        S_2.a
        return if (visibility === S_2.e_2.c || visibility === S_2.f_2.c) {
            1
        } else {
            -1
        }
    }

    companion object {
        val PACKAGE: PackageVisibility = PackageVisibility("package", false)
    }
}
