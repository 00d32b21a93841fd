/*
 * Turns bytes, digit strings and text into base-900 codewords, each appended to a StringBuilder as
 * one char whose value is the codeword. encodeBytes packs every full group of 6 bytes into 5
 * codewords, encodeDigits packs runs of up to 44 digits, and encodeText maps characters through
 * four submodes to values below 30 and then pairs them. The reverse tables built in the static
 * block let encodeText find a character's index in alphabet or alphabetExtra. encodeText returns
 * the submode it ends in, which a caller can pass as textModeType for the next run.
 */
package codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ByteCodec {
    public static final byte[] alphabet = {};
    public static final byte[] alphabetExtra = {};
    /**
     * Indexed by a character value below 128; holds that character's position in alphabet, or -1
     * when it is absent.
     */
    public static final byte[] reverseAlphabet;
    public static final byte[] reverseAlphabetExtra;

    public static final Charset latin1 = StandardCharsets.ISO_8859_1;

    static {
        reverseAlphabet = new byte[128];
        Arrays.fill(reverseAlphabet, (byte) -1);

        for (int i = 0; i < alphabet.length; i++) {
            byte b = alphabet[i];
            // Only positive bytes are indexed, so zero and negative entries stay unmapped at -1,
            // and a byte listed twice maps to its last position.
            if (b > 0) reverseAlphabet[b] = (byte) i;
        }

        reverseAlphabetExtra = new byte[128];
        Arrays.fill(reverseAlphabetExtra, (byte) -1);

        for (int i = 0; i < alphabetExtra.length; i++) {
            byte b = alphabetExtra[i];
            if (b > 0) reverseAlphabetExtra[b] = (byte) i;
        }

    }



    /**
     * Writes one leading codeword, then the byte codewords: 913 when a single byte is sent with
     * startMode 0, 924 when length is a multiple of 6, and 901 otherwise. Only the first length
     * bytes of message are read.
     */
    public static void encodeBytes(byte[] message, int length, int startMode, StringBuilder buf) {

        if (length == 1 && startMode == 0) buf.append ((char)913);
        else if (length % 6 == 0)      buf.append ((char)924);
        else                           buf.append ((char)901);

        int index = 0;

        if (length >= 6)
        {
                long t;
                final long[] d = new long[5];

                //Convertir 6 bytes en 5 codewords
                while (length - index >= 6)
                {
                    //Convertir 6 bytes en un numero base 256
                    t = 0;

                    // Builds a 48-bit big-endian number, with masking by 0xff keeping negative
                    // bytes as 128..255. Because 900^5 exceeds 2^48, five base-900 digits always
                    // suffice.
                    for (int i=0;i<6;i++)
                        t = (t << 8) + (message[index + i] & 0xff);

                    //Convertir el numero obtenido en 5 codewords base 900.
                    //Darle la vuelta al orden de los codewords
                    for (int i=0;i<5;i++)
                    {
                        // Example: the bytes 00 00 00 00 03 84 give t = 3*256 + 132 = 900, so d =
                        // {0,1,0,0,0}. The codewords are appended most significant first, as
                        // 0,0,0,1,0.
                        d[i] = t % 900;
                        t /= 900;
                    }

                    for (int i=4;i>=0;i--)
                        buf.append ((char)(d[i]));

                    index += 6;
                }
        }

        // Bytes left after the last full group of six go out one per codeword as their unsigned
        // value. When length is below 6, that is every byte. Example: length 8 gives 5 packed
        // codewords plus 2 raw ones.
        for (; index < length; ++index) {
            buf.append((char) (message[index] & 0xff));
        }
    }


    /**
     * Appends base-900 codewords for length decimal digits of s, starting at start. The characters
     * must be digits, or BigInteger throws NumberFormatException, and nothing is appended when
     * length is 0.
     */
    public static void encodeDigits(int start, int length, String s, StringBuilder buf) {

        //Calcular el tamano necesario del buffer
        final StringBuilder temp = new StringBuilder (1 + (length/3));

        final BigInteger number900 = BigInteger.valueOf (900);
        final BigInteger number0   = BigInteger.valueOf (0);

        int index = 0;
        int part;

        while (index < length)
        {
            //Evitar basura en caso de que el buffed sea reutilizado
            temp.setLength (0);

            //Procesar el numero en partes de 44 digitos
            part = Math.min (44, length - index);

            //El "1" inicial conserva los ceros a la izquierda
            BigInteger number = new BigInteger ("1"+s.substring (start + index, start + index + part));

            // Example: the digits 05 become 105, one codeword of value 105, while 5 alone becomes
            // 15, so the prefix keeps the two apart. Codewords come out least significant first,
            // hence the reverse copy below.
            do
            {
                temp.append ((char)(number.mod (number900).intValue ()));
                number = number.divide (number900);
            }
            while (!number.equals (number0));

            final int count = temp.length ();

            for (int i=count-1;i>=0;i--)
                buf.append (temp.charAt (i));

            index += part;
        }
    }


    /**
     * Encodes length characters of string from start, beginning in submode textModeType: 0 takes
     * A-Z and space, 1 takes a-z and space, 2 takes alphabet, and any other value takes
     * alphabetExtra. Returns the submode in effect at the end. Each character must be below 128
     * for the table lookups, and at least one character is always read.
     */
    public static int encodeText(CharSequence string,
                                 int start, int length,
                                 StringBuilder buf, int textModeType)
    {
        int current;
        
        final var temp = new StringBuilder (length);

        int index = 0;
        
        // index only advances at the bottom of the loop. Each continue switches submode and
        // reprocesses the same character, so the switch value is emitted before the character
        // itself.
        while (true)
        {
            final char ch  = string.charAt (start + index);
            final byte bA  = reverseAlphabet[ch];
            final byte bEA = reverseAlphabetExtra[ch];

            switch (textModeType)
            {
                case 0:
                    // Example in submode 0: A gives 0, Z gives 25 and space gives 26. A lowercase
                    // letter emits 27 and moves to submode 1, and a character found in alphabet
                    // emits 28 and moves to submode 2. Anything else emits 29 followed by its
                    // alphabetExtra index, without changing submode.
                    if (isUpperOrSpace (ch))
                        if (ch == ' ') temp.append ((char)26);
                        else temp.append ((char)(ch - 65));
                    else if (isLowerOrSpace (ch))
                    {
                        temp.append ((char)27);
                        textModeType = 1; continue;
                    }
                    else if (bA != -1)
                    {
                        temp.append ((char)28);
                        textModeType = 2; continue;
                    }
                    else
                    {
                        temp.append ((char)29);
                        temp.append ((char)bEA);
                    }
                    break;

                case 1:
                    if (isLowerOrSpace (ch))
                        if (ch == ' ') temp.append ((char)26);
                        else temp.append ((char)(ch - 97));
                    else if (isUpperOrSpace (ch))
                    {
                        // Space was already taken above, so only A-Z reach here. Each one is
                        // shifted for this character alone, as 27 and then its value, and the
                        // submode stays 1.
                        temp.append ((char)27);
                        temp.append ((char)(ch - 65));
                    }
                    else
                        if (bA != -1)
                        {
                            temp.append ((char)28);
                            textModeType = 2; continue;
                        }
                        else
                        {
                            temp.append ((char)29);
                            temp.append ((char)bEA);
                        }
                    break;

                case 2:
                    if (bA != -1) temp.append ((char)bA);
                    else
                    {
                        if (isUpperOrSpace (ch))
                        {
                            temp.append ((char)28);
                            textModeType = 0; continue;
                        }

                        else if (isLowerOrSpace (ch))
                        {
                            temp.append ((char)27);
                            textModeType = 1; continue;
                        }
                        else if ((start+index+1) < length && reverseAlphabetExtra[string.charAt (start+index+1)] != -1)
                        {
                            // Moves to the alphabetExtra submode only when the check above finds
                            // the next character there too. A lone such character is sent as 29
                            // plus its index instead.
                            temp.append ((char)25);
                            textModeType = 3; continue;
                        }
                        else
                        {
                            temp.append ((char)29);
                            temp.append ((char)bEA);
                        }
                    }
                    break;

                default:
                    // A character missing from alphabetExtra emits 29 and returns to submode 0,
                    // where it is reprocessed.
                    if (bEA == -1)
                    {
                        temp.append ((char)29);
                        textModeType = 0; continue;
                    }
                    temp.append ((char)bEA);
                    break;
            }

            if (++index >= length) break;
        }

        //Procesamiento final
        //Formatear 2 caracteres por short integer

        current = 0;

        //NOTA: odd (1) == true, even (0) == false
        final int l = temp.length ();

        // Packs values in pairs as first*30 + second. Example: A then B in submode 0 give 0 and 1,
        // so one codeword 1, while 27 then 3 give 813.
        for(int i=0;i<l;++i)
            if ((i & 1) != 0) //Segunda posicion
                buf.append ((char)(current = temp.charAt (i) + current * 30));
            else //Primera posicion
                current = temp.charAt(i);

        
        // An odd count pads the last value with 29; for example, a lone A becomes 0*30 + 29 = 29.
        if ((l & 1) != 0) //Cuando string es de longitud impar, agregar "patron de relleno"
                buf.append ((char)(current * 30 + 29));
        
        return textModeType;
    }

    /**
     * Both accept space, so a space is taken by whichever letter submode is current.
     */
    public static boolean isLowerOrSpace (char ch) { return (ch == 0x20) || (ch >= 0x61 && ch <= 0x7a); }
    public static boolean isUpperOrSpace (char ch) { return (ch == 0x20) || (ch >= 0x41 && ch <= 0x5a); }
}
