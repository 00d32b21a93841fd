/*
 * Lays out album thumbnails as fixed-size squares in a flexbox, three per row, under a
 * private-videos footer. setData clears the flexbox and adds one tile per AnchorVideoInfo, using
 * its a field as the image URL. Each tile reports clicks to the listener set with
 * setOnItemClickListener, passing the tile view and its index.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import co.weldania.core.types.AnchorVideoInfo;

import com.google.android.flexbox.FlexboxLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import java.util.List;

import app.databinding.FlexTagBinding;
import app.databinding.TwoImageBinding2;
import helpers.GiftPayChecker;

public class DetailVideoView extends FrameLayout {
    private static final int COLUMNS = 3;
    private static final int MARGIN = 8;
    private FlexTagBinding mBinding;
    private int mMargin;
    private int mSize;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public DetailVideoView(Context context) {
        this(context, null);
    }

    public DetailVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int width = UIHelper.getScreenWidth(context);
        mMargin = DimensionUtils.dpToPx(MARGIN);
        // The square size leaves room for eight margins across the width. If the margin comes to
        // 24 pixels on a 1080-pixel screen, each tile is (1080 - 192) / 3 = 296 pixels.
        mSize = (width - mMargin * 4 * 2) / COLUMNS;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_album, this, true);
        mBinding.footerText.setText(R.string.private_videos);
        mBinding.titleText.setVisibility(GONE);
        mBinding.subtitleText.setVisibility(GONE);
    }

    public void addBitmap(String url, boolean isVideo, int position) {
        TwoImageBinding2 rootLayout = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_detail_video, null, false);
        // The rounded load with radius 60 is used when isVideo is true, which setData passes when
        // the item's b field is empty. Otherwise a plain image is loaded and the right image's
        // background is cleared.
        if (isVideo) {
            GiftPayChecker.loadRoundedImage(rootLayout.leftImage, url, 60);
        } else {
            GiftPayChecker.loadImage(rootLayout.leftImage,url);
            rootLayout.rightImage.setBackground(null);
        }

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(mSize, mSize);
        layoutParams.setMargins(mMargin, mMargin, mMargin, mMargin);
        final View root = rootLayout.getRoot();
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is the index captured when the tile was added. No AdapterView
                    // is passed, so listeners must not rely on the parent argument.
                    mOnItemClickListener.onItemClick(null, root, position, 0);
                }
            }
        });
        mBinding.tagLayout.addView(root, layoutParams);
    }

    public void setData(List<AnchorVideoInfo> list) {
        mBinding.tagLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            AnchorVideoInfo info = list.get(i);
            addBitmap(info.a, TextUtils.isEmpty(info.b), i);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
