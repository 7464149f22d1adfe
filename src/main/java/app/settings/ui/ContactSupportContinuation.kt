/*
 * Runs the support export on the IO dispatcher supplied by the exporter itself, suspending the
 * caller until the export block returns.
 */
package app.settings.ui

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.withContext

class ContactSupportContinuation constructor(
   private val viewModel: SettingsViewModel,
   private val activity: FragmentActivity
) {
   suspend operator fun invoke() {
      withContext(viewModel.contactSupport.dispatcher.io()) {
         viewModel.contactSupport.invoke(activity)
      }
   }
}
