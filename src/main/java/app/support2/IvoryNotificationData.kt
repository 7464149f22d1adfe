/*
 * Carries a notification's optional title, body, click action and deep link, all nullable.
 */
package app.support2

data class IvoryNotificationData(
    val title: String?,
    val body: String?,
    val clickAction: String?,
    val deeplink: String?
) {
    override fun toString() =
        "MM_IvoryNotificationData(title=$title, body=$body, clickAction=$clickAction, deeplink=$deeplink)"
}
