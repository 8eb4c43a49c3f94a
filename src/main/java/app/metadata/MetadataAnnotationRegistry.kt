/*
 * Bundles an ExtensionRegistryLite with the generated protobuf extensions that attach annotation
 * lists to Kotlin metadata messages (classes, constructors, functions, properties and their
 * getters and setters, enum entries, value parameters, types and type parameters), plus the
 * extension that carries a property's compile-time constant value. Callers read these extension
 * fields to pull annotations off parsed ProtoBuf messages. The registry is kept alongside them for
 * parsing messages that carry extensions. The package extension passed to the constructor is not
 * stored as a property.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

/** Extension registry and the metadata extensions that hold annotations and compile-time values. */
open class MetadataAnnotationRegistry(
    val extensionRegistry: ExtensionRegistryLite,
    packageFqName: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Package, List<ProtoBuf.Annotation>>,
    val constructorAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>>,
    val classAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>>,
    val functionAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>>,
    val propertyAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    val propertyGetterAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    val propertySetterAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    val enumEntryAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>>,
    val compileTimeValues: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value>,
    val parameterAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>>,
    val typeAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>>,
    val typeParameterAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>>
) {
    /**
     * Initialised to null and not open, so every instance exposes null here and callers must
     * handle the nullable type before reading annotations through it.
     */
    public val functionReservedAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>>? =
        null

    /**
     * Same rule as above: always null for a delegate field.
     */
    public val propertyDelegateFieldAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>? =
        null

    /**
     * Always null; there is no backing-field extension to read.
     */
    public val propertyBackingFieldAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>? =
        null

    /**
     * Always null, like the other optional extensions.
     */
    public val propertyExtraAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>? =
        null

}
