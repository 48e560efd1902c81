package app.settings.ui

import androidx.compose.runtime.MutableState

/** The password panel's submit button: hands the typed text to [onPasswordSubmit]. */
class PasswordSubmitHandler(
    private val onPasswordSubmit: (String) -> Unit,
    private val password: MutableState<String>,
) : () -> Unit {
    override fun invoke() = onPasswordSubmit(password.value)
}
