package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.model.SettingsUiState

// The settings hub. Parameter order as SettingsScreenComposable calls it.
@Composable
fun SettingsScreen(
    state: SettingsUiState,
    onBack: () -> Unit,
    onAlertCheckedChanged: (Boolean) -> Unit,
    onEmailCheckedChanged: (Boolean) -> Unit,
    onEmailAddressChanged: (String) -> Unit,
    onEditName: () -> Unit,
    onSetupPin: () -> Unit,
    onChangePin: () -> Unit,
    onDeletePin: () -> Unit,
    onExport: () -> Unit,
    onPremium: () -> Unit,
    onAbout: () -> Unit,
    onHelp: () -> Unit,
    onLicenses: () -> Unit,
    onUpload: () -> Unit,
    onFeedback: () -> Unit,
    onAppStyle: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("Back") }
            Text("Settings")
        }
        SwitchRow("Alerts", state.alertsEnabled, onAlertCheckedChanged)
        SwitchRow("E-mail future recordings", state.futureRecordingsEnabled, onEmailCheckedChanged)
        OutlinedTextField(
            value = state.emailAddress,
            onValueChange = onEmailAddressChanged,
            label = { Text("E-mail address") },
            modifier = Modifier.fillMaxWidth()
        )
        LinkRow("Name", onEditName)
        if (state.pinSettings.pinCodes.isEmpty()) {
            LinkRow("Set up PIN", onSetupPin)
        } else {
            LinkRow("Change PIN", onChangePin)
            LinkRow("Delete PIN", onDeletePin)
        }
        LinkRow("App style", onAppStyle)
        LinkRow("Import audio", onUpload)
        LinkRow("Export", onExport)
        LinkRow("Premium", onPremium)
        LinkRow("Feedback", onFeedback)
        LinkRow("Help", onHelp)
        LinkRow("About", onAbout)
        LinkRow("Licences", onLicenses)
    }
}

@Composable
private fun SwitchRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

@Composable
private fun LinkRow(title: String, onClick: () -> Unit) {
    Text(title, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp))
}
