/*
 * Turns a tap on an About Us row into navigation, chosen by the row's layout position.
 */
package app.about;

import android.content.Intent;
import android.view.View;

import app.ui.list.ItemViewHolder;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.setting.about.MiAboutUsActivity;
import com.lanreto.livechat.module.setting.about.adapter.AboutUsItemView;
import com.lanreto.livechat.module.setting.contact.MiContactUsActivity;
import com.lanreto.livechat.utility.UIHelper;

public final class AboutUsViewHolder extends ItemViewHolder<AboutUsItemView> implements View.OnClickListener {
    public final ItemClickListener listener;

    /**
     * Declares no methods; onClick casts the listener to MiAboutUsActivity, so any implementation
     * passed in must be that activity.
     */
    public interface ItemClickListener {
    }

    public AboutUsViewHolder(AboutUsItemView itemView, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ItemClickListener listener = this.listener;
        // With no listener set, the tap is ignored.
        if (listener != null) {
            int index = getLayoutPosition();
            MiAboutUsActivity activity = (MiAboutUsActivity) listener;
            // Position 0 opens the policy URL, 1 opens the service URL, and 2 starts the contact
            // screen sliding in from the right; other positions do nothing.
            if (index == 0) {
                UIHelper.openUrl(activity, activity.getResources().getString(R.string.policy_url));
            } else if (index != 1) {
                if (index == 2) {
                    int defaultValue = MiContactUsActivity.defaultValue;
                    activity.startActivity(new Intent(activity, MiContactUsActivity.class));
                    // Applied right after startActivity so the slide animation affects this
                    // launch.
                    activity.overridePendingTransition(R.anim.slide_right_in, R.anim.no_slide);
                }
            } else {
                UIHelper.openUrl(activity, activity.getResources().getString(R.string.service_url));
            }
        }
    }
}
