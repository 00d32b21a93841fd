/*
 * Opens HomeActivity with the first, second and third tab-index extras all set to 0, building the
 * same Intent as NavigateHomeTask.
 */
package activitypage;

import android.content.Context;
import android.content.Intent;

import com.lanreto.livechat.module.activities.pages.ActivityPageActivity;
import com.lanreto.livechat.module.home.HomeActivity;

// 第二个类
public final class NavigateHomeFallbackTask implements Runnable
{
    // 关联的页面
    public final ActivityPageActivity activity;

    // 构造函数
    public NavigateHomeFallbackTask(ActivityPageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // The activity itself serves as the Context, so the new screen is launched into the
        // activity's own task without a new-task flag.
        Context context = this.activity;
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("first_tab_index", 0);
        intent.putExtra("second_tab_index", 0);
        intent.putExtra("third_tab_index", 0);
        context.startActivity(intent);
    }
}
