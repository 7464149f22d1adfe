package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.domain.usecase.SettingsRepositoryHolder
import app.locations.saved.HiltFragment
import app.ui.createComposeView
import javax.inject.Inject
import kotlinx.coroutines.launch

class OnboardingFragment : HiltFragment() {
    var onFinished: () -> Unit = {}

    @Inject
    lateinit var setHasSeenOnboarding: SettingsRepositoryHolder

    /**
     * The view hosts OnboardingScreen through Compose, so the start button's click comes back
     * here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        OnboardingScreen(onStartClicked = ::onStartClicked)
    }

    private fun onStartClicked() {
        parentFragmentManager.popBackStack()
        // The write runs in the activity's scope, so popping this fragment doesn't cancel it.
        // onFinished does not wait for it.
        requireActivity().lifecycleScope.launch {
            setHasSeenOnboarding()
        }
        onFinished()
    }
}
