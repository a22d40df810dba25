/*
 * Pretty-printing Composer for kotlinx.serialization JSON: indent and unIndent move a nesting
 * counter, and nextItem puts each element on a new line prefixed by the configured indent string
 * once per level. indent also sets writingFirst, letting nextItemIfNotFirst skip the line break
 * before a block's first item.
 */
package app.json;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public final class IndentingJsonWriter extends Composer {
    public int indentLevel;
    public final Json options;

    public IndentingJsonWriter(InternalJsonWriter stream, Json options) {
        super(stream);
        this.options = options;
    }

    @Override
    public final void indent() {
        setWritingFirst(true);
        indentLevel++;
    }

    @Override
    public final void nextItem() {
        setWritingFirst(false);
        print("\n");

        // With indentLevel 2 and a four-space indent this writes eight spaces; at zero or below it
        // writes none.
        for (int i = 0; i < indentLevel; i++) {
            String indentString = options.getConfiguration().getPrettyPrintIndent();
            print(indentString);
        }
    }

    @Override
    public final void nextItemIfNotFirst() {
        if (getWritingFirst()) {
            setWritingFirst(false);
        } else {
            this.nextItem();
        }
    }

    @Override
    public final void space() {
        print(' ');
    }

    @Override
    public final void unIndent() {
        --indentLevel;
    }
}
