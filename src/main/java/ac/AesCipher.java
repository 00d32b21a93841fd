/*
 * Builds the AES S-box and its inverse once, at class load, and expands a key into per-round keys.
 * Block code reads the static tables and the rounds and roundKeys fields, so setKey must run
 * before an instance is used. multiply supplies the field products that column mixing needs.
 */
package ac;

/**
 * AES tables and key schedule for the request encryption (ProtobufEncryptingConverter runs the
 * rounds itself; ByteCipher runs their inverse). The key is the text of the hex string the
 * converters derive from their double, one byte per character.
 */
public final class AesCipher {
    public static final byte[] sbox = new byte[256];
    public static final byte[] inverseSbox = new byte[256];
    /** ShiftRows moves row r left by shifts[r]. */
    public static final int[] shifts = {0, 1, 2, 3};

    static {
        // S-box: multiplicative inverse in GF(2^8), then the affine transform.
        int p = 1;
        int q = 1;
        // p steps through every nonzero field element by multiplying by 3, and q is divided by 3
        // at each step so it stays p's inverse. The loop ends when p returns to 1 after 255 steps.
        do {
            p = p ^ ((p << 1) & 0xff) ^ (((p & 0x80) != 0) ? 0x1b : 0);
            q ^= q << 1;
            q ^= q << 2;
            q ^= q << 4;
            q &= 0xff;
            if ((q & 0x80) != 0) {
                q ^= 0x09;
            }
            int x = q ^ rotl8(q, 1) ^ rotl8(q, 2) ^ rotl8(q, 3) ^ rotl8(q, 4) ^ 0x63;
            sbox[p] = (byte) x;
            inverseSbox[x & 0xff] = (byte) p;
        } while (p != 1);
        // Zero has no inverse and the loop never reaches it, so its entries are set here.
        sbox[0] = 0x63;
        inverseSbox[0x63] = 0;
    }

    public int rounds;
    public byte[][] roundKeys;

    private static int rotl8(int x, int shift) {
        return ((x << shift) | (x >>> (8 - shift))) & 0xff;
    }

    /** Multiplication in GF(2^8) modulo x^8 + x^4 + x^3 + x + 1. */
    public static int multiply(int a, byte b) {
        int x = a & 0xff;
        int y = b & 0xff;
        int result = 0;
        while (y != 0) {
            if ((y & 1) != 0) {
                result ^= x;
            }
            // Doubling x and reducing by 0x11b when bit 7 was set keeps x in the field. For
            // example, 0x80 doubles to 0x100 ^ 0x11b = 0x1b.
            x = (x << 1) ^ (((x & 0x80) != 0) ? 0x11b : 0);
            y >>>= 1;
        }
        return result & 0xff;
    }

    /** The characters of the key text as bytes; 16, 24 or 32 of them. */
    public static byte[] toKeyBytes(String key) {
        byte[] bytes = new byte[key.length()];
        for (int i = 0; i < bytes.length; i++) {
            // Each char is cut to its low 8 bits, and hex text is ASCII, so nothing is lost.
            bytes[i] = (byte) key.charAt(i);
        }
        return bytes;
    }

    /** The standard AES key expansion, kept as one 16-byte key per round. */
    public void setKey(byte[] key) {
        int nk = key.length / 4;
        if (key.length != 16 && key.length != 24 && key.length != 32) {
            throw new IllegalArgumentException("Incorrect key length");
        }
        // A 16-byte key gives nk = 4, 10 rounds and 44 four-byte words, which make 11 round keys.
        // A 24-byte key gives 12 rounds and a 32-byte key gives 14.
        rounds = nk + 6;
        int words = 4 * (rounds + 1);
        byte[] w = new byte[words * 4];
        System.arraycopy(key, 0, w, 0, key.length);
        int rcon = 1;
        byte[] t = new byte[4];
        for (int i = nk; i < words; i++) {
            System.arraycopy(w, (i - 1) * 4, t, 0, 4);
            if (i % nk == 0) {
                byte first = t[0];
                t[0] = (byte) (sbox[t[1] & 0xff] ^ rcon);
                t[1] = sbox[t[2] & 0xff];
                t[2] = sbox[t[3] & 0xff];
                t[3] = sbox[first & 0xff];
                // The round constant doubles in the field each time: 1, 2, 4 and so on up to 0x80,
                // then 0x1b.
                rcon = multiply(0x02, (byte) rcon);
            } else if (nk > 6 && i % nk == 4) {
                for (int j = 0; j < 4; j++) {
                    t[j] = sbox[t[j] & 0xff];
                }
            }
            for (int j = 0; j < 4; j++) {
                w[i * 4 + j] = (byte) (w[(i - nk) * 4 + j] ^ t[j]);
            }
        }
        roundKeys = new byte[rounds + 1][16];
        for (int r = 0; r <= rounds; r++) {
            System.arraycopy(w, r * 16, roundKeys[r], 0, 16);
        }
    }
}
