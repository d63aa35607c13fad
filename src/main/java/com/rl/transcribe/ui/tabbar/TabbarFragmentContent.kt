/*
 * Draws a three-item bottom navigation bar whose selection is the view model's selectedTab state,
 * and keeps the hosting TabbarFragment's shown tab in step with it. A tap only writes the index
 * into selectedTab; the LaunchedEffect reacts to the new value and calls TabbarFragment.switchTab.
 * Both the highlight and the fragment switch therefore follow one source of state.
 */
package com.rl.transcribe.ui.tabbar

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.FragmentManager
import com.rl.transcribe.MainActivityViewModel
import com.rl.transcribe.R

// The tab bar under TabbarFragment's content: 0 History, 1 Record, 2 Settings.
@Composable
fun TabbarFragmentContent(viewModel: MainActivityViewModel) {
    // Finds the fragment that owns this ComposeView; it throws IllegalStateException if the view
    // is not inside a fragment.
    val fragment = FragmentManager.findFragment<TabbarFragment>(LocalView.current)
    val selectedTab by viewModel.selectedTab.collectAsState()
    // Keyed on selectedTab, the effect runs on first composition and again on each change, so a
    // tap from 0 to 2 switches once. Tapping the selected tab again leaves the key equal, and the
    // effect does not restart.
    LaunchedEffect(selectedTab) {
        TabbarFragment.switchTab(fragment, selectedTab)
    }
    NavigationBar {
        NavigationBarItem(
            selected = selectedTab == 0,
            onClick = { viewModel.selectedTab.value = 0 },
            icon = { Icon(painterResource(R.drawable.ic_history), contentDescription = null) },
            label = { Text("History") }
        )
        NavigationBarItem(
            selected = selectedTab == 1,
            onClick = { viewModel.selectedTab.value = 1 },
            icon = { Icon(painterResource(R.drawable.ic_app_logo), contentDescription = null) },
            label = { Text("Record") }
        )
        NavigationBarItem(
            selected = selectedTab == 2,
            onClick = { viewModel.selectedTab.value = 2 },
            icon = { Icon(painterResource(R.drawable.ic_settings), contentDescription = null) },
            label = { Text("Settings") }
        )
    }
}
