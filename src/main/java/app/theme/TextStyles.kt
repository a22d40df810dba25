package app.theme

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** The app's type scale; set with [SkText] or turned into a TextStyle with `textStyle()`. */
object TextStyles {
    val display = SKTextStyle(FontFamilyKind.Display, 32.sp, FontWeight.Bold, harfAraligi = 0.01.em, buyukHarf = true)
    val heading = SKTextStyle(FontFamilyKind.Display, 26.sp, FontWeight.Bold, harfAraligi = 0.01.em)
    val title = SKTextStyle(FontFamilyKind.Display, 20.sp, FontWeight.SemiBold)
    val subtitle = SKTextStyle(FontFamilyKind.Body, 16.sp, FontWeight.SemiBold)
    val body = SKTextStyle(FontFamilyKind.Body, 15.sp, FontWeight.Normal)
    val input = SKTextStyle(FontFamilyKind.Body, 16.sp, FontWeight.Normal)
    val label = SKTextStyle(FontFamilyKind.Body, 13.sp, FontWeight.Medium, harfAraligi = 0.02.em)
    val caption = SKTextStyle(FontFamilyKind.Body, 12.sp, FontWeight.Normal)
    /** Section headers, in capitals with wide spacing. */
    val section = SKTextStyle(FontFamilyKind.Body, 12.sp, FontWeight.SemiBold, harfAraligi = 0.08.em, buyukHarf = true)
    val button = SKTextStyle(FontFamilyKind.Body, 16.sp, FontWeight.SemiBold)
    /** Amounts and counters, with equal-width digits. */
    val figure = SKTextStyle(FontFamilyKind.Data, 22.sp, FontWeight.Medium, tabularMi = true)
}
