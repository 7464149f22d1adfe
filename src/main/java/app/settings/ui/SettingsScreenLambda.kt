/*
 * Composable function object that passes the title it was built with to Section.
 */
package app.settings.ui

import androidx.compose.runtime.Composable

class SettingsScreenLambda constructor(
   private val title: String
): @Composable () -> Unit {
   @Composable
   override fun invoke() {
      Section(title)
   }
}
