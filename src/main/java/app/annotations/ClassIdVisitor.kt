package app.annotations

import names.ClassId

/**
 * Takes one ClassId per call. JavaResolverComponents holds an instance as javaModuleResolver.
 */
interface ClassIdVisitor {
    fun visitClassId(classId: ClassId)
}
