/*
 * Draws the dots tool icon on a 24-unit grid scaled by h: two circles and a short stem below the
 * upper one in the pen colour, joined by a dashed curve in the arrow colour. The pen pair's second
 * value is cast to Stroke, so passing any other DrawStyle throws a ClassCastException.
 */
package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * 网点工具图标
 */
val DotsIcon: DrawScope.(Float, Pair<*, *>, Color) -> Unit = { h: Float, kalem: Pair<*, *>, arrowColor: Color ->
    val iconColor = kalem.first as Color
    val drawStyle = kalem.second as DrawStyle
    
    // 网点1
    drawCircle(iconColor, 2.4f * h, Offset(5f * h, 18f * h), style = drawStyle)
    
    // 网点2
    drawCircle(iconColor, 2.6f * h, Offset(18.5f * h, 6.5f * h), style = drawStyle)
    
    val strokeStyle = kalem.second as Stroke
    
    // 竖线
    drawLine(iconColor, Offset(18.5f * h, 9.1f * h), Offset(18.5f * h, 12.0f * h), strokeStyle.width, StrokeCap.Round)
    
    // 虚线路径
    val curvePath = Path().apply {
        // The curve starts near the lower circle and ends near the upper one; with h = 2 its
        // dashes are 3.2 px drawn and 2.2 px gap.
        moveTo(6.5f * h, 15.8f * h)
        cubicTo(
            11f * h, 15.0f * h,
            10f * h, 9.5f * h,
            15.5f * h, 8.2f * h
        )
    }
    
    drawPath(
        path = curvePath,
        color = arrowColor,
        style = Stroke(
            width = strokeStyle.width,
            cap = StrokeCap.Round,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(1.6f * h, h * 1.1f),
                phase = 0f
            )
        )
    )
}
