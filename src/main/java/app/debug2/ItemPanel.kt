/*
 * Builds a panel of two titled button rows stacked in a column under the headings "道具" and "钻石".
 * The first row's buttons invoke DebugAction with codes 21 to 23. The second row's buttons run
 * RewardActionLambda, bound to the given view model, with codes 2 to 4. Each button's face comes
 * from a shared ContentLambdas label.
 */
package app.debug2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.debug.DebugAction
import app.settings.RewardActionLambda
import app.coins.PuzzleDetailViewModel

/**
 * It is declared on BoxScope, so it can only be called inside a Box, although the body uses no
 * BoxScope members.
 */
@Composable
fun BoxScope.ItemPanel(
    model: PuzzleDetailViewModel,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "道具",
            fontSize = 16.sp,
            color = Color(0xFF333333),
            fontWeight = FontWeight.Bold,
        )
        // This puts a 5dp gap between the heading and its row; the second heading follows the
        // first row with no spacer.
        Spacer(Modifier.size(5.dp))
        // fillMaxWidth takes the width the Box offers, and SpaceEvenly spreads the three buttons
        // evenly across it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // A new DebugAction is built on each recomposition, and its invoke is passed as a
            // bound reference, so a click calls invoke on that instance.
            Button(onClick = DebugAction(21)::invoke, content = ContentLambdas.item21Label)
            Button(onClick = DebugAction(22)::invoke, content = ContentLambdas.item22Label)
            Button(onClick = DebugAction(23)::invoke, content = ContentLambdas.item23Label)

        }
        Text(
            "钻石",
            fontSize = 16.sp,
            color = Color(0xFF333333),
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.size(5.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // RewardActionLambda objects serve directly as onClick, so they must be callable with
            // no arguments; each one carries the model and its own code.
            Button(onClick = RewardActionLambda(model, 2), content = ContentLambdas.reward2Label)
            Button(onClick = RewardActionLambda(model, 3), content = ContentLambdas.reward4Label)
            Button(onClick = RewardActionLambda(model, 4), content = ContentLambdas.reward3Label)
        }
    }
}
