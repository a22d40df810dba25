package app.delivery

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.textformat.applyGroups
import app.textformat.sanitize
import app.textmask.GroupedOffsetMapping

object PhoneMaskTransformation {
    /** Akıştan gelen hataları yok sayar. */
    internal val IGNORE_ERROR = o7.b_2<Throwable> { }

    /**
     * Girdinin ilk 10 karakterini 3-3-2-2 gruplar halinde gösterir.
     */
    internal val PHONE_MASK = VisualTransformation { t ->
        val raw = t.text.take(10)
        val formatted = applyGroups(sanitize(raw), intArrayOf(3, 3, 2, 2))
        val mapping = GroupedOffsetMapping(formatted, raw)
        TransformedText(AnnotatedString(formatted), mapping)
    }
}
