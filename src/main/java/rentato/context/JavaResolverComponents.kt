/*
 * Acts as a fixed bag of collaborators. Every constructor parameter is stored as a read-only val
 * exactly as passed, with no checks and no defaults, so callers must supply each one.
 * LazyRentaToContext reaches these services through this object, and createAnnotations hands that
 * context on to LazyJavaAnnotations. The cache and the synthetic-parts provider are not
 * parameters, so every instance gets the same fixed values for them.
 */
package rentato.context

import components.JavaPropertyInitializerEvaluator
import components.JavaResolverCache
import components.SignaturePropagator
import descriptors.ModuleDescriptor
import descriptors.SupertypeLoopChecker
import errors.ErrorReporter
import incremental.LookupTracker
import javaload.AnnotationTypeQualifierResolver
import javaload.JavaClassFinder
import javaload.JavaClassesTracker
import javaload.JavaModuleResolver
import kotlinclass.KotlinClassFinder
import kotlinclass.PackagePartProvider
import resolve.SyntheticPartsProvider
import sam.SamConversionResolver
import sources.JavaSourceElementFactory
import util.concurrent.StorageManager

/**
 * Holds the services Java resolution reads from; LazyRentaToContext takes one instance as its
 * components.
 */
class JavaResolverComponents(
    val storageManager: StorageManager,
    val finder: JavaClassFinder,
    val kotlinClassFinder: KotlinClassFinder,
    val deserializedDescriptorResolver: kotlin.reflect.jvm.internal.impl.load.kotlin.h_2,
    val signaturePropagator: SignaturePropagator,
    val errorReporter: ErrorReporter,
    val javaPropertyInitializerEvaluator: JavaPropertyInitializerEvaluator,
    val samConversionResolver: SamConversionResolver,
    val sourceElementFactory: JavaSourceElementFactory,
    val moduleClassResolver: JavaClassResolver,
    val packagePartProvider: PackagePartProvider,
    val supertypeLoopChecker: SupertypeLoopChecker,
    val lookupTracker: LookupTracker,
    val module: ModuleDescriptor,
    val reflectionTypes: kotlin.reflect.jvm.internal.impl.builtins.e_2,
    val annotationTypeQualifierResolver: AnnotationTypeQualifierResolver,
    val signatureEnhancement: kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.c_2,
    val javaClassesTracker: JavaClassesTracker,
    val settings: JavaResolverSettings,
    val kotlinTypeChecker: kotlin.reflect.jvm.internal.impl.types.checker.f_2,
    val javaTypeEnhancementState: kotlin.reflect.jvm.internal.impl.load.java.JavaTypeEnhancementState,
    val javaModuleResolver: JavaModuleResolver
) {
    /**
     * The cache cannot be chosen through the constructor; every instance uses
     * JavaResolverCache.DEFAULT, so a different cache means changing this line.
     */
    val javaResolverCache: JavaResolverCache = JavaResolverCache.DEFAULT
    /**
     * Likewise fixed: every instance uses SyntheticPartsProvider.EMPTY, whatever the caller passes
     * to the constructor.
     */
    val syntheticPartsProvider: SyntheticPartsProvider = SyntheticPartsProvider.EMPTY

}
