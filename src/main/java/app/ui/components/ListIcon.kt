/*
 * Draws the list tool icon on a 24-unit grid scaled by h: a framed table with a header rule in the
 * pen colour and a centre divider in the arrow colour. The pen pair must hold a Color and a
 * Stroke.
 */
package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * 列表工具图标
 */
val ListIcon: DrawScope.(Float, Pair<*, *>, Color) -> Unit = { h: Float, kalem: Pair<*, *>, arrowColor: Color ->
    val iconColor = kalem.first as Color
    
    // 表格框
    val gridPath = Path().apply {
        // With h = 2 the frame is a 36 by 26 px box.
        moveTo(h * 3f, h * 7f)
        lineTo(h * 21f, h * 7f)
        lineTo(h * 21f, h * 20f)
        lineTo(h * 3f, h * 20f)
        close()
    }
    drawPath(gridPath, color = iconColor, style = kalem.second as DrawStyle)
    
    val strokeStyle = kalem.second as Stroke
    
    // 水平线
    drawLine(iconColor, Offset(h * 3f, h * 11f), Offset(h * 21f, h * 11f), strokeStyle.width, StrokeCap.Round)
    
    // 垂直线
    drawLine(arrowColor, Offset(h * 12f, h * 7f), Offset(h * 12f, h * 20f), strokeStyle.width, StrokeCap.Round)
}
