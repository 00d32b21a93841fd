/*
 * Lists the attribute resource ids each custom view passes to obtainStyledAttributes; the returned
 * TypedArray is indexed by position in these arrays, so each index noted beside an array must
 * match its entry. Reordering or inserting an entry shifts every later index and makes a view read
 * the wrong attribute. The BeautyView entries at 0, 8 and 9 are not read, yet they hold the later
 * indexes in place.
 */
package com.lanreto.livechat;

import com.lanreto.live.chat.R;

/**
 * The attributes each custom view reads, in the order of the indexes it reads them by
 * (res/values/attrs.xml declares them).
 */
public final class StyleableAttrs {

    /** 0 maxScale, 1 minScale, 2 type. */
    public static final int[] BasicButtonLayout = {
            R.attr.bbl_a_maxScale, R.attr.bbl_b_minScale, R.attr.bbl_c_type};

    /** 0, 8 and 9 are not read; 1 circleRadius, 2 circleSelectedColor, 3 gradientSpace, 4 circleGradientColor, 5 graduatedColor,
     * 6 graduatedHeight, 7 graduatedStrokeWidth, 10 textSelectedColor, 11 textSize, 12 textUnselectedColor. */
    public static final int[] BeautyView = {
            R.attr.bv_a_unread, R.attr.bv_b_circleRadius, R.attr.bv_c_circleSelectedColor,
            R.attr.bv_d_gradientSpace, R.attr.bv_e_circleGradientColor, R.attr.bv_f_graduatedColor,
            R.attr.bv_g_graduatedHeight, R.attr.bv_h_graduatedStrokeWidth, R.attr.bv_i_unread,
            R.attr.bv_j_unread, R.attr.bv_k_textSelectedColor, R.attr.bv_l_textSize,
            R.attr.bv_m_textUnselectedColor};

    /** 0 useStaggered. */
    public static final int[] OneRecyclerView = {R.attr.orv_a_useStaggered};

    /** 0 progressColor. */
    public static final int[] ProgressLinearLayout = {R.attr.pll_a_progressColor};

    /** 0 background, 1 hint, 2 rightImage, 3 leftText, 4 leftTextColor, 5 leftTextSize, 6 rightText,
     * 7 rightTextColor, 8 leftImageVisible, 9 avatarVisible, 10 dividerVisible. */
    public static final int[] UserItemView = {
            R.attr.uiv_a_itemBackground, R.attr.uiv_b_hint, R.attr.uiv_c_rightImage, R.attr.uiv_d_leftText,
            R.attr.uiv_e_leftTextColor, R.attr.uiv_f_leftTextSize, R.attr.uiv_g_rightText,
            R.attr.uiv_h_rightTextColor, R.attr.uiv_i_leftImageVisible, R.attr.uiv_j_avatarVisible,
            R.attr.uiv_k_dividerVisible};

    /** 0 lineColor. */
    public static final int[] VoiceLineReplayView = {R.attr.vlr_a_lineColor};

    /**
     * The private constructor keeps the class from being instantiated; it only holds constants.
     */
    private StyleableAttrs() {
    }
}
