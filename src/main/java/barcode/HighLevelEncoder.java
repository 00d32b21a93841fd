/*
 * Stateless look-ahead that picks the encodation mode to use from a position on. selectMode walks
 * the message one character at a time, adding each mode's fractional codeword cost to charCounts.
 * From the fourth character on it compares the costs rounded up and returns as soon as one mode is
 * clearly cheaper; at the end of the message it returns the cheapest, with ASCII winning any tie.
 * findMinimums does the rounding and marks which modes share the smallest cost, and min picks the
 * smallest of its arguments.
 */
package barcode;

import java.util.Arrays;

/**
 * The Data Matrix look-ahead test (ISO/IEC 16022 annex P): which encodation mode suits the
 * message from a position on. Modes: 0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base 256.
 */
public final class HighLevelEncoder {
    static final int ASCII = 0;
    static final int C40 = 1;
    static final int TEXT = 2;
    static final int X12 = 3;
    static final int EDIFACT = 4;
    static final int BASE256 = 5;

    private HighLevelEncoder() {
    }

    public static boolean isExtendedAscii(char ch) {
        return ch >= 128 && ch <= 255;
    }

    public static int selectMode(CharSequence msg, int startpos, int currentMode) {
        // Nothing left to look at: the current mode is kept.
        if (startpos >= msg.length()) {
            return currentMode;
        }
        float[] charCounts;
        if (currentMode == ASCII) {
            // Starting in ASCII, every other mode begins one codeword behind, Base 256 a quarter
            // more.
            charCounts = new float[]{0, 1, 1, 1, 1, 1.25f};
        } else {
            // In any other mode, that mode starts at 0, ASCII at 1 and the remaining modes at 2.
            charCounts = new float[]{1, 2, 2, 2, 2, 2.25f};
            charCounts[currentMode] = 0;
        }
        int charsProcessed = 0;
        byte[] mins = new byte[6];
        int[] intCharCounts = new int[6];
        while (true) {
            // End of message: decides on the totals, since the early-exit tests below never fired.
            if ((startpos + charsProcessed) == msg.length()) {
                Arrays.fill(mins, (byte) 0);
                Arrays.fill(intCharCounts, 0);
                int min = findMinimums(charCounts, intCharCounts, mins);
                int minCount = mins[0] + mins[1] + mins[2] + mins[3] + mins[4] + mins[5];
                // ASCII wins every tie that includes it, e.g. rounded costs ASCII 3 and C40 3 give
                // ASCII.
                if (intCharCounts[ASCII] == min) {
                    return ASCII;
                }
                // A unique non-ASCII minimum is returned as is; several tied minima, or a unique
                // C40 minimum, fall through to C40.
                if (minCount == 1) {
                    if (mins[BASE256] > 0) {
                        return BASE256;
                    }
                    if (mins[EDIFACT] > 0) {
                        return EDIFACT;
                    }
                    if (mins[TEXT] > 0) {
                        return TEXT;
                    }
                    if (mins[X12] > 0) {
                        return X12;
                    }
                }
                return C40;
            }
            char c = msg.charAt(startpos + charsProcessed);
            charsProcessed++;

            // Digits cost half a codeword each, so a pair shares one; other characters first round
            // a pending half up. Trace of "1A": 0.5, then ceil gives 1, plus 1 makes 2.
            if (isDigit(c)) {
                charCounts[ASCII] += 0.5f;
            } else if (isExtendedAscii(c)) {
                charCounts[ASCII] = (float) Math.ceil(charCounts[ASCII]);
                charCounts[ASCII] += 2.0f;
            } else {
                charCounts[ASCII] = (float) Math.ceil(charCounts[ASCII]);
                charCounts[ASCII]++;
            }

            // Native characters cost 2/3, so three of them add 2 codewords; others cost 4/3,
            // extended ones 8/3.
            if (isNativeC40(c)) {
                charCounts[C40] += 2.0f / 3.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[C40] += 8.0f / 3.0f;
            } else {
                charCounts[C40] += 4.0f / 3.0f;
            }

            if (isNativeText(c)) {
                charCounts[TEXT] += 2.0f / 3.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[TEXT] += 8.0f / 3.0f;
            } else {
                charCounts[TEXT] += 4.0f / 3.0f;
            }

            // Characters outside the X12 set cost far more here (10/3 or 13/3), which steers away
            // from X12 once one appears.
            if (isNativeX12(c)) {
                charCounts[X12] += 2.0f / 3.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[X12] += 13.0f / 3.0f;
            } else {
                charCounts[X12] += 10.0f / 3.0f;
            }

            // Native EDIFACT characters cost 3/4, so four of them add 3 codewords.
            if (isNativeEdifact(c)) {
                charCounts[EDIFACT] += 3.0f / 4.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[EDIFACT] += 17.0f / 4.0f;
            } else {
                charCounts[EDIFACT] += 13.0f / 4.0f;
            }

            // Characters that Base 256 cannot take natively (FNC1 and the like) do not occur here.
            charCounts[BASE256]++;

            // After each character from the fourth on, the rounded costs are compared and a clear
            // winner ends the look-ahead.
            if (charsProcessed >= 4) {
                Arrays.fill(mins, (byte) 0);
                Arrays.fill(intCharCounts, 0);
                findMinimums(charCounts, intCharCounts, mins);
                int ascii = intCharCounts[ASCII];
                int c40 = intCharCounts[C40];
                int text = intCharCounts[TEXT];
                int x12 = intCharCounts[X12];
                int edifact = intCharCounts[EDIFACT];
                int base256 = intCharCounts[BASE256];
                // ASCII must be strictly cheaper than all the others; the other modes must win by
                // more than one codeword (the +1 below).
                if (ascii < min(base256, c40, text, x12, edifact)) {
                    return ASCII;
                }
                // Base 256 also wins when merely cheaper than ASCII, whatever the other modes
                // cost.
                if (base256 < ascii || base256 + 1 < min(c40, text, x12, edifact)) {
                    return BASE256;
                }
                if (edifact + 1 < min(base256, c40, text, x12, ascii)) {
                    return EDIFACT;
                }
                if (text + 1 < min(base256, c40, edifact, x12, ascii)) {
                    return TEXT;
                }
                if (x12 + 1 < min(base256, c40, edifact, text, ascii)) {
                    return X12;
                }
                // X12 is left out of this comparison; C40 then wins outright only when it is also
                // below X12.
                if (c40 + 1 < min(ascii, base256, edifact, text)) {
                    if (c40 < x12) {
                        return C40;
                    }
                    // On a C40-X12 tie the rest of the message decides, beginning at the second
                    // unread character: an X12-only character ('\r', '*', '>') found before any
                    // non-X12 character gives X12, otherwise C40. When C40 is above X12 the loop
                    // simply reads on.
                    if (c40 == x12) {
                        int p = startpos + charsProcessed + 1;
                        while (p < msg.length()) {
                            char tc = msg.charAt(p);
                            if (tc == '\r' || tc == '*' || tc == '>') {
                                return X12;
                            }
                            if (!isNativeX12(tc)) {
                                break;
                            }
                            p++;
                        }
                        return C40;
                    }
                }
            }
        }
    }

    /**
     * Smallest of first and the rest; with an empty rest, first itself.
     */
    private static int min(int first, int... rest) {
        int m = first;
        for (int v : rest) {
            m = Math.min(m, v);
        }
        return m;
    }

    /**
     * Rounds each cost up into intCharCounts and counts in mins the modes sharing the smallest
     * value, resetting mins whenever a lower value appears. Example: costs 1.5, 2, 2, 3, 3, 4
     * round to 2, 2, 2, 3, 3, 4, giving mins 1, 1, 1, 0, 0, 0 and returning 2.
     */
    private static int findMinimums(float[] charCounts, int[] intCharCounts, byte[] mins) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < 6; i++) {
            int current = intCharCounts[i] = (int) Math.ceil(charCounts[i]);
            if (min > current) {
                min = current;
                Arrays.fill(mins, (byte) 0);
            }
            if (min == current) {
                mins[i]++;
            }
        }
        return min;
    }

    private static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    private static boolean isNativeC40(char ch) {
        return (ch == ' ') || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }

    private static boolean isNativeText(char ch) {
        return (ch == ' ') || (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z');
    }

    private static boolean isNativeX12(char ch) {
        return ch == '\r' || ch == '*' || ch == '>' || isNativeC40(ch);
    }

    private static boolean isNativeEdifact(char ch) {
        return ch >= ' ' && ch <= '^';
    }
}
