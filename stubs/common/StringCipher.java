// Stand-in for the app's string cipher (StringCipher is missing): the strings the code hides stay hidden, there is no decoder here; decrypt gives no value (null).
package common;

public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(String encoded) {
        return null;
    }
}
