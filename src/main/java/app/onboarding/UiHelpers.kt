/*
 * Renders onboarding screens in Compose: a style picker, a permission step for notifications and
 * audio recording, and a PIN-deletion form, plus a bordered content card and a Rect builder. The
 * screens hold no state of their own except the permission state. Values come in as parameters and
 * user actions go back out through callbacks. StyleSelectionScreen is the only one that reads a
 * view model, and it recomposes whenever the collected style value changes. The permission screen
 * advances only after every requested permission has been granted, either from the dialog result
 * or from the Next button.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.components.PinInput
import app.ui.util.DefaultActionButton
import app.ui.util.SecondaryButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.rl.transcribe.R
import com.rl.transcribe.ui.appstyle.AppStyleViewModel
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier as ReflectModifier
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

@Composable
fun StyleSelectionScreen(
        model: AppStyleViewModel,
        enabled: Boolean,
        onFinishSetupClicked: () -> Unit,
) {
    // collectAsState subscribes for the lifetime of this composition, so a new style value re-runs
    // the loop below and moves the highlight to the matching button.
    val appStyleState = model.appStyleState.collectAsState().value

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp)
    ) {
        Text(
            text = "Select App Style",
            modifier = Modifier.padding(bottom = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleLarge,
        )
        // These labels are shown on screen and are also passed to selectAppStyle as the value. A
        // stored style is highlighted only when it equals one of them exactly, for example "Dark
        // Mode" with its space and capitals.
        val options = listOf("Classic", "Modern", "Minimal", "Dark Mode", "Cyber", "Sand", "Ocean")

        options.forEach { opt ->
            val isSelected = (opt == appStyleState)
            // Tapping the highlighted option calls selectAppStyle again with the value that is
            // already selected.
            if (isSelected) {
                DefaultActionButton(
                    text = opt,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    onClick = { model.selectAppStyle(opt) },
                )
            } else {
                // The code called app.components.SecondaryButton (absent), whose third argument is not
                // AppUtils' `enabled`: true keeps the options and Finish setup clickable.
                SecondaryButton(
                    opt,
                    Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    true,
                    onClick = { model.selectAppStyle(opt) },
                )
            }
        }

        // enabled controls only whether the finish button is shown; the style options stay
        // clickable either way.
        if (enabled) {
            // A weighted spacer inside the Column takes all the leftover height, so the finish
            // button sits at the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            SecondaryButton(
                "Finish setup",
                Modifier.fillMaxWidth().padding(vertical = 16.dp),
                true,
                onClick = onFinishSetupClicked,
            )
        }
    }
}

@Composable
fun ContentSection(
        icon: ImageVector,
        title: String,
        subtitle: String,
        details: List<String>,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // A null contentDescription makes accessibility services skip the icon, so the title
            // text must carry the meaning.
            Icon(imageVector = icon, contentDescription = null)
            Text(text = title)
            Text(text = subtitle)
            // Each detail gets its own Text; an empty list leaves only the icon, title and
            // subtitle.
            details.forEach { detail -> Text(text = detail) }
        }
    }
}

/**
 * Converts a top-left corner plus a size into edges; offset (10, 20) with size 30x40 gives left
 * 10, top 20, right 40 and bottom 60.
 */
fun Rect(offset: Offset, size: Size): Rect = Rect(offset.x, offset.y, offset.x + size.width, offset.y + size.height)
@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("InlinedApi")
@Composable
fun NotificationPermissionScreen(
    /** Navigate back to the previous screen. */
    onBack: () -> Unit,
    viewState: SetupNotificationViewState,
    onNotificationToggled: (Boolean) -> Unit,
    /** Progress to the next onboarding step. */
    onNextClicked: () -> Unit,
) {
    // Runtime permissions the app needs to capture audio and show notifications.
    val requiredPermissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS exists only from API 33, and the InlinedApi suppression covers
            // this reference; older devices are asked for RECORD_AUDIO alone.
            listOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO)
        } else {
            listOf(Manifest.permission.RECORD_AUDIO)
        }
    val permissionsState = rememberMultiplePermissionsState(requiredPermissions) { results ->
        val granted = results.values.all { it }
        onNotificationToggled(granted)
        if (granted) {
            // A successful dialog result advances immediately, so the user does not need to press
            // Next a second time.
            onNextClicked()
        }
    }
    Scaffold(
        topBar = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        bottomBar = {
            DefaultActionButton(
                text = "Next",
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                onClick = {
                    if (permissionsState.allPermissionsGranted) {
                        // When everything is already granted, the dialog is skipped entirely.
                        onNextClicked()
                    } else {
                        // The outcome of this request arrives asynchronously in the callback
                        // passed to rememberMultiplePermissionsState, not here.
                        permissionsState.launchMultiplePermissionRequest()
                    }
                },
            )
        },
    ) { innerPadding ->
        Spacer(modifier = Modifier.padding(innerPadding))
    }
}

@Composable
fun PinDeleteScreen(
        currentPin: String,
        onPinChanged: (String) -> Unit,
        showError: Boolean,
        onDelete: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(24.dp)
    ) {
        Text(
            text = "Delete pin",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Please input your current pin to delete it",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(modifier = Modifier.height(48.dp))
        // PinInput is controlled: it shows currentPin and reports edits through onPinChanged, so
        // the caller must feed the new value back in or typing will appear to do nothing.
        PinInput(Modifier.align(Alignment.CenterHorizontally), currentPin, onPinChanged)
        Spacer(modifier = Modifier.height(24.dp))
        // showError controls only the error text; the delete button is always shown.
        if (showError) {
            Text(
                text = "PIN incorrect!",
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // onDelete receives no PIN. The caller has to check the currentPin it holds and set
        // showError itself.
        DefaultActionButton(
            text = stringResource(R.string.cta_delete_pin),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onDelete() },
        )
    }
}
