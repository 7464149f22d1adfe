package app.annotations

import descriptorannotations.Annotations
import descriptors.DeclarationDescriptor

import java.util.EnumMap

import javaannotations.AnnotationMemberNames
import javaannotations.AnnotationQualifierNames
import javaannotations.AnnotationTypeQualifierResolver
import javaannotations.ApplicabilityNameMapper
import javaannotations.DefaultQualifiersByApplicability
import javaannotations.JavaDefaultQualifiers
import javaannotations.QualifierApplicabilityType
import javaannotations.ReportLevel

import javastructure.JavaTypeParameterListOwner

import kotlin.LazyThreadSafetyMode

import resolveutils.annotationClass

/**
 * Builds a context for a nested declaration. Its default qualifiers are resolved from the
 * declaration's annotations on first use. The lazy value is not thread-safe, so one context must
 * stay on one thread.
 */
fun JavaResolverContext.childContext(
    containingDeclaration: DeclarationDescriptor,
    typeParameterOwner: JavaTypeParameterListOwner? = null
): JavaResolverContext {
    val qualifiers = lazy(LazyThreadSafetyMode.NONE) {
        resolveDefaultQualifiers(containingDeclaration.annotations)
    }
    // Only a type-parameter owner gets a new resolver. Otherwise the parent's resolver is reused.
    val resolver: TypeParameterResolver? = if (typeParameterOwner != null) {
        JavaTypeParameterResolver(this, containingDeclaration, typeParameterOwner, 0)
    } else {
        null
    }
    return JavaResolverContext(components, resolver ?: this.typeParameterResolver, qualifiers)
}

/**
 * Applies the given annotations on top of the inherited defaults. The inherited defaults come back
 * unchanged when default annotations are disabled or no annotation yields a qualifier.
 */
fun JavaResolverContext.resolveDefaultQualifiers(
    additionalAnnotations: Annotations
): DefaultQualifiersByApplicability? {
    if (components.javaTypeEnhancementState.defaultAnnotationsDisabled) {
        return defaultTypeQualifiers
    }
    val qualifiersList = ArrayList<JavaDefaultQualifiers>()
    for (annotation in additionalAnnotations) {
        val qualifierResolver = components.annotationTypeQualifierResolver
        val state = qualifierResolver.javaTypeEnhancementState
        var qualifiers: JavaDefaultQualifiers? = null

        // Built-in default-qualifier annotations
        if (!state.defaultAnnotationsDisabled) {
            val builtIn = AnnotationQualifierNames.builtInDefaultQualifiers[annotation.fqName]
            if (builtIn != null) {
                val fqName = annotation.fqName
                // Annotations listed with a report level use the configured level, and the rest
                // ask the resolver. IGNORE drops the qualifier and WARN marks it warning-only.
                var reportLevel: ReportLevel? =
                    if (fqName != null && AnnotationQualifierNames.annotationsWithReportLevel.containsKey(fqName)) {
                        state.reportLevelFor(fqName)
                    } else {
                        qualifierResolver.resolveReportLevel(annotation)
                    }
                if (reportLevel == ReportLevel.IGNORE) {
                    reportLevel = null
                }
                if (reportLevel != null) {
                    qualifiers = builtIn.copy(
                        nullabilityQualifier = builtIn.nullabilityQualifier.copy(
                            isForWarningOnly = reportLevel == ReportLevel.WARN
                        )
                    )
                }
            }
        }

        // Annotations whose class is itself marked as a type qualifier default
        if (qualifiers == null) {
            // Second route, tried only if no built-in matched and JSR-305 handling is enabled. It
            // applies when the annotation's class carries the type-qualifier-default annotation.
            var qualifierWithApplicability: AnnotationTypeQualifierResolver.TypeQualifierWithApplicability? = null
            if (!state.jsr305.isDisabled) {
                val annotationClass = annotation.annotationClass
                    ?.takeIf { it.annotations.hasAnnotation(AnnotationQualifierNames.typeQualifierDefault) }
                if (annotationClass != null) {
                    val defaultAnnotation = annotation.annotationClass!!
                        .annotations.findAnnotation(AnnotationQualifierNames.typeQualifierDefault)!!
                    val applicabilityTypes = ArrayList<QualifierApplicabilityType>()
                    // Only the default-value argument contributes applicability types, and other
                    // arguments add nothing.
                    for ((key, value) in defaultAnnotation.allValueArguments) {
                        applicabilityTypes.addAll(
                            if (key == AnnotationMemberNames.defaultValue) {
                                AnnotationTypeQualifierResolver.applicabilityTypesOf(value, ApplicabilityNameMapper)
                            } else {
                                emptyList()
                            }
                        )
                    }
                    // Bit mask of the applicability types, one bit per ordinal
                    var applicability = 0
                    // For example, ordinals 0 and 2 give 0b101, which is 5.
                    for (type in applicabilityTypes) {
                        applicability = applicability or (1 shl type.ordinal)
                    }
                    // Uses the first annotation on the annotation class that resolves as a type
                    // qualifier. Without one, this annotation contributes nothing.
                    val typeQualifier = annotationClass.annotations.firstOrNull {
                        qualifierResolver.resolveTypeQualifierAnnotation(it) != null
                    }
                    if (typeQualifier != null) {
                        qualifierWithApplicability =
                            AnnotationTypeQualifierResolver.TypeQualifierWithApplicability(typeQualifier, applicability)
                    }
                }
            }
            if (qualifierWithApplicability != null) {
                val applicabilityTypes = qualifierWithApplicability.applicabilityTypes()
                val typeQualifier = qualifierWithApplicability.annotation
                // A migration report level on the annotation takes precedence over the type
                // qualifier's level.
                val reportLevel = qualifierResolver.resolveMigrationReportLevel(annotation)
                    ?: qualifierResolver.resolveReportLevel(typeQualifier)
                if (reportLevel != ReportLevel.IGNORE) {
                    components.settings.typeEnhancementInStrictMode
                    val nullability = components.signatureEnhancement.extractNullability(typeQualifier, false, false)
                    // A type qualifier with no extractable nullability adds nothing.
                    val qualifier = nullability?.copy(isForWarningOnly = reportLevel == ReportLevel.WARN)
                    if (qualifier != null) {
                        qualifiers = JavaDefaultQualifiers(qualifier, applicabilityTypes)
                    }
                }
            }
        }
        if (qualifiers != null) {
            qualifiersList.add(qualifiers)
        }
    }
    if (qualifiersList.isEmpty()) {
        return defaultTypeQualifiers
    }
    // Copies the inherited map so the parent's defaults are not mutated. Later annotations
    // overwrite earlier ones for the same applicability type.
    val qualifiersByType = defaultTypeQualifiers?.defaultQualifiers?.let { EnumMap(it) }
        ?: EnumMap<QualifierApplicabilityType, JavaDefaultQualifiers>(QualifierApplicabilityType::class.java)
    // Stays false only when every collected qualifier has no applicability types. In that case the
    // inherited defaults are returned.
    var changed = false
    for (qualifiers in qualifiersList) {
        for (type in qualifiers.qualifierApplicabilityTypes) {
            qualifiersByType[type] = qualifiers
            changed = true
        }
    }
    return if (!changed) defaultTypeQualifiers else DefaultQualifiersByApplicability(qualifiersByType)
}

/**
 * Empty annotations reuse this context. Otherwise qualifiers are resolved lazily on first use,
 * without thread safety.
 */
fun JavaResolverContext.withAdditionalAnnotations(additionalAnnotations: Annotations): JavaResolverContext {
    if (additionalAnnotations.isEmpty()) {
        return this
    }
    return JavaResolverContext(
        components,
        typeParameterResolver,
        lazy(LazyThreadSafetyMode.NONE) { resolveDefaultQualifiers(additionalAnnotations) }
    )
}
