/*
 * Draws a debug panel for testing FCM messages: a bold heading, two full-width text fields and a
 * row of two evenly spaced buttons. The fields read and write the two MutableState holders given
 * to the constructor, so the caller sees each edit on its own states. Both buttons pass those same
 * holders to NotificationAction, so what the user has typed and what the actions receive stay in
 * the same objects.
 */
package app.debug2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose.NotificationAction

/**
 * The caller creates both string states and passes them in; this class only reads and writes them
 * and holds no other state.
 */
class DebugItemBackground(
    private val firstTextState: MutableState<String>,
    private val secondTextState: MutableState<String>
) {
    /**
     * As a member extension on BoxScope, this can only be called where both this instance and a
     * BoxScope receiver are in scope, for example inside a Box with the instance brought in by
     * with.
     */
    @Composable
    operator fun BoxScope.invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "FCM Message Test",
                style = TextStyle(
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // The field is controlled: it always shows firstTextState.value, and each edit is
            // written straight back to that state, which triggers recomposition with the new text;
            // without that write, typing would not change what is shown.
            OutlinedTextField(
                value = firstTextState.value,
                onValueChange = { firstTextState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = DebugComposables.firstFieldLabel
            )
            OutlinedTextField(
                value = secondTextState.value,
                onValueChange = { secondTextState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = DebugComposables.secondFieldLabel
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons share the two field states; the last argument selects the action
                Button(
                    onClick = remember { NotificationAction(firstTextState as MutableState<Any?>, secondTextState as MutableState<Any?>, 3) },
                    content = DebugComposables.firstButtonContent
                )
                // remember has no keys, so each NotificationAction is created once on first
                // composition and reused on later recompositions, which works because both states
                // are fixed constructor values.
                Button(
                    onClick = remember { NotificationAction(firstTextState as MutableState<Any?>, secondTextState as MutableState<Any?>, 4) },
                    content = DebugComposables.secondButtonContent
                )
            }
        }
    }
}
