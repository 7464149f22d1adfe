package app.support2

import androidx.core.content.FileProvider

/**
 * The file provider behind the support email's attachments. A class of its own, because a second
 * provider of the same class as the app's log provider would take that one's place in the manifest.
 */
class SupportFileProvider : FileProvider()
