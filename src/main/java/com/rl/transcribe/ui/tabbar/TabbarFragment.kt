/*
 * Hosts the tab bar. It inflates fragment_tabbar, draws the Compose tab bar with the
 * activity-scoped MainActivityViewModel, and runs that view model's tab observation for as long as
 * its view exists. switchTab swaps in the page fragment for a tab position, placing it in the
 * parent fragment manager's viewpager_view container.
 */
package com.rl.transcribe.ui.tabbar

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.rl.transcribe.MainActivityViewModel
import com.rl.transcribe.R
import com.rl.transcribe.ui.history.HistoryFragment
import com.rl.transcribe.ui.record.RecordFragment
import com.rl.transcribe.ui.settings.SettingsFragment
import dagger.hilt.android.AndroidEntryPoint
import base.BaseFragment
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TabbarFragment : BaseFragment(R.layout.fragment_tabbar) {
    /**
     * Activity-scoped, so the activity and its other fragments share this same instance.
     */
    private val viewModel: MainActivityViewModel by activityViewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Scoped to the view, so this is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeTabs()
        }

        // The !! throws if the layout has no tabbar_container.
        view.findViewById<ComposeView>(R.id.tabbar_container)!!.apply {
            setContent {
                TabbarFragmentContent(viewModel = viewModel)
            }
        }
    }

    companion object {
        fun switchTab(
            fragmentManager: TabbarFragment,
            position: Int,
        ) {
            val fragment: Fragment =
                when (position) {
                    // Position 0 maps to history, 1 to record, and any other value, such as 5 or
                    // -1, to settings.
                    0 -> HistoryFragment()
                    1 -> RecordFragment()
                    else -> SettingsFragment()
                }
            // Uses the given fragment's parent manager, so viewpager_view must exist in the
            // parent's views.
            val transaction = fragmentManager.parentFragmentManager.beginTransaction()
            // A new instance replaces the current page each time, tagged with the position, e.g.
            // "1".
            transaction.replace(R.id.viewpager_view, fragment, position.toString())
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.show(fragment)
            // Commits asynchronously, and throws IllegalStateException if called after the host's
            // state is saved.
            transaction.commit()
        }
    }
}
