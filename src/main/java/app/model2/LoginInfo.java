/*
 * Plain mutable holder for one login: a type from seven kinds, a flags int and four strings.
 */
package app.model2;

public final class LoginInfo {

    public enum LoginType {
        Username,
        Facebook,
        Twitter,
        Google,
        Anonymous,
        Register,
        Custom
    }

    public LoginType type;
    public int flags;

    public String label;
    public String subtitle;

    public String extra;

    public String secret;

}
