/*
 * Computes default nullability qualifiers for Java declarations from their annotations, and builds
 * resolver contexts that carry them. childContext and withAdditionalAnnotations each create a new
 * context whose qualifiers are computed lazily, on first use, by resolveDefaultQualifiers run on
 * the parent context. That function turns each annotation into a JavaDefaultQualifiers, taken
 * either from the built-in default-annotation table or from a JSR-305 TypeQualifierDefault
 * nickname, with report levels taken from the enhancement state. It then layers the results over
 * the parent's defaults, one entry per element type.
 */
package app.annotations

import java.util.EnumMap

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.JavaDefaultQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.JavaDefaultQualifiersKt
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeEnhancementState
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNamesKt
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

import kotlin.LazyThreadSafetyMode

fun LazyJavaResolverContext.childContext(
    containingDeclaration: DeclarationDescriptor,
    typeParameterOwner: JavaTypeParameterListOwner? = null
): LazyJavaResolverContext {
    // LazyThreadSafetyMode.NONE computes the value on first read with no locking. The lambda runs
    // resolveDefaultQualifiers on this parent context, so the merge starts from the parent's
    // defaults.
    val qualifiers = lazy(LazyThreadSafetyMode.NONE) {
        resolveDefaultQualifiers(containingDeclaration.annotations)
    }
    // A new type-parameter resolver is made only when an owner is given, with the starting index 0
    // as passed.
    val resolver: TypeParameterResolver? = if (typeParameterOwner != null) {
        LazyJavaTypeParameterResolver(this, containingDeclaration, typeParameterOwner, 0)
    } else {
        null
    }
    // Without an owner, the parent's resolver is reused; components are always shared with the
    // parent.
    return LazyJavaResolverContext(components, resolver ?: this.typeParameterResolver, qualifiers)
}

fun LazyJavaResolverContext.resolveDefaultQualifiers(
    additionalAnnotations: Annotations
): JavaTypeQualifiersByElementType? {
    // With default annotations disabled, the parent's defaults are returned unchanged, which may
    // be null.
    if (components.javaTypeEnhancementState.disabledDefaultAnnotations) {
        return defaultTypeQualifiers
    }
    val qualifiersList = ArrayList<JavaDefaultQualifiers>()
    for (annotation in additionalAnnotations) {
        val qualifierResolver = components.annotationTypeQualifierResolver
        val state = components.javaTypeEnhancementState
        var qualifiers: JavaDefaultQualifiers? = null

        // Built-in default-qualifier annotations
        if (!state.disabledDefaultAnnotations) {
            val builtIn = JavaDefaultQualifiersKt.getBUILT_IN_TYPE_QUALIFIER_DEFAULT_ANNOTATIONS()[annotation.fqName]
            if (builtIn != null) {
                val fqName = annotation.fqName
                // JSpecify default annotations get their level from the state's per-annotation
                // function; every other built-in uses the JSR-305 level.
                var reportLevel: ReportLevel? =
                    if (fqName != null && JavaDefaultQualifiersKt.getJSPECIFY_DEFAULT_ANNOTATIONS().containsKey(fqName)) {
                        state.getReportLevelForAnnotation.invoke(fqName)
                    } else {
                        resolveReportLevel(state, annotation)
                    }
                // IGNORE is folded into null, so an ignored annotation contributes nothing.
                if (reportLevel == ReportLevel.IGNORE) {
                    reportLevel = null
                }
                if (reportLevel != null) {
                    // Only the nullability flag changes: it is true for WARN and false for STRICT,
                    // and every other field comes from the table entry.
                    qualifiers = builtIn.copy(
                        builtIn.nullabilityQualifier.copy(
                            builtIn.nullabilityQualifier.qualifier, reportLevel == ReportLevel.WARN
                        ),
                        builtIn.qualifierApplicabilityTypes, builtIn.definitelyNotNull,
                        builtIn.preferQualifierOverBound, builtIn.preferQualifierOverSupertype
                    )
                }
            }
        }

        // Annotations whose class is itself marked as a type qualifier default
        if (qualifiers == null) {
            // The fallback path runs only when JSR-305 handling is enabled and the annotation's
            // own class carries TypeQualifierDefault.
            var qualifierWithApplicability: TypeQualifierWithApplicability? = null
            if (!state.jsr305.isDisabled) {
                val annotationClass = DescriptorUtilsKt.getAnnotationClass(annotation)
                    ?.takeIf { it.annotations.hasAnnotation(JvmAnnotationNamesKt.getJAVAX_TYPE_QUALIFIER_DEFAULT_ANNOTATION_FQ_NAME()) }
                if (annotationClass != null) {
                    val defaultAnnotation = DescriptorUtilsKt.getAnnotationClass(annotation)!!
                        .annotations.findAnnotation(JvmAnnotationNamesKt.getJAVAX_TYPE_QUALIFIER_DEFAULT_ANNOTATION_FQ_NAME())!!
                    val applicabilityTypes = ArrayList<AnnotationQualifierApplicabilityType>()
                    // Only the member named by DEFAULT_ANNOTATION_MEMBER_NAME adds element types;
                    // other members add none.
                    for ((key, value) in defaultAnnotation.allValueArguments) {
                        applicabilityTypes.addAll(
                            if (key == JvmAnnotationNames.DEFAULT_ANNOTATION_MEMBER_NAME) {
                                applicabilityTypesOf(value)
                            } else {
                                emptyList()
                            }
                        )
                    }
                    // Bit mask of the applicability types, one bit per ordinal
                    var applicability = 0
                    // Example: if two mapped types had ordinals 0 and 2, the mask would be 1 or 4
                    // = 5. Duplicate types set the same bit.
                    for (type in applicabilityTypes) {
                        applicability = applicability or (1 shl type.ordinal)
                    }
                    // This takes the first annotation on the annotation class that the qualifier
                    // resolver accepts; if there is none, this annotation yields no qualifiers.
                    val typeQualifier = annotationClass.annotations.firstOrNull {
                        qualifierResolver.resolveTypeQualifierAnnotation(it) != null
                    }
                    if (typeQualifier != null) {
                        qualifierWithApplicability =
                            TypeQualifierWithApplicability(typeQualifier, applicability)
                    }
                }
            }
            if (qualifierWithApplicability != null) {
                val applicabilityTypes = qualifierWithApplicability.applicabilityTypes()
                val typeQualifier = qualifierWithApplicability.annotation
                // The nickname annotation's own migration level wins over that of the type
                // qualifier it names; the global JSR-305 level comes last.
                val reportLevel = resolveMigrationReportLevel(state, annotation)
                    ?: resolveReportLevel(state, typeQualifier)
                if (reportLevel != ReportLevel.IGNORE) {
                    // If no nullability is extracted, qualifier stays null and the annotation is
                    // skipped.
                    val nullability = qualifierResolver.extractNullability(listOf(typeQualifier)) { false }
                    val qualifier = nullability?.copy(nullability.qualifier, reportLevel == ReportLevel.WARN)
                    if (qualifier != null) {
                        // definitelyNotNull is set only for NOT_NULL, and both prefer flags are
                        // false on this path.
                        qualifiers = JavaDefaultQualifiers(
                            qualifier, applicabilityTypes, qualifier.qualifier == NullabilityQualifier.NOT_NULL, false, false
                        )
                    }
                }
            }
        }
        if (qualifiers != null) {
            qualifiersList.add(qualifiers)
        }
    }
    // When no annotation produced qualifiers, the parent's object is returned as is.
    if (qualifiersList.isEmpty()) {
        return defaultTypeQualifiers
    }
    // The parent's map is copied, so writes below never reach the parent context.
    val qualifiersByType = defaultTypeQualifiers?.defaultQualifiers?.let { EnumMap(it) }
        ?: EnumMap<AnnotationQualifierApplicabilityType, JavaDefaultQualifiers>(AnnotationQualifierApplicabilityType::class.java)
    var changed = false
    for (qualifiers in qualifiersList) {
        for (type in qualifiers.qualifierApplicabilityTypes) {
            // Later annotations replace earlier ones and parent entries for the same type.
            // Example: parent FIELD→A, then B covering FIELD and VALUE_PARAMETER gives FIELD→B and
            // VALUE_PARAMETER→B.
            qualifiersByType[type] = qualifiers
            changed = true
        }
    }
    // changed stays false only when every collected entry had no applicability types.
    return if (!changed) defaultTypeQualifiers else JavaTypeQualifiersByElementType(qualifiersByType)
}

/**
 * Keeps components and the type-parameter resolver, and swaps only the lazily computed qualifiers.
 */
fun LazyJavaResolverContext.withAdditionalAnnotations(additionalAnnotations: Annotations): LazyJavaResolverContext {
    // An empty set adds no defaults, so the same context is returned.
    if (additionalAnnotations.isEmpty()) {
        return this
    }
    return LazyJavaResolverContext(
        components,
        typeParameterResolver,
        lazy(LazyThreadSafetyMode.NONE) { resolveDefaultQualifiers(additionalAnnotations) }
    )
}

/**
 * A type-qualifier annotation and the element types it is the default for, as a bit mask of their
 * ordinals. TYPE_USE in the mask makes it the default for every element type.
 */
private class TypeQualifierWithApplicability(val annotation: AnnotationDescriptor, private val applicability: Int) {

    /**
     * Walks all enum values in declaration order, so the list follows enum order and not the order
     * of the annotation.
     */
    fun applicabilityTypes(): List<AnnotationQualifierApplicabilityType> =
        AnnotationQualifierApplicabilityType.values().filter {
            isApplicable(AnnotationQualifierApplicabilityType.TYPE_USE) || isApplicable(it)
        }

    /**
     * Kotlin evaluates the infix and before !=, so this tests whether the type's bit is set in the
     * mask.
     */
    private fun isApplicable(type: AnnotationQualifierApplicabilityType) = applicability and (1 shl type.ordinal) != 0
}

/**
 * The element types named by an ElementType constant, or by an array of them: methods stand for
 * their return types, and any other constant names none.
 */
private fun applicabilityTypesOf(value: ConstantValue<*>): List<AnnotationQualifierApplicabilityType> = when (value) {
    is ArrayValue -> value.value.flatMap { applicabilityTypesOf(it) }
    is EnumValue -> listOfNotNull(
        when (value.enumEntryName.identifier) {
            "METHOD" -> AnnotationQualifierApplicabilityType.METHOD_RETURN_TYPE
            "FIELD" -> AnnotationQualifierApplicabilityType.FIELD
            "PARAMETER" -> AnnotationQualifierApplicabilityType.VALUE_PARAMETER
            "TYPE_USE" -> AnnotationQualifierApplicabilityType.TYPE_USE
            else -> null
        }
    )
    else -> emptyList()
}

/** The JSR-305 report level of an annotation: its own level if it has one, else the global one. */
private fun resolveReportLevel(state: JavaTypeEnhancementState, annotation: AnnotationDescriptor): ReportLevel =
    resolveMigrationReportLevel(state, annotation) ?: state.jsr305.globalLevel

/**
 * The level set for the annotation by name, else the one its class declares as under migration
 * (the configured migration level, or the class's own STRICT, WARN or IGNORE).
 */
private fun resolveMigrationReportLevel(state: JavaTypeEnhancementState, annotation: AnnotationDescriptor): ReportLevel? {
    // A level set by name for this exact annotation is returned first.
    annotation.fqName?.let { state.jsr305.userDefinedLevelForSpecificAnnotation[it] }?.let { return it }
    // The annotation class must carry UNDER_MIGRATION, with an enum as its first argument value;
    // otherwise this returns null and callers fall back.
    val status = DescriptorUtilsKt.getAnnotationClass(annotation)?.annotations?.findAnnotation(JvmAnnotationNamesKt.getUNDER_MIGRATION_ANNOTATION_FQ_NAME())
        ?.allValueArguments?.values?.firstOrNull() as? EnumValue ?: return null
    // A configured migration level overrides the status the class declares.
    state.jsr305.migrationLevel?.let { return it }
    // An unrecognised status name gives null.
    return when (status.enumEntryName.asString()) {
        "STRICT" -> ReportLevel.STRICT
        "WARN" -> ReportLevel.WARN
        "IGNORE" -> ReportLevel.IGNORE
        else -> null
    }
}
