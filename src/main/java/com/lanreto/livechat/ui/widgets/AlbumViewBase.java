/*
 * Abstract grid of square album tiles in a FlexboxLayout, with an add button that always sorts
 * last and a label counting items against a limit. Subclasses supply the tile layout, image
 * loading, cover and lock marks, limit, strings, option array and viewing action. The base calls
 * several of these from its own constructor, so they must not depend on subclass fields.
 * mSubBindings fixes item order: index 0 is the cover, each tile's flex order equals its index,
 * and getDataList reads tags back in that order. addBitmap, resetCover and resetDelete change that
 * list and then resync orders, cover flags and the count.
 */
package com.lanreto.livechat.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.FlexTagBinding;

public abstract class AlbumViewBase<T extends ViewDataBinding, S> extends FrameLayout {
    
    /**
     * Margin before DimensionUtils.dpToPx conversion, applied to all four sides of every tile.
     */
    private static final int MARGIN = 8;
    private static final int COLUMNS = 3;
    private OnAddItemListener<S> mOnAddItemListener;
    
    private FlexTagBinding mBinding;
    private int mMargin;
    /**
     * Side length in pixels of every square tile, fixed once at construction from the screen
     * width.
     */
    private int mSize;
    
    /**
     * Bindings of item tiles only, without the add button, in display order; index 0 is the cover.
     */
    private List<T> mSubBindings;
    
    public AlbumViewBase(Context context) {
        this(context, null);
    }
    
    public AlbumViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public abstract void setAddButtonResource(T viewBinding);
    
    public abstract void setItemBitmap(T viewBinding, String bitmap);
    
    public abstract void setLockVisible(T viewBinding, boolean visible);
    
    public abstract void setCoverVisible(T viewBinding, boolean visible);
    
    public abstract int getMaxCount();
    
    public abstract int getHintTextRes();
    
    public abstract int getItemArrayRes();
    
    public abstract int getItemViewRes();
    
    public abstract boolean isEnableDeleteAll();
    
    public abstract void viewItem(View view, S data);
    
    public interface OnAddItemListener<S> {
    }
    
    public AlbumViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        int screenWidth = UIHelper.getScreenWidth(context);
        mMargin = DimensionUtils.dpToPx(MARGIN);
        // Reserves two margins for each of the COLUMNS+1 gaps. With a 1080 px screen and 24 px
        // margins, (1080 - 24*4*2)/3 = 296, so three tiles with their margins take 3*(296+48) =
        // 1032 px.
        mSize = (screenWidth - mMargin * (COLUMNS + 1) * 2) / COLUMNS;
        
        mSubBindings = new ArrayList<>();
        mBinding = (FlexTagBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_album, this, true);
        mBinding.footerText.setText(getTitleRes());
        mBinding.subtitleText.setText(getHintTextRes());
        
        // The add button uses the same layout as item tiles. Inflating against tagLayout without
        // attaching only supplies layout params; addToBox attaches it.
        T viewBinding = (T) DataBindingUtil.inflate(LayoutInflater.from(getContext()), getItemViewRes(),
                mBinding.tagLayout, false);
        setAddButtonResource(viewBinding);
        viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnAddItemListener != null) {
                }
            }
        });
        
        // The add button always stays last in the box
        addToBox(viewBinding, Integer.MAX_VALUE, false);
    }
    
    /**
     * Adds a square tile with margins at the given flex order, then sets its marks and refreshes
     * the count. addBitmap appends to mSubBindings before calling here, so size()==1 is true only
     * for the first item in an empty grid. The add button arrives with an empty list and gets
     * false.
     */
    private void addToBox(T viewBinding, int index, boolean visible) {
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(mSize, mSize);
        params.setOrder(index);
        params.setMargins(mMargin, mMargin, mMargin, mMargin);
        mBinding.tagLayout.addView(viewBinding.getRoot(), params);
        
        setCoverVisible(viewBinding, mSubBindings.size() == 1);
        setLockVisible(viewBinding, visible);
        resetCount();
    }
    
    /**
     * Writes the label as (count/max), e.g. (3/5), and hides the add button once count reaches
     * max. Child 0 is the add button because the constructor adds it first and it is never
     * removed; flex order changes only where it is drawn.
     */
    final void resetCount() {
        mBinding.titleText.setText("(" + mSubBindings.size() + "/" + getMaxCount() + ")");
        
        View addButton = mBinding.tagLayout.getChildAt(0);
        addButton.setVisibility(mSubBindings.size() >= getMaxCount() ? GONE : VISIBLE);
    }
    
    /**
     * Swaps the tile with the current cover. For [A,B,C,D] and C: removing A gives [B,C,D],
     * inserting A at 1 gives [B,A,C,D], and moving C to the front gives [C,B,A,D]. An index of 0
     * (already cover) or -1 (absent) returns with nothing changed.
     */
    final void resetCover(T viewBinding) {
        int index = mSubBindings.indexOf(viewBinding);
        if (index <= 0) {
            return;
        }
        T cover = mSubBindings.remove(0);
        mSubBindings.add(index - 1, cover);
        
        mSubBindings.remove(viewBinding);
        mSubBindings.add(0, viewBinding);
        resetOrder();
    }
    
    /**
     * After the removal, resetOrder makes the new first tile the cover, and resetCount can bring
     * the add button back.
     */
    final void resetDelete(View view, T viewBinding) {
        mBinding.tagLayout.removeView(view);
        mSubBindings.remove(viewBinding);
        resetOrder();
        resetCount();
    }
    /**
     * Copies each tile's list index into its flex order and flags only index 0 as cover; the add
     * button keeps Integer.MAX_VALUE.
     */
    final void resetOrder() {
        for (int i = 0; i < mSubBindings.size(); i++) {
            T viewBinding = mSubBindings.get(i);
            setCoverVisible(viewBinding, i == 0);
            FlexboxLayout.LayoutParams orgParams =
                    (FlexboxLayout.LayoutParams) viewBinding.getRoot().getLayoutParams();
            orgParams.setOrder(i);
        }
    }
    
    public void setOnAddItemListener(OnAddItemListener<S> listener) {
    }
    
    /**
     * Appends a tile showing bitmap and stores tag as its data; the count limit is applied only by
     * resetCount hiding the add button.
     */
    public void addBitmap(String bitmap, S tag) {
        final T viewBinding = (T) DataBindingUtil.inflate(LayoutInflater.from(getContext()), getItemViewRes(),
                null, false);
        setItemBitmap(viewBinding, bitmap);
        viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                List<String> items = Arrays.asList(getResources().getStringArray(getItemArrayRes()));
                BottomOptionsDialog bottomDialog = new BottomOptionsDialog(getContext(), items,
                        new OptionTarget(AlbumViewBase.this, items, view, viewBinding));
                // With delete-all disabled and one tile left, dialog rows 1 and 2 are hidden; the
                // child-count test keeps getChildAt in range.
                if (!isEnableDeleteAll() && mSubBindings.size() == 1 &&
                        bottomDialog.binding.listContainer.getChildCount() >= 3) {
                    bottomDialog.binding.listContainer.getChildAt(1).setVisibility(View.GONE);
                    bottomDialog.binding.listContainer.getChildAt(2).setVisibility(View.GONE);
                    
                }
                Dialog dialog = bottomDialog.dialog;
                if (dialog != null) {
                    dialog.show();
                    // Applied after show(). The copied attributes keep everything except the size,
                    // which becomes full screen; the decor padding is removed and a plain
                    // ColorDrawable background and bottomDialogAnim are set.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                    dialog.getWindow().setWindowAnimations(R.style.bottomDialogAnim);
                }
            }
        });
        viewBinding.getRoot().setTag(tag);
        mSubBindings.add(viewBinding);
        // Order equals the new list index, so the tile sorts after existing items and before the
        // add button.
        addToBox(viewBinding, mSubBindings.size() - 1, true);
    }
    
    public int getTitleRes() {
        return R.string.album;
    }
    
    public void hideCountText() {
        mBinding.titleText.setVisibility(GONE);
    }
    public void setTitleColor(int id) {
        // id is a color resource id; it colors the title (footerText) and count (titleText) labels
        // but not the hint.
        int color = getContext().getResources().getColor(id);
        mBinding.footerText.setTextColor(color);
        mBinding.titleText.setTextColor(color);
    }
    
    public boolean isEmpty() {
        return mSubBindings.size() == 0;
    }
    
    /**
     * Returns a new list of tile tags, cover first; it is empty when no items exist.
     */
    public List<S> getDataList() {
        List<S> list = new ArrayList<>();
        for (T viewBinding : mSubBindings) {
            list.add((S) viewBinding.getRoot().getTag());
        }
        return list;
    }
    
    /**
     * What an option row of a tile's dialog acts on: the option names, the tapped tile and its
     * binding.
     */
    static final class OptionTarget implements BottomOptionsDialog.OptionListener {
        final AlbumViewBase album;
        final List<String> items;
        final View view;
        final ViewDataBinding viewBinding;

        OptionTarget(AlbumViewBase album, List<String> items, View view, ViewDataBinding viewBinding) {
            this.album = album;
            this.items = items;
            this.view = view;
            this.viewBinding = viewBinding;
        }
    }
}
