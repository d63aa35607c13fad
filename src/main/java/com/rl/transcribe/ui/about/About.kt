/*
 * Compose pieces of the About screen: a top bar whose Back button runs the caller's onBack, and a
 * padded column showing the app name from string resources and the installed version name read
 * from the package manager. A Fragment extension pops the navigation back stack.
 */
package com.rl.transcribe.ui.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.rl.transcribe.R

@Composable
fun AboutTopBar(onBack: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBack) { Text("Back") }
        Text("About", style = MaterialTheme.typography.titleLarge)
    }
}

// The app's name and version.
@Composable
fun About(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    Column(modifier = modifier.padding(16.dp)) {
        Text(context.getString(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
        Text("Version $version")
        Text("Records speech and transcribes it.")
    }
}

/**
 * Pops the current destination off the NavController found for this fragment; the Boolean result
 * of popBackStack is dropped.
 */
fun Fragment.popBackStack() {
    findNavController().popBackStack()
}
