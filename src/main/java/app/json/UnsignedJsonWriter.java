package app.json;

import app.output.CharSink;
import app.writer.JsonComposer;

public final class UnsignedJsonWriter extends JsonComposer {
    public final boolean unsigned;

    public UnsignedJsonWriter(CharSink stream, boolean unsigned) {
        super(stream);
        this.unsigned = unsigned;
    }

    /**
     * The flag only chooses quoting; both branches print the unsigned value, so (short) -1 becomes
     * 65535.
     */
    @Override
    public final void writeShort(short number) {
        if (this.unsigned) {
            String unsignedStr = String.valueOf(number & 0xFFFF);

            writeQuoted(unsignedStr);
        } else {
            String signedStr = String.valueOf(number & 0xFFFF);
            write(signedStr);
        }
    }

    @Override
    public final void writeInt(int number) {
        boolean unsigned = this.unsigned;

        // For example (int) -1 prints 4294967295.
        String str = Integer.toUnsignedString(number);
        if (unsigned) {
            writeQuoted(str);
        } else {
            write(str);
        }
    }


    @Override
    public final void writeLong(long number) {
        boolean unsigned = this.unsigned;
        // For example -1L prints 18446744073709551615.
        String str = Long.toUnsignedString(number);
        if (unsigned) {
            writeQuoted(str);
        } else {
            write(str);
        }
    }


    @Override
    public final void writeByte(byte number) {
        if (this.unsigned) {
            // For example (byte) -1 prints 255, quoted.
            String str = String.valueOf(number & 0xFF);
            writeQuoted(str);
        } else {
            String str2 = String.valueOf(number & 0xFF);
            write(str2);
        }
    }
}
