/*
 * Hosts the record screen inside this tab: when the view is created, it places a RecordFragment in
 * new_tabbar_container, tagged "fragment", and makes it the child manager's primary navigation
 * fragment.
 */
package com.rl.transcribe.ui.tabbar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import com.rl.transcribe.MainActivityViewModel
import com.rl.transcribe.R
import com.rl.transcribe.ui.record.RecordFragment
import dagger.hilt.android.AndroidEntryPoint
import base.BaseFragment

@AndroidEntryPoint
class TabbarNewFragment : BaseFragment(R.layout.fragment_new_tabbar) {
    private val viewModel: MainActivityViewModel by activityViewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragments = childFragmentManager.fragments
        // The child manager restores its fragments after recreation, so the record screen is added
        // only when none exist yet and is never stacked twice.
        if (fragments.size == 0) {
            val fragment = RecordFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.new_tabbar_container, fragment, "fragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .setPrimaryNavigationFragment(fragment)
                .commitNow()
        }
    }
}
