/*
 * Maps the 64 Base64 characters to their 6-bit values, and decodes by collecting those bits and
 * emitting a byte whenever 8 are available.
 */
package ac;

/**
 * The Base64 alphabet shared by the request encoding (ProtobufEncryptingConverter, '=' padded)
 * and its decoding here.
 */
public final class Base64Alphabet {
    public static final char[] alphabet =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    private static final int[] values = new int[128];

    static {
        // Any ASCII character outside the alphabet keeps -1, which decode rejects.
        java.util.Arrays.fill(values, -1);
        for (int i = 0; i < alphabet.length; i++) {
            values[alphabet[i]] = i;
        }
    }

    /** Decodes text in this alphabet; '=' padding, spaces and line breaks are skipped. */
    public static byte[] decode(String text) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(text.length() * 3 / 4);
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Padding is skipped wherever it appears, not only at the end, and fewer than 8
            // leftover bits at the end are dropped.
            if (c == '=' || c == ' ' || c == '\n' || c == '\r') {
                continue;
            }
            int v = c < 128 ? values[c] : -1;
            if (v < 0) {
                throw new IllegalArgumentException("bad base64 character: " + c);
            }
            buffer = (buffer << 6) | v;
            bits += 6;
            if (bits >= 8) {
                bits -= 8;
                // Example: TWE gives 19, 22 and 4. The first 12 bits yield 0x4D, the next 10 yield
                // 0x61, and 2 bits are left over.
                out.write((buffer >> bits) & 0xff);
            }
        }
        return out.toByteArray();
    }
}
