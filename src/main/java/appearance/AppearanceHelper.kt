package appearance

import javax.inject.Inject

/** Injected into RecordingForegroundService; the service reads its colours through getStyleColors(). */
class AppearanceHelper @Inject constructor()
