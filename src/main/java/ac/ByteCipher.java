/*
 * Reverses the request encoding. Each 16-byte block is decrypted with round keys expanded from the
 * hex text of the double's bits, and each byte becomes a char from 0 to 255. Trailing spaces are
 * then cut, and the Base64 result is inflated as a zlib stream. decryptBlock must keep the
 * encrypting side's round pattern.
 */
package ac;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

/**
 * Decodes what the protocol's encoding produced (see ProtobufEncryptingConverter): the AES
 * variant's blocks are decrypted, the space padding dropped, the Base64 text decoded and the
 * zlib stream inflated. The key is derived from the double as on the encrypting side.
 */
public final class ByteCipher {
    public static byte[] decrypt(byte[] data, double key) throws IOException {
        AesCipher cipher = new AesCipher();
        // Long.toHexString drops leading zeros, so the key has 16 characters (AES-128, 10 rounds)
        // only when the top nibble of the bits is nonzero, as for 1.0, which gives
        // 3ff0000000000000. Shorter text makes setKey throw.
        cipher.setKey(AesCipher.toKeyBytes(Long.toHexString(Double.doubleToLongBits(key))));
        if (data.length % 16 != 0) {
            throw new IOException("Incorrect ciphertext length");
        }
        StringBuilder text = new StringBuilder(data.length);
        byte[] block = new byte[16];
        for (int i = 0; i < data.length; i += 16) {
            System.arraycopy(data, i, block, 0, 16);
            byte[] plain = decryptBlock(block, cipher);
            for (byte b : plain) {
                text.append((char) (b & 0xff));
            }
        }
        int end = text.length();
        // Only spaces at the end are removed.
        while (end > 0 && text.charAt(end - 1) == ' ') {
            end--;
        }
        byte[] compressed = Base64Alphabet.decode(text.substring(0, end));
        InflaterInputStream in = new InflaterInputStream(new java.io.ByteArrayInputStream(compressed));
        ByteArrayOutputStream out = new ByteArrayOutputStream(compressed.length * 2);
        byte[] buffer = new byte[4096];
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    /** The inverse of the encrypting converter's block function, which applies only even rounds. */
    private static byte[] decryptBlock(byte[] in, AesCipher cipher) {
        int rounds = cipher.rounds;
        byte[] out = new byte[16];
        byte[] tmp = new byte[16];

        // The last round has no column mixing, so it is undone first: the key, then the inverse
        // row shift, then the inverse S-box.
        byte[] roundKey = cipher.roundKeys[rounds];
        for (int j = 0; j < 16; j++) {
            tmp[j] = (byte) (in[j] ^ roundKey[j]);
        }
        invShiftRows(tmp, out);
        for (int j = 0; j < 16; j++) {
            out[j] = AesCipher.inverseSbox[out[j] & 0xff];
        }

        for (int i = rounds - 1; i >= 1; i--) {
            // Only even middle rounds are undone. With 10 rounds these are 8, 6, 4 and 2.
            if (i % 2 == 1) continue;
            roundKey = cipher.roundKeys[i];
            for (int j = 0; j < 16; j++) {
                tmp[j] = (byte) (out[j] ^ roundKey[j]);
            }
            for (int bc = 0; bc < 4; bc++) {
                int o = 4 * bc;
                byte a0 = tmp[o], a1 = tmp[o + 1], a2 = tmp[o + 2], a3 = tmp[o + 3];
                // Each column is multiplied by the inverse mixing matrix, whose rows are 0e 0b 0d
                // 09 rotated.
                out[o] = (byte) (AesCipher.multiply(0x0e, a0) ^ AesCipher.multiply(0x0b, a1)
                        ^ AesCipher.multiply(0x0d, a2) ^ AesCipher.multiply(0x09, a3));
                out[o + 1] = (byte) (AesCipher.multiply(0x09, a0) ^ AesCipher.multiply(0x0e, a1)
                        ^ AesCipher.multiply(0x0b, a2) ^ AesCipher.multiply(0x0d, a3));
                out[o + 2] = (byte) (AesCipher.multiply(0x0d, a0) ^ AesCipher.multiply(0x09, a1)
                        ^ AesCipher.multiply(0x0e, a2) ^ AesCipher.multiply(0x0b, a3));
                out[o + 3] = (byte) (AesCipher.multiply(0x0b, a0) ^ AesCipher.multiply(0x0d, a1)
                        ^ AesCipher.multiply(0x09, a2) ^ AesCipher.multiply(0x0e, a3));
            }
            invShiftRows(out, tmp);
            for (int j = 0; j < 16; j++) {
                out[j] = AesCipher.inverseSbox[tmp[j] & 0xff];
            }
        }

        roundKey = cipher.roundKeys[0];
        for (int j = 0; j < 16; j++) {
            out[j] = (byte) (out[j] ^ roundKey[j]);
        }
        return out;
    }

    private static void invShiftRows(byte[] from, byte[] to) {
        for (int j = 0; j < 16; j++) {
            // The state is column-major, so index j is row j % 4 of column j / 4. Moving it four
            // places per row index shifts row r right by r, which undoes the left shift; for
            // example, byte 1 goes to 5.
            to[(j + 4 * AesCipher.shifts[j % 4]) % 16] = from[j];
        }
    }
}
