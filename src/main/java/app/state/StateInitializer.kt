package app.state

import androidx.compose.runtime.mutableStateOf

// The initial value of a saveable state (SettingsScreenComposable: kind 10, a false flag).
class StateInitializer(private val kind: Int) : () -> Any {
    override fun invoke(): Any = mutableStateOf(false)
}
