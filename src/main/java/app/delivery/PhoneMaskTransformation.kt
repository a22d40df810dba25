/*
 * Masks phone input for display: only the first 10 characters are formatted in groups of 3-3-2-2,
 * while the field's own text stays unchanged and an offset mapping moves the cursor between the
 * two.
 */
package app.delivery

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.textformat.applyGroups
import app.textformat.sanitize
import app.textmask.GroupedOffsetMapping

object PhoneMaskTransformation : VisualTransformation {
    /** Akıştan gelen hataları yok sayar. */
    internal val IGNORE_ERROR = io.reactivex.rxjava3.functions.Consumer<Throwable> { }

    /**
     * Girdinin ilk 10 karakterini 3-3-2-2 gruplar halinde gösterir.
     */
    internal val PHONE_MASK = VisualTransformation { t ->
        val raw = t.text.take(10)
        val formatted = applyGroups(sanitize(raw), intArrayOf(3, 3, 2, 2))
        val mapping = GroupedOffsetMapping(formatted, raw)
        TransformedText(AnnotatedString(formatted), mapping)
    }

    /**
     * Delegates to PHONE_MASK, so the object and that value give the same result.
     */
    override fun filter(text: AnnotatedString): TransformedText = PHONE_MASK.filter(text)
}
