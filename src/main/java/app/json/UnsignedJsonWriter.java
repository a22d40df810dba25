/*
 * Composer that writes every integer overload as an unsigned decimal; the flag only chooses
 * whether the digits go through printQuoted or the plain print(String).
 */
package app.json;

import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public final class UnsignedJsonWriter extends Composer {
    public final boolean unsigned;

    public UnsignedJsonWriter(InternalJsonWriter stream, boolean unsigned) {
        super(stream);
        this.unsigned = unsigned;
    }

    @Override
    public final void print(short number) {
        if (this.unsigned) {
            // Masking drops the sign extension: a short of -1 becomes 65535.
            String unsignedStr = String.valueOf(number & 0xFFFF);

            printQuoted(unsignedStr);
        } else {
            // Same masked value as the quoted branch, so a short of -1 is written bare as 65535.
            String signedStr = String.valueOf(number & 0xFFFF);
            print(signedStr);
        }
    }

    @Override
    public final void print(int number) {
        boolean unsigned = this.unsigned;

        // An int of -1 becomes 4294967295 in both branches.
        String str = Integer.toUnsignedString(number);
        if (unsigned) {
            printQuoted(str);
        } else {
            print(str);
        }
    }


    @Override
    public final void print(long number) {
        boolean unsigned = this.unsigned;
        // A long of -1 becomes 18446744073709551615, a value above Long.MAX_VALUE that only the
        // unsigned conversion can render.
        String str = Long.toUnsignedString(number);
        if (unsigned) {
            printQuoted(str);
        } else {
            print(str);
        }
    }


    @Override
    public final void print(byte number) {
        if (this.unsigned) {
            // 0xFF maps byte -128 to 128 and -1 to 255.
            String str = String.valueOf(number & 0xFF);
            printQuoted(str);
        } else {
            String str2 = String.valueOf(number & 0xFF);
            print(str2);
        }
    }
}
