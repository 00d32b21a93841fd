/*
 * Builds lookup tables for arithmetic in a binary finite field of the given size and multiplies
 * nonzero elements through them. The constructor fills expTable with successive powers of 2,
 * reduced by the primitive value, then inverts it into logTable. multiply adds two logarithms and
 * maps the sum back through expTable. The static instances are built once when the class loads.
 */
package galois;

public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField DATA_MATRIX_FIELD_256 = new GaloisField(301, 256, 1);
    public static final GaloisField QR_CODE_FIELD_256 = new GaloisField(285, 256, 0);
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zero;
    public final int size;
    public final int primitive;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Build the exponent and logarithm tables from the primitive polynomial.
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            // Doubling, then XOR with primitive and masking to size - 1 once the value reaches
            // size, keeps every entry in 0..size-1; for QR_CODE_FIELD_256 the first entries trace
            // as 1, 2, 4, 8.
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // The loop stops before the last exponent entry and never writes logTable[0], which stays
        // 0, so callers of the log table must screen out zero themselves.
        for (int i2 = 0; i2 < size - 1; i2++) {
            this.logTable[this.expTable[i2]] = i2;
        }
        this.zero = new GaloisPolynomial(this, new int[]{0});
        new GaloisPolynomial(this, new int[]{1});
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents add modulo size - 1; for QR_CODE_FIELD_256, multiply(2, 4) takes logs 1 and 2,
        // sums to 3 and returns expTable[3] = 8.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
