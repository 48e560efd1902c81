package app.web

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.util.builder.ListBuilder

/**
 * The in-app browser (route "browser/{title}/{url}", opened by JigsawRouter.openWebPage for the
 * privacy and terms pages): a top bar with a back arrow and the title, then the page in a WebView
 * that keeps link clicks inside it. A null url shows the bar only.
 */
@Composable
fun WebPage(title: String?, url: String?) {
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Box(Modifier.statusBarsPadding().fillMaxWidth().height(56.dp)) {
            // The arrow pops this page, like the system back.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = Color(0xFF333333),
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 12.dp)
                    .clickable { ListBuilder.navigateBack() }.padding(4.dp)
            )
            Text(
                text = title.orEmpty(),
                color = Color(0xFF333333),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 56.dp)
            )
        }
        if (url != null) {
            AndroidView(
                modifier = Modifier.fillMaxWidth().weight(1f),
                factory = { context ->
                    WebView(context).apply {
                        webViewClient = WebViewClient()
                        loadUrl(url)
                    }
                }
            )
        }
    }
}
