/*
 * Computes longitude/latitude bounding boxes for GeoJSON geometries by flattening each one into a
 * list of points and scanning them for extremes, recursing through geometry collections. The same
 * object also serves as a Firebase ComponentFactory. It also holds small standalone helpers for
 * null checks on arrays, empty strings, interleaving two strings, and deciding whether a Kotlin
 * type resolves to an inline class other than Result.
 */
package geometry

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

object GeometryBounds : ComponentFactory<Any> {
    // Returns [minLongitude, minLatitude, maxLongitude, maxLatitude] of the points.
    @JvmStatic
    fun pointBounds(list: ArrayList<Point>): DoubleArray {
        // Mins start at positive infinity and maxes at negative infinity so the first point
        // overwrites all four; an empty list returns these values unchanged, with each minimum
        // above its maximum.
        val result = doubleArrayOf(
            Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY,
            Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY
        )
        // For points (10, 5) and (-3, 8) the result is [-3, 5, 10, 8].
        for (p in list) {
            if (result[0] > p.longitude()) result[0] = p.longitude()
            if (result[1] > p.latitude()) result[1] = p.latitude()
            if (result[2] < p.longitude()) result[2] = p.longitude()
            if (result[3] < p.latitude()) result[3] = p.latitude()
        }
        return result
    }

    /**
     * Flattens every coordinate level of the geometry into one point list before a single
     * pointBounds pass; polygons contribute all rings, inner ones included, and multipolygons
     * contribute all rings of every polygon.
     */
    @JvmStatic
    fun geometryBounds(geometry: Geometry): DoubleArray {
        if (geometry is Point) {
            return pointBounds(ArrayList<Point>().apply { add(geometry) })
        }
        if (geometry is MultiPoint) {
            return pointBounds(ArrayList<Point>().apply { addAll(geometry.coordinates()) })
        }
        if (geometry is LineString) {
            return pointBounds(ArrayList<Point>().apply { addAll(geometry.coordinates()) })
        }
        if (geometry is MultiLineString) {
            val coords = ArrayList<Point>()
            var i = 0
            while (i < geometry.coordinates().size) {
                coords.addAll(geometry.coordinates()[i])
                i++
            }
            return pointBounds(coords)
        }
        if (geometry is Polygon) {
            val coords = ArrayList<Point>()
            for (idx1 in geometry.coordinates().indices) {
                for (idx2 in 0 until geometry.coordinates()[idx1].size) {
                    coords.add(geometry.coordinates()[idx1][idx2])
                }
            }
            return pointBounds(coords)
        }
        if (geometry is MultiPolygon) {
            val coords = ArrayList<Point>()
            for (idx1 in geometry.coordinates().indices) {
                for (idx2 in geometry.coordinates()[idx1].indices) {
                    for (idx3 in 0 until geometry.coordinates()[idx1][idx2].size) {
                        coords.add(geometry.coordinates()[idx1][idx2][idx3])
                    }
                }
            }
            return pointBounds(coords)
        }
        if (geometry is GeometryCollection) {
            // Combines the corners of each member's bounds.
            val coords = ArrayList<Point>()
            // Nested collections recurse here; for member bounds [0, 0, 2, 1] and [5, -1, 6, 3]
            // the eight corners give [0, -1, 6, 3].
            for (g in geometry.geometries()) {
                val gb = geometryBounds(g)
                coords.add(Point.fromLngLat(gb[0], gb[1]))
                coords.add(Point.fromLngLat(gb[2], gb[1]))
                coords.add(Point.fromLngLat(gb[2], gb[3]))
                coords.add(Point.fromLngLat(gb[0], gb[3]))
            }
            val mp = MultiPoint.fromLngLats(coords)
            val both = ArrayList<Point>()
            both.addAll(mp.coordinates())
            return pointBounds(both)
        }
        // Any Geometry subtype not matched above throws, including one nested inside a collection,
        // which aborts the whole call.
        throw RuntimeException("Unknown geometry class: " + geometry.javaClass)
    }

    /**
     * Delegates to the analytics connector registrar's component lambda with the given container
     * and returns its result untyped.
     */
    override fun create(container: ComponentContainer): Any = AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    /**
     * Checks only indices 0 until count and reports the first null index in the message; a count
     * beyond the array's size throws ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun checkNonNullElements(count: Int, elements: Array<Any?>) {
        var idx = 0
        while (idx < count) {
            if (elements[idx] == null) {
                throw NullPointerException("at index $idx")
            }
            idx++
        }
    }

    @JvmStatic
    fun isNullOrEmpty(str: String?): Boolean {
        // A blank string such as " " counts as non-empty.
        return str == null || str == ""
    }

    @JvmStatic
    fun interleave(s1: String, s2: String): String {
        // s1 must be as long as s2 or exactly one character longer; for "ace" and "bd" the result
        // is "abcde".
        if (s1.length - s2.length < 0 || s1.length - s2.length > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val sb = StringBuilder(s1.length + s2.length)
        for (i in s1.indices) {
            sb.append(s1[i])
            // The guard matters only when s1 is one longer, where the last character of s1 has no
            // partner.
            if (s2.length > i) sb.append(s2[i])
        }
        return sb.toString()
    }

    @JvmStatic
    fun isRecursiveClassType(type: KotlinType): Boolean {
        val descriptor = type.constructor.declarationDescriptor
        // True only when the type's declaration is an inline class whose fully qualified name is
        // not Kotlin's Result.
        var flag = descriptor != null && InlineClassesUtilsKt.isInlineClass(descriptor) &&
            DescriptorUtilsKt.getFqNameSafe(descriptor as ClassDescriptor) != StandardNames.RESULT_FQ_NAME
        if (!flag) {
            // Otherwise checks the type parameter's bound in the same way.
            // When the type's descriptor is a type parameter, the check repeats on its representative
            // upper bound.
            val typeParameter = type.constructor.declarationDescriptor as? TypeParameterDescriptor
            flag = typeParameter != null && isRecursiveClassType(TypeUtilsKt.getRepresentativeUpperBound(typeParameter))
        }
        return flag
    }
}
