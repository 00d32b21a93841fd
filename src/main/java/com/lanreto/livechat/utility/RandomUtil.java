/*
 * One shared Random serves every caller, and randomInt is the same as nextInt.
 */
package com.lanreto.livechat.utility;

import java.util.Random;

/**
 * Random numbers in a half-open range: nextInt(0, 10) gives 0 to 9.
 */
public final class RandomUtil {

    private static final Random RANDOM = new Random();

    private RandomUtil() {
    }

    public static int nextInt(int min, int max) {
        // An empty or reversed range returns min rather than passing a bound of zero or less to
        // Random.nextInt, which would throw.
        if (max <= min) {
            return min;
        }
        return min + RANDOM.nextInt(max - min);
    }

    public static int randomInt(int min, int max) {
        return nextInt(min, max);
    }
}
