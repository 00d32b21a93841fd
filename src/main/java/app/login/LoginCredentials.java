/*
 * Value holder for the parameters of a credential login: channel, token, openId, tag and jid.
 */
package app.login;

import java.io.Serializable;

public final class LoginCredentials {
    public int loginChannel;
    public String loginToken;
    public String openId;
    public String tag;
    public Serializable jid;

    public LoginCredentials() {
        tag = "";
        // The no-argument form uses channel 4 and leaves openId, token and jid null; autoLogin
        // uses it as its fallback.
        loginChannel = 4;
    }

    public LoginCredentials(int channel, String openId, String token,String jid) {
        tag = "";
        this.openId = openId;
        this.loginToken = token;
        this.loginChannel = channel;
        this.jid=jid;
    }

    public LoginCredentials(byte[] targetId) {
        openId = "HmacSHA1";
        loginToken = "ISO-8859-1";
        jid = targetId;
        loginChannel = 1000;
        tag = null;
    }
}
