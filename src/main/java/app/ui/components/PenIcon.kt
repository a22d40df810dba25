package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * 钢笔工具图标
 */
val PenIcon: DrawScope.(Float, Pair<*, *>, Color) -> Unit = { h: Float, kalem: Pair<*, *>, arrowColor: Color ->
    val iconColor = kalem.first as Color
    val strokeStyle = kalem.second as Stroke
    
    // 底线
    drawLine(iconColor, Offset(3f * h, 20f * h), Offset(21f * h, 20f * h), strokeStyle.width, StrokeCap.Round)
    
    val nibPath = createArrowPath(h, 5f, 15f, 8.5f)
    drawPath(nibPath, color = iconColor, style = strokeStyle)
    
    val clipPath = createArrowPath(h, 10.2f, 11.5f, 13.7f)
    drawPath(clipPath, color = iconColor, style = strokeStyle)
    
    val tipPath = createArrowPath(h, 15.4f, 6.5f, 18.9f)
    drawPath(tipPath, color = arrowColor, style = strokeStyle)
}
