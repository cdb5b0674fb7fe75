/*
 * Reversibly scrambles a string by XOR-ing each big-endian 4-byte word of its bytes with the
 * constant from getKey. XOR is its own inverse, so xorDecode undoes xorEncode. Encoding pads the
 * input with '?' so the word loop lines up. Decoding then cuts the text at the first '?' after
 * index 0.
 */
package com.zentafen.matchlocal.util;

import java.io.ByteArrayInputStream;

public class XorCodec {
    public static String xorEncode(String paramString) {//加密
        if (paramString != null) {
            StringBuffer tempBuffer = new StringBuffer(paramString);
            // Pads the character count to a multiple of 4. For example, length 6 gives mod 2, so
            // two '?' are appended.
            int mod = paramString.length() % 4;
            if (mod != 0) {
                int modNums = 4 - mod;
                for (int i = 0; i < modNums; i++) {
                    tempBuffer.append("?");
                }
            }
            byte[] bytes = null;
            try {
                ByteArrayInputStream bais = new ByteArrayInputStream(tempBuffer.toString().getBytes());
                int valid = bais.available();
                bytes = new byte[valid];
                bais.read(bytes, 0, bais.available());
                //encode
                for (int i = 0; i < valid; i += 4) {
                    // readInt and writeInt use the same byte order, so the word is rewritten in
                    // place at the same offset.
                    int value = readInt(bytes, i) ^ getKey();
                    writeInt(bytes, i, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new String(bytes);
        }
        return paramString;
    }

    public static String xorDecode(String str) {// 解密
        byte[] bytes = null;
        if (str != null) {
            try {
                bytes = str.getBytes();
                //decode
                for (int i = 0; i < bytes.length; i += 4) {
                    // If the byte length is not a multiple of 4, the last readInt throws. The
                    // catch then leaves the trailing bytes unchanged.
                    int value = readInt(bytes, i) ^ getKey();
                    writeInt(bytes, i, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String tmpStr = new String(bytes);
            final int flag = tmpStr.indexOf("?");
            // Any '?' after index 0 truncates the result, including one from the original text. A
            // '?' at index 0 is never stripped.
            if (flag > 0) {
                return tmpStr.substring(0, flag);
            } else {
                return tmpStr;
            }

        }
        return null;
    }

    /**
     * Both directions must use the same value for decoding to restore the original bytes.
     */
    public static int getKey() {//生成密钥
        return 346;
    }


    /**
     * 向byte 数组写入Int数
     */
    public static void writeInt(byte[] data, int offset, int value) {
        // Writes value big-endian at data[offset..offset+3]; the caller must keep offset+3 inside
        // the array.
        data[offset] = (byte) (value >> 24);
        data[offset + 1] = (byte) (value >> 16);
        data[offset + 2] = (byte) (value >> 8);
        data[offset + 3] = (byte) value;
    }


    /**
     * 读取Int数
     *
     * @param offset 位置
     * @return 返回int 数
     */
    public static int readInt(byte[] data, int offset) {
        int value;
        // Only the first byte is left unmasked, so its sign fills the top bits, which the shift by
        // 24 gives anyway. The other bytes are masked to stay unsigned.
        value = (data[offset + 0] << 24)
                | (data[offset + 1] & 0xff) << 16
                | (data[offset + 2] & 0xff) << 8
                | (data[offset + 3] & 0xff);
        return value;
    }
}
