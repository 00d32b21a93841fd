/*
 * Mutable holder that carries the sticker categories and the filter list from a loader to its
 * consumer; both fields stay null until assigned.
 */
package model;

import java.util.ArrayList;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;

import beauty.BeautyFilter;

/**
 * What the camera's sticker loader delivers: the sticker categories (local stickers first) and the
 * colour filters.
 */
public final class StickerCategoryPayload {
    public ArrayList<VCProto$MaterialCategory> categories;
    public ArrayList<BeautyFilter> filters;
}
