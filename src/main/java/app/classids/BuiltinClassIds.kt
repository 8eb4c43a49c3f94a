/*
 * Holds fixed class ids made from annotation names: a set of six top-level ids that keeps the
 * array's order and drops repeats, plus a separate top-level id for the repeatable name.
 */
package app.classids

import collections.ArrayListFactory
import jvm.AnnotationNames
import names.ClassId

object BuiltinClassIds {
    val builtinClassIds: LinkedHashSet<ClassId> =
        ArrayListFactory.fromArray(
            arrayOf(
                AnnotationNames.metadataName,
                AnnotationNames.notNullName,
                AnnotationNames.nullableName,
                AnnotationNames.targetName,
                AnnotationNames.retentionName,
                AnnotationNames.documentedName
            )
        )
            .mapTo(LinkedHashSet()) { ClassId.topLevel(it) }
    val builtinTopLevelId = ClassId.topLevel(AnnotationNames.repeatableName)
}
