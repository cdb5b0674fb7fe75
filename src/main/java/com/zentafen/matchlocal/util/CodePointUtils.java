package com.zentafen.matchlocal.util;

/**
 * manipulates unicode code points
 */
public class CodePointUtils {

    /**
     * Get the string made of the character(s) for a code point
     *
     * @param codePoint, the code point as a hexadecimal integer i.e. 0x00528
     * @return the character of the code point as a string
     */
    public static final String codePointToString(int codePoint){
        // Code points above 0xFFFF produce two chars (a surrogate pair). Invalid code points throw
        // IllegalArgumentException.
        return new String(Character.toChars(codePoint));
    }
}
