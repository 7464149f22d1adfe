/*
 * Holds an app's name and package, with the package defaulting to a fixed identifier.
 */
package review

data class AppInfo(
    val appName: String,
    val appPackage: String = "com.ixteren",
)
