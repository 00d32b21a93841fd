/*
 * Encodes a protobuf-nano request into an encrypted Retrofit body. convert serializes the message,
 * zlib-compresses it and Base64-encodes it with the shared alphabet. It then space-pads the text
 * and enciphers it 16 bytes at a time with a round function driven by an AesCipher keyed from
 * nonce. The output length always equals the padded text length, a multiple of 32.
 */
package app.net.secure;

import ac.AesCipher;
import ac.Base64Alphabet;

import com.google.protobuf.nano.MessageNano;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;

import retrofit2.Converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class ProtobufEncryptingConverter<T extends MessageNano> implements Converter {
    public static final MediaType protobufType = MediaType.parse("application/x-protobuf");

    public final double nonce;

    public ProtobufEncryptingConverter(double nonce) {
        this.nonce = nonce;
    }


    @Override
    public Object convert(Object o) throws IOException {
        byte[] protobuf = MessageNano.toByteArray((MessageNano) o);

        // encrypt it
        AesCipher cipher = new AesCipher();
        // The key string is the hex form of nonce's raw IEEE-754 bits. For example, 1.0 has bits
        // 0x3FF0000000000000 and gives "3ff0000000000000", lowercase with no leading zeros.
        String s = Long.toHexString(Double.doubleToLongBits(nonce));
        cipher.setKey(AesCipher.toKeyBytes(s));


        byte[] compressed = compress(protobuf);
        String b64 = encodeBase64(compressed);
        byte[] encrypted = encrypt(b64, cipher);

        return RequestBody.create(protobufType, encrypted);
    }

    /**
     * Null input returns null. byteStream is read only after stream.close(), which finishes the
     * deflater and writes the remaining data.
     */
    private static byte[] compress(byte[] data) throws IOException {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DeflaterOutputStream stream;
        stream = new DeflaterOutputStream(byteStream);
        stream.write(data);
        byteStream.close();
        stream.close();

        // zlib压缩
        byte[] compressed = byteStream.toByteArray();
        return compressed;
    }

    // Base64 with '=' padding, using the shared alphabet
    private static String encodeBase64(byte[] data) {
        char[] alphabet = Base64Alphabet.alphabet;
        int length = data.length;
        // dataLength is the number of characters that carry data, ceil(length*4/3); later
        // positions become '='. Example: 4 bytes give dataLength 6 and an 8-character array, so
        // positions 6 and 7 are padding.
        int dataLength = (length * 4 + 2) / 3;
        char[] out = new char[(length + 2) / 3 * 4];
        int in = 0;
        int pos = 0;
        while (in < length) {
            int b0 = data[in++] & 0xff;
            // Absent trailing bytes read as 0, so the shifts stay uniform.
            int b1 = in < length ? data[in++] & 0xff : 0;
            int b2 = in < length ? data[in++] & 0xff : 0;
            out[pos++] = alphabet[b0 >>> 2];
            out[pos++] = alphabet[(b0 & 3) << 4 | b1 >>> 4];
            out[pos] = pos < dataLength ? alphabet[(b1 & 0xf) << 2 | b2 >>> 6] : '=';
            pos++;
            out[pos] = pos < dataLength ? alphabet[b2 & 0x3f] : '=';
            pos++;
        }
        return new String(out);
    }

    private static byte[] encrypt(String plaintext, AesCipher cipher) {
        // pad with spaces to a multiple of 32 characters
        while (plaintext.length() % 32 != 0) {
            plaintext += " ";
        }
        // The blocks are 16 characters, so the 32-character padding always yields an even block
        // count. For example, 68 Base64 characters pad to 96 and become 6 blocks in a 96-byte
        // array.
        int chunks = plaintext.length() / 16;
        byte[] raw = new byte[plaintext.length()];

        for (int i = 0; i < chunks; ++i) {
            String s = plaintext.substring(i * 16, i * 16 + 16);
            byte[] data = new byte[s.length()];
            for (int j = 0; j < s.length(); ++j) {
                // The narrowing cast keeps each character intact because Base64 and space are
                // ASCII.
                data[j] = (byte) s.charAt(j);
            }
            byte[] encrypted = encrypt(data, cipher);
            System.arraycopy(encrypted, 0, raw, i * 16, encrypted.length);
        }
        return raw;
    }

    /**
     * Enciphers one 16-byte block with cipher.roundKeys and AesCipher's sbox, shifts and multiply
     * helpers; any other length throws IllegalArgumentException. roundKeys needs at least rounds+1
     * entries, because the final step reads roundKeys[rounds].
     */
    private static byte[] encrypt(byte[] in, AesCipher cipher) {
        if (in.length != 16) {
            throw new IllegalArgumentException("Incorrect plaintext length");
        }

        int rounds = cipher.rounds;
        byte[] out = new byte[16];
        byte[] tmp = new byte[16];

        byte[] rourndKeyI = cipher.roundKeys[0];
        for (int j = 0; j < 16; j++) {
            out[j] = (byte) (in[j] ^ rourndKeyI[j]);
        }

        for (int i = 1; i < rounds; i++) {
            // only even rounds are applied
            if (i % 2 == 1) continue;

            // With rounds = 10, the body runs for i = 2, 4, 6 and 8 only, and the final step then
            // uses key 10.
            rourndKeyI = cipher.roundKeys[i];
            /* ByteSub */
            for (int j = 0; j < 16; j++) {
                tmp[j] = AesCipher.sbox[out[j] & 0xFF];
            }

            /* ShiftRows */
            for (int j = 0; j < 16; j++) {
                // The byte at j sits in row j % 4, and the read shifts its column by that row's
                // shift.
                out[j] = tmp[(j + 4 * AesCipher.shifts[j % 4]) % 16];
            }

            /* MixColumns */
            for (int bc = 0; bc < 4; bc++) {
                // Results go to tmp so no input byte in out is overwritten while its column is
                // still being mixed.
                int offset = 4 * bc;
                tmp[offset] = (byte) (AesCipher.multiply(0x02, out[offset])
                        ^ AesCipher.multiply(0x03, out[offset + 1])
                        ^ out[offset + 2]
                        ^ out[offset + 3]);
                tmp[offset + 1] = (byte) (out[offset]
                        ^ AesCipher.multiply(0x02, out[offset + 1])
                        ^ AesCipher.multiply(0x03, out[offset + 2])
                        ^ out[offset + 3]);
                tmp[offset + 2] = (byte) (out[offset]
                        ^ out[offset + 1]
                        ^ AesCipher.multiply(0x02, out[offset + 2])
                        ^ AesCipher.multiply(0x03, out[offset + 3]));
                tmp[offset + 3] = (byte) (AesCipher.multiply(0x03, out[offset])
                        ^ out[offset + 1]
                        ^ out[offset + 2]
                        ^ AesCipher.multiply(0x02, out[offset + 3]));
            }

            /* AddRoundKey */
            for (int j = 0; j < 16; j++) {
                out[j] = (byte) (tmp[j] ^ rourndKeyI[j]);
            }
        }

        // Final Round (no mixColumns)
        rourndKeyI = cipher.roundKeys[rounds];
        // ByteSub
        for (int j = 0; j < 16; j++) {
            out[j] = AesCipher.sbox[out[j] & 0xFF];
        }
        // ShiftRows
        for (int j = 0; j < 16; j++) {
            // ShiftRows writes to tmp because it reads other positions of out.
            tmp[j] = out[(j + 4 * AesCipher.shifts[j % 4]) % 16];
        }
        // AddRoundKey
        for (int j = 0; j < 16; j++) {
            out[j] = (byte) (tmp[j] ^ rourndKeyI[j]);
        }

        return out;
    }

}
