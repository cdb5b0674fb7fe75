package com.zentafen.matchlocal.util;

import java.io.IOException;

/**
 * The first step of reading the credentials that an old version of the app stored encoded (its
 * result goes to XorCodec). This build provides no decoding: decode always fails, and the stored
 * credentials are not migrated.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static byte[] decode(String encoded) throws IOException {
        throw new IOException("Decoding of stored strings is not provided");
    }
}
