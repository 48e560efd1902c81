/*
 * Renders a fixed debug panel of five captioned button rows, 17 buttons in all, each calling
 * invoke on its own DebugAction built from an integer code. The layout runs top to bottom: a 16sp
 * title, then for each section a 12sp caption, a 4dp gap and a Row of buttons, with 10dp between
 * sections. Button faces come from DebugComposables.buttonLabel1 to buttonLabel17 in reading
 * order, while the action codes follow their own numbering. The only state held here is the
 * remembered action objects.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.debug.DebugAction

/**
 * 调试打点回传面板，作为 DebugItemBackground 的内容
 */
@Composable
fun BoxScope.DebugActionPanel() {
    // The plain Modifier lets the Column wrap its content, but the fillMaxWidth rows below make it
    // as wide as the enclosing Box allows; the body uses no BoxScope member, so the receiver only
    // restricts where this can be called.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "测试打点回传",
            style = TextStyle(
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            ),
        )
        // Inside a Column only the height of a square Spacer shows as a gap, so 10dp separates
        // blocks and 4dp ties a caption to its row.
        Spacer(modifier = Modifier.size(10.dp))
        
        Text(
            text = "添加广告收益",
            style = TextStyle(
                color = Color(0xFF333333),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            ),
        )
        Spacer(modifier = Modifier.size(4.dp))
        // SpaceEvenly gives equal free space before, between and after the buttons, so a row with
        // three buttons spreads wider apart than one with four.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // remember keeps one DebugAction per call site across recompositions, so the bound
            // ::invoke reference keeps the same receiver and a click reaches the same object each
            // time. These remember calls are positional and unconditional, so adding a button in a
            // branch would shift which slot each one reads. This row uses codes 1, 16 and 17, the
            // only ones outside the running sequence.
            Button(onClick = remember { DebugAction(1) }::invoke, content = DebugComposables.buttonLabel1)
            Button(onClick = remember { DebugAction(16) }::invoke, content = DebugComposables.buttonLabel2)
            Button(onClick = remember { DebugAction(17) }::invoke, content = DebugComposables.buttonLabel3)
        }
        
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = "添加活跃时长",
            style = TextStyle(
                color = Color(0xFF333333),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            ),
        )
        Spacer(modifier = Modifier.size(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // From here the label index and the action code differ: buttonLabel4 is paired with
            // DebugAction(2), buttonLabel5 with 3, and so on, with the code two lower than the
            // label up to buttonLabel17 and code 15.
            Button(onClick = remember { DebugAction(2) }::invoke, content = DebugComposables.buttonLabel4)
            Button(onClick = remember { DebugAction(3) }::invoke, content = DebugComposables.buttonLabel5)
            Button(onClick = remember { DebugAction(4) }::invoke, content = DebugComposables.buttonLabel6)
        }

        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = "添加开图/完图数",
            style = TextStyle(
                color = Color(0xFF333333),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            ),
        )
        Spacer(modifier = Modifier.size(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This row and the next hold four buttons each, codes 5 to 8 here, so keep both
            // numberings in step when inserting one.
            Button(onClick = remember { DebugAction(5) }::invoke, content = DebugComposables.buttonLabel7)
            Button(onClick = remember { DebugAction(6) }::invoke, content = DebugComposables.buttonLabel8)
            Button(onClick = remember { DebugAction(7) }::invoke, content = DebugComposables.buttonLabel9)
            Button(onClick = remember { DebugAction(8) }::invoke, content = DebugComposables.buttonLabel10)
        }
        
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = "添加激励/插屏次数",
            style = TextStyle(
                color = Color(0xFF333333),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            ),
        )
        Spacer(modifier = Modifier.size(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Codes 9 to 12, shown with buttonLabel11 to buttonLabel14.
            Button(onClick = remember { DebugAction(9) }::invoke, content = DebugComposables.buttonLabel11)
            Button(onClick = remember { DebugAction(10) }::invoke, content = DebugComposables.buttonLabel12)
            Button(onClick = remember { DebugAction(11) }::invoke, content = DebugComposables.buttonLabel13)
            Button(onClick = remember { DebugAction(12) }::invoke, content = DebugComposables.buttonLabel14)
        }

        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = "使用道具次数",
            style = TextStyle(
                color = Color(0xFF333333),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            ),
        )
        Spacer(modifier = Modifier.size(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The last row uses codes 13 to 15, so across the panel every code from 1 to 17
            // appears exactly once.
            Button(onClick = remember { DebugAction(13) }::invoke, content = DebugComposables.buttonLabel15)
            Button(onClick = remember { DebugAction(14) }::invoke, content = DebugComposables.buttonLabel16)
            Button(onClick = remember { DebugAction(15) }::invoke, content = DebugComposables.buttonLabel17)
        }
    }
}
