package app.ui.components

import ads.AdViewFactory
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * 广告横幅组件
 * 使用 Google AdMob 显示 Banner 广告
 */
@Composable
fun AdBanner(
    modifier: Modifier,
    adUnitId: String = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
) {
    // The factory is rebuilt only when adUnitId changes; otherwise recompositions reuse it.
    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = remember(adUnitId) { AdViewFactory(adUnitId, 1) }
    )
}

/** [AdBanner] with the default ad unit, or nothing while [hidden]. */
@Composable
fun AdBanner(hidden: Boolean, modifier: Modifier? = null) {
    if (hidden) return
    AdBanner(modifier ?: Modifier)
}
