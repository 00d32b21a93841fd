/*
 * Runnable that sends the user to HomeActivity, passing 0 for all three tab-index extras.
 */
package activitypage;

import android.content.Context;
import android.content.Intent;

import com.lanreto.livechat.module.activities.pages.ActivityPageActivity;
import com.lanreto.livechat.module.home.HomeActivity;

// 第一个任务
public final class NavigateHomeTask implements Runnable
{
    /**
     * Used both as the launching Context and as the Intent's source component.
     */
    public final ActivityPageActivity activity;

    public NavigateHomeTask(ActivityPageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        Context context = this.activity;
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("first_tab_index", 0);
        intent.putExtra("second_tab_index", 0);
        intent.putExtra("third_tab_index", 0);
        context.startActivity(intent);
    }
}
