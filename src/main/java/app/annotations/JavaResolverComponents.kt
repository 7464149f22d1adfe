package app.annotations

import descriptors.ModuleDescriptor
import descriptors.SupertypeLoopChecker

import errors.ErrorReporter

import javaannotations.AnnotationTypeQualifierResolver
import javaannotations.JavaClassFinder
import javaannotations.JavaClassesTracker
import javaannotations.JavaTypeEnhancementState

import javacomponents.JavaPropertyInitializerEvaluator
import javacomponents.JavaResolverCache
import javacomponents.SignaturePropagator

import kotlinclasses.DeserializedDescriptorResolver
import kotlinclasses.KotlinClassFinder
import kotlinclasses.PackagePartProvider

import lookup.LookupTracker

import reflection.ReflectionTypes

import samconversion.SamConversionResolver

import sources.JavaSourceElementFactory

import storage.StorageManager

import synthetic.SyntheticJavaPartsProvider

import typechecker.KotlinTypeChecker

import typeenhancement.SignatureEnhancement

/**
 * Holds the services a Java resolver context reads. resolveDefaultQualifiers takes
 * javaTypeEnhancementState, annotationTypeQualifierResolver, signatureEnhancement and settings
 * from here. Construction only stores references and assigns the two constants below.
 */
class JavaResolverComponents(
    val storageManager: StorageManager,
    val finder: JavaClassFinder,
    val kotlinClassFinder: KotlinClassFinder,
    val deserializedDescriptorResolver: DeserializedDescriptorResolver,
    val signaturePropagator: SignaturePropagator,
    val errorReporter: ErrorReporter,
    val javaPropertyInitializerEvaluator: JavaPropertyInitializerEvaluator,
    val samConversionResolver: SamConversionResolver,
    val sourceElementFactory: JavaSourceElementFactory,
    val moduleClassResolver: ModuleClassResolver,
    val packagePartProvider: PackagePartProvider,
    val supertypeLoopChecker: SupertypeLoopChecker,
    val lookupTracker: LookupTracker,
    val module: ModuleDescriptor,
    val reflectionTypes: ReflectionTypes,
    val annotationTypeQualifierResolver: AnnotationTypeQualifierResolver,
    val signatureEnhancement: SignatureEnhancement,
    val javaClassesTracker: JavaClassesTracker,
    val settings: JavaResolverSettings,
    val kotlinTypeChecker: KotlinTypeChecker,
    val javaTypeEnhancementState: JavaTypeEnhancementState,
    val javaModuleResolver: ClassIdVisitor
) {
    // Fixed for every instance rather than passed in
    val javaResolverCache: JavaResolverCache = JavaResolverCache.EMPTY
    /**
     * Like the cache, no constructor parameter exists, so a different provider or cache cannot be
     * supplied per instance.
     */
    val syntheticPartsProvider: SyntheticJavaPartsProvider = SyntheticJavaPartsProvider.EMPTY
}
