/*
 * Gives read-only views of the current user's account. The account is fetched anew from the
 * session on each call, so results follow whatever the session holds at that moment. Without
 * account info, verification is false and balance and level are 0. getRequiredLevel picks another
 * account's minimum level from that account's data.
 */
package account;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserAccount;

/**
 * 帐号工具辅助类，获取当前用户账户信息
 */
public final class AccountHelper {
    public static AccountHelper instance;

    public static AccountHelper getInstance() {
        if (instance == null) {
            synchronized (AccountHelper.class) {
                if (instance == null) {
                    instance = new AccountHelper();
                }
            }
        }
        return instance;
    }

    public static boolean isVerified() {
        VCProto$UserAccount userAccount = getUserAccount();
        // Verified only when a user account exists and its isActive flag is set.
        return userAccount != null && userAccount.isActive;
    }

    /**
     * 判断账户余额是否不少于指定数量
     *
     * @param amount 所需数量
     * @return 余额是否足够
     */
    public static boolean hasBalanceAtLeast(int amount) {
        // With no account the balance is 0, so any amount above 0 fails and an amount of 0 or less
        // passes.
        return getBalance() >= amount;
    }

    /**
     * 账户余额
     *
     * @return 余额，无账户信息时为 0
     */
    public static long getBalance() {
        VCProto$UserAccount userAccount = getUserAccount();
        return userAccount != null ? userAccount.balance : 0L;
    }

    /**
     * 当前用户等级
     *
     * @return 等级，无账户信息时为 0
     */
    public static int getLevel() {
        VCProto$UserAccount userAccount = getUserAccount();
        return (userAccount != null ? userAccount.level : 0);
    }

    /**
     * 获取对方账号要求的最低等级
     * 非主播账号或审核模式下为 0，否则依次取主播账号、女神账号的值，均无时为 30
     *
     * @param accountId          对方账号ID
     * @param currentAccountInfo 账户信息
     * @return 所需最低等级
     */
    public static int getRequiredLevel(String accountId, VCProto$AccountInfo currentAccountInfo) {
        int requiredLevel = 0;
        // Non-anchor ids return 0, and for anchors review mode also returns 0.
        boolean isAnchor = SessionManager.isAnchorId(accountId);
        if (isAnchor) {
            if (SessionManager.getInstance().isForReview()) {
                return requiredLevel;
            }
            VCProto$AccountInfo targetAccountInfo = currentAccountInfo;
            if (targetAccountInfo != null) {
                // Type 1 with anchor data returns its followCount; otherwise goddess data returns
                // its level; with neither, or with null info, the result is 30.
                if (targetAccountInfo.accountType == 1 && targetAccountInfo.anchorAccount != null) {
                    return targetAccountInfo.anchorAccount.followCount;
                }
                if (targetAccountInfo.goddessAccount != null) {
                    return targetAccountInfo.goddessAccount.level;
                }
            }
            requiredLevel = 30;
        }
        return requiredLevel;
    }

    public static VCProto$AccountInfo getAccountInfo() {
        return SessionManager.getInstance().getAccountInfo();
    }

    public static VCProto$UserAccount getUserAccount() {
        // The session is queried twice, once for the null check and once for the read.
        return getAccountInfo() != null ? getAccountInfo().userAccount : null;
    }
}
