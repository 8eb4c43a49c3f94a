package app.classids

import jvm.MarkerClassIds
import names.ClassId
import source.SourceElement
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.kotlin.i_2

/**
 * Visitor which sets [foundRef] when the visited class id is the marker class id.
 */
class ClassMarkerVisitor(private val foundRef: Ref.BooleanRef) : i_2.c_2 {

    override fun b(classId: ClassId, source: SourceElement): i_2.a_2? {
        // The flag is only ever set to true, never cleared, so the caller must start it at false.
        if (classId == MarkerClassIds.markerClassId) {
            foundRef.element = true
        }
        // Returns null for every class id, so nothing beyond the flag is collected.
        return null
    }

    override fun a() = Unit
}
