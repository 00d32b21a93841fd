/*
 * Keeps the header in step with the session. init registers the view with SessionManager for
 * user-info and profile changes, bindData and both callbacks all go through showUser, and destroy
 * unregisters it. showUser picks the guest or signed-in look, then fills the fields, preferring
 * AuthManager's current user over the session's user info. The static click handlers read the
 * session at tap time, so a sign-in or sign-out after binding is respected. The session keeps a
 * reference to the view until destroy runs.
 */
package com.lanreto.livechat.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.module.billing.ui.coinstore.widgets.BaseView;
import com.lanreto.livechat.module.billing.ui.intent.BillingClickListener;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.module.mine.edit.MiUserEditActivity;
import com.lanreto.livechat.utility.UIHelper;

import account.ProfileListener;
import account.SessionManager;
import account.UserInfoListener;
import auth.AuthManager;
import co.weldania.core.dao.User;
import app.databinding.MineHeaderBinding2;
import app.ui.click.ClickDispatcher;
import helpers.GiftPayChecker;
import profile.CountryNames;

/**
 * The header of the mine tab: the signed-in user's avatar, name, country and VIP badge. A guest
 * gets the sign-in prompt; the edit icon opens the profile editor, the avatar the own detail page.
 * It follows user info and saved profile changes until destroy().
 */
public final class ParaMineInfoView extends BaseView<MineHeaderBinding2, MineItem> implements UserInfoListener, ProfileListener {

    public ParaMineInfoView(Context context) {
        super(context);
    }

    /** The avatar opens the signed-in user's own detail page. */
    public static void onInfoViewClick(ParaMineInfoView view, View clicked) {
        VCProto$UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        // Guests have no page of their own, so the tap does nothing; source is "me" and root comes
        // from the view's context.
        if (userInfo != null && !SessionManager.isSight()) {
            Context context = view.getContext();
            MiUserDetailActivity.start(context, userInfo.jid, "me", UIHelper.getRoot(context));
        }
    }

    /** A guest goes to sign-in, a signed-in user to the profile editor. */
    public static void onEditProfileOrLoginClick(ParaMineInfoView view, View clicked) {
        Context context = view.getContext();
        // Decided at tap time from the session, so the same icon serves both states.
        if (SessionManager.isSight()) {
            MiLoginActivity.startFromSource(context, "me");
        } else {
            context.startActivity(new Intent(context, MiUserEditActivity.class));
        }
    }

    @Override
    public void init() {
        // The case numbers pick which handler a dispatcher runs; followText and genderIcon share
        // case 12, and showUser shows one to guests and the other to users.
        mDataBinding.avatarView.setOnClickListener(new ClickDispatcher(this, 14));
        mDataBinding.genderIcon.setOnClickListener(new BillingClickListener(this, 12));
        mDataBinding.followText.setOnClickListener(new BillingClickListener(this, 12));
        SessionManager sessionManager = SessionManager.getInstance();
        // Both listener lists are changed under the session's lock, the same lock destroy takes
        // when it removes the view from profileListeners.
        synchronized (sessionManager) {
            sessionManager.userInfoListeners.add(this);
            sessionManager.profileListeners.add(this);
        }
    }

    @Override
    public int getBindLayout() {
        return R.layout.mine_info_layout;
    }

    @Override
    public void bindData(MineItem data) {
        showUser(SessionManager.getInstance().getUserInfo());
    }

    @Override
    public void onUserInfoChanged(VCProto$UserInfo userInfo) {
        showUser(userInfo);
    }

    /** A saved profile edit (name, avatar, country, gender) is shown at once. */
    @Override
    public void onChange(UserProfile profile) {
        showUser(SessionManager.getInstance().getUserInfo());
    }

    public void showUser(VCProto$UserInfo userInfo) {
        // Having no user info also counts as guest, so the header keeps the guest look while the
        // info is missing.
        boolean guest = SessionManager.isSight() || userInfo == null;
        mDataBinding.followText.setVisibility(guest ? View.VISIBLE : View.GONE);
        mDataBinding.genderIcon.setVisibility(guest ? View.GONE : View.VISIBLE);
        // The VIP arrow follows the session's VIP state, apart from the guest check.
        mDataBinding.arrowIcon.setVisibility(SessionManager.isVip() ? View.VISIBLE : View.GONE);
        // Without user info only the visibilities change; the previous texts and image stay.
        if (userInfo == null) {
            return;
        }
        // Name, picture, country and gender come from the chat user the login loaded (its vCard), which the editor saves; the user info's fields 2 and 3 are the sign-in.
        User self = AuthManager.currentUser();
        // Without a current user each field falls back: an empty name, the user info's country and
        // gender, and an empty avatar url.
        mDataBinding.countText.setText(self != null ? self.getName() : "");
        mDataBinding.levelText.setText(CountryNames.getCountryName(self != null ? self.getCountryCode() : userInfo.country));
        mDataBinding.setStateIndex(self != null ? self.getGender() : userInfo.gender);
        GiftPayChecker.loadImage(mDataBinding.avatarView, self != null ? self.getAvatarURL() : "");
    }

    /** Stops following user info changes. */
    public void destroy() {
        // User info listeners are removed through the session's method, profile listeners straight
        // from the list under its lock.
        SessionManager.getInstance().removeUserInfoListener(this);
        synchronized (SessionManager.getInstance()) {
            SessionManager.getInstance().profileListeners.remove(this);
        }
    }
}
