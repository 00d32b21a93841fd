/*
 * Holds the outcome of one request as a result type from eight kinds, an action from three, and
 * two untyped lists.
 */
package app.model2;

import java.util.ArrayList;

public final class WebIqResult {

    public enum ResultType {
        success,
        paymentRequired,
        alreadyRoster,
        pendingRoster,
        invalidResponse,
        subscriptionExpired,
        unMatched,
        unknownType
    }

    public enum ActionType {
        a1,
        a2,
        a3
    }

    public ResultType resultType;
    public ActionType action;

    public ArrayList entries;
    public ArrayList candidates;

    @Override
    public String toString() {
        // Only resultType and action come from fields; the other labelled values are written as
        // fixed null or false and the lists are left out, e.g. WebIQResult{resultType=success,
        // mid='null', ..., action=a1, videoUrl='null', isAlive=false}.
        return "WebIQResult{resultType=" + resultType
                + ", mid='" + null + '\''
                + ", jid='" + null + '\''
                + ", caller='" + null + '\''
                + ", callee='" + null + '\''
                + ", rtcType=" + null
                + ", action=" + action
                + ", videoUrl='" + null + '\''
                + ", isAlive=" + false
                + '}';
    }
}
