package app.json;

import app.output.CharSink;
import app.writer.JsonComposer;

import app.ui.state.JsonFormat;

public final class IndentingJsonWriter extends JsonComposer {
    public int indentLevel;
    public final JsonFormat options;

    public IndentingJsonWriter(CharSink stream, JsonFormat options) {
        super(stream);
        this.options = options;
    }

    @Override
    public final void indent() {
        // Set so that the next nextItemIfNotFirst writes no newline.
        this.writingFirst = true;
        indentLevel++;
    }

    @Override
    public final void nextItem() {
        writingFirst = false;
        write("\n");

        // One indent string per level; level 2 with a two-space indent gives four spaces.
        for (int i = 0; i < indentLevel; i++) {
            String indentString = options.settings.indent;
            write(indentString);
        }
    }

    @Override
    public final void nextItemIfNotFirst() {
        if (this.writingFirst) {
            this.writingFirst = false;
        } else {
            this.nextItem();
        }
    }

    @Override
    public final void space() {
        writeChar(' ');
    }

    @Override
    public final void unIndent() {
        // No lower bound: an extra unIndent makes the level negative, and nextItem then writes no
        // indent.
        --indentLevel;
    }
}
