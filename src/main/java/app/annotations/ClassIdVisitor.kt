/*
 * Declares a callback that receives class identifiers one at a time.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.name.ClassId

interface ClassIdVisitor {
    fun visitClassId(classId: ClassId)
}
