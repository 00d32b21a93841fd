/*
 * Builds a horizontal row of home tabs whose set and order come from the stored "home_tab_order"
 * value, read once during construction. init must then be called: it inflates one item view per
 * tab, wires each click to checkAt and selects the first tab. The badge and visibility setters
 * address those children by position. checkAt restyles every item and, when a listener is set,
 * casts it to MessageActionHandler to reach its HomeActivity, where it sets the bar background and
 * switches the view pager page.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config2.ConfigurationStore;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.home.MessageActionHandler;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    /**
     * Values of "home_tab_order": 1 puts OnCam before Discover, 2 shows OnCam without Discover,
     * and any other value keeps Discover first.
     */
    public static final int ONCAM_FIRST_ORDER = 1;
    public static final int ONLY_SHOW_ONCAM = 2;

    private int lineHeight;
    private Paint linePaint;

    private final List<TabBean> mBeanList = new ArrayList<>();
    /**
     * Starts at -1 so the first checkAt(0) is not skipped as a repeat.
     */
    private int currentIndex = -1;
    private OnCheckedListener onCheckedListener;

    /**
     * Maps tab position to title resource (here) and to root name (below). Both are filled in init
     * with positions 0..n-1.
     */
    private SparseIntArray itemIndex = new SparseIntArray();
    private SparseArray<String> rootIndex = new SparseArray<>();

    public interface OnCheckedListener {

    }

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        initData();
    }

    private void initData() {
        int homeOnCamTab = ConfigurationStore.getInstance().readInt("home_tab_order");
        TabBean discoverTabBean = new TabBean(
                R.string.home_tab_discover,
                R.drawable.ic_tab_videochat_default,
                R.drawable.ic_tab_videochat_selected,
                "discover"
        );
        TabBean onCamTabBean = new TabBean(
                R.string.home_tab_face_u,
                R.drawable.ic_tab_oncam_default,
                R.drawable.ic_tab_oncam_selected,
                "oncam"
        );
        TabBean messageTabBean = new TabBean(
                R.string.home_tab_messages,
                R.drawable.ic_tab_message_default,
                R.drawable.ic_tab_message_selected,
                "message"
        );
        TabBean mineTabBean = new TabBean(
                R.string.home_tab_mine,
                R.drawable.ic_tab_me_default,
                R.drawable.ic_tab_me_selected,
                "mine"
        );
        // For example, value 1 gives oncam, discover, message, mine, and value 2 gives oncam,
        // message, mine.
        if (homeOnCamTab == ONLY_SHOW_ONCAM) {
            mBeanList.add(onCamTabBean);
        } else {
            mBeanList.add(homeOnCamTab == ONCAM_FIRST_ORDER ? onCamTabBean : discoverTabBean);
            mBeanList.add(homeOnCamTab == ONCAM_FIRST_ORDER ? discoverTabBean : onCamTabBean);
        }
        mBeanList.add(messageTabBean);
        mBeanList.add(mineTabBean);
    }

    public void checkAt(final int index) {
        // Selecting the current tab again does nothing, so the pager page is not set again.
        if (index == currentIndex) {
            return;
        }
        currentIndex = index;

        // Expects child i to be the view built for mBeanList entry i, each containing the tv and
        // iv ids.
        for (int i = 0; i < getChildCount(); i++) {
            final View childView = getChildAt(i);
            TextView title = childView.findViewById(R.id.tv);
            ImageView imageView = childView.findViewById(R.id.iv);
            TabBean tabBean = mBeanList.get(i);

            // Keys were appended in order 0..n-1, so valueAt(i) is the title for position i.
            title.setText(itemIndex.valueAt(i));
            title.setTextColor(i == index ?
                    getContext().getResources().getColor(R.color.white) :
                    getContext().getResources().getColor(R.color.white_alpha_60));
            imageView.setImageResource(i == index ?
                    tabBean.selectedIconRes :
                    tabBean.defaultIconRes);
        }

        if (onCheckedListener != null) {
            // The listener must be a MessageActionHandler; any other implementation throws
            // ClassCastException here.
            MessageActionHandler handler = (MessageActionHandler) onCheckedListener;
            HomeActivity activity = handler.activity;
            // The bottom bar only gets a background when a tab other than OnCam is selected
            if (index == activity.binding.bottomBar.getOnCamIndex()) {
                activity.binding.bottomBar.setBackground(null);
            } else {
                activity.binding.bottomBar.setBackground(
                        activity.getResources().getDrawable(R.drawable.color_primary_bg));
            }
            // Passing false switches the page without a scroll animation.
            activity.binding.viewPager.setCurrentItem(index, false);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getOnCamIndex() {
        // Since keys equal positions, the array index of the OnCam title is its tab position. It
        // is -1 when OnCam is absent or init has not run.
        return itemIndex.indexOfValue(R.string.home_tab_face_u);
    }

    public String getRoot() {
        // Null while nothing is selected, because -1 has no entry.
        return rootIndex.get(currentIndex);
    }

    public void init(final OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
        itemIndex.clear();
        int i = 0;
        for (TabBean tab : mBeanList) {
            itemIndex.append(i, tab.titleRes);
            rootIndex.append(i++, tab.root);
        }

        for (int j = 0; j < itemIndex.size(); j++) {
            final int index = j;
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_bar, this, false);
            // index is copied on each iteration so each click listener selects its own tab.
            view.setOnClickListener(v -> checkAt(index));
            addView(view);
        }
        //Default check first item
        checkAt(0);

        lineHeight = getResources().getDimensionPixelSize(R.dimen.bottom_tab_line_height);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#0D342323"));
        linePaint.setAntiAlias(true);
        // The stroke is centred on a line whose y runs from 0 to lineHeight. Doubling the width
        // leaves a band inside the top edge about lineHeight thick at the left and twice that at
        // the right.
        linePaint.setStrokeWidth(lineHeight * 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.drawLine(0, 0, getWidth(), lineHeight, linePaint);
        canvas.restore();
    }

    public void setBadgeShow(int index, int badge) {
        TextView textView = getChildAt(index).findViewById(R.id.badge);
        // A count of zero or less hides the badge; the text is set either way.
        textView.setVisibility(badge > 0 ? VISIBLE : GONE);
        textView.setText(String.valueOf(badge));
    }

    public void setItemShow(int index, boolean show) {
        // GONE also frees the item's space in the row.
        getChildAt(index).setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Title, icon pair and root name of one tab. The constructor takes the default icon before the
     * selected one.
     */
    public final class TabBean {
        public final int titleRes;
        public final int selectedIconRes;
        public final int defaultIconRes;
        public final String root;

        public TabBean(int titleRes, int defaultIconRes, int selectedIconRes, String root) {
            this.root = root;
            this.titleRes = titleRes;
            this.selectedIconRes = selectedIconRes;
            this.defaultIconRes = defaultIconRes;
        }
    }


}
