/*
 * Reads the Unicode directionality of a CharSequence backwards from index, one code point per
 * previousDirectionality call. Chars below U+0700 use a table; all others call
 * Character.getDirectionality.
 */
package unnamed;

public final class TextDirectionReader {
    /**
     * Filled once in the static block with Character.getDirectionality for each char from 0 to
     * 1791.
     */
    public static final byte[] DIRECTIONALITY = new byte[1792];

    public int index;
    public char lastChar;
    public final int length;
    public final CharSequence text;

    public TextDirectionReader(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    static {
        for (char i = 0; i < DIRECTIONALITY.length; i = (char) (i + 1)) {
            byte dir = Character.getDirectionality(i);
            DIRECTIONALITY[i] = dir;
        }
    }

    /**
     * index must be above 0, or charAt(-1) throws. A low surrogate takes the whole pair, so index
     * drops by 2 for a valid pair and by 1 for an unpaired surrogate.
     */
    public final byte previousDirectionality() {
        byte directionality;

        CharSequence text = this.text;
        int nextIndex = index - 1;
        lastChar = text.charAt(nextIndex);

        if (Character.isLowSurrogate(lastChar)) {
            int codePointBefore = Character.codePointBefore(this.text, this.index);
            this.index -= Character.charCount(codePointBefore);
            directionality = Character.getDirectionality(codePointBefore);
        } else {
            this.index = nextIndex;
            char c = this.lastChar;
            directionality = c < '\u0700' ? DIRECTIONALITY[c] : Character.getDirectionality(c);
        }

        return directionality;
    }
}
