/*
 * Observes the sticker-category request and, on a successful result only, fills the camera
 * activity's lists. First come a none entry and every material of every category for the sticker
 * adapter, then all filters. After that, the filter at index 0 is applied.
 */
package com.lanreto.livechat.module.camera;

import androidx.lifecycle.Observer;

import beauty.BeautyFilter;
import model.StickerCategoryPayload;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;

import data.resource.Resource;

import java.util.Arrays;

public final class CameraResultObserver implements Observer<Resource<StickerCategoryPayload>> {
    public final MiCameraActivity activity;

    public CameraResultObserver(MiCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Resource<StickerCategoryPayload> payloadResource) {
        if (payloadResource == null || payloadResource.status != Resource.Status.SUCCESS)
            return;

        MiCameraActivity activity = this.activity;
        // The ic_none drawable id is added ahead of the materials on each successful result.
        activity.cachedItems.add(R.drawable.ic_none);

        StickerCategoryPayload response = payloadResource.data;
        for (VCProto$MaterialCategory category : response.categories) {
            activity.cachedItems.addAll(Arrays.asList(category.materials));
        }


        // The sticker adapter is only updated once the panel binding exists.
        if (activity.panelBinding != null) {
            activity.stickerAdapter.setItems(activity.cachedItems);
        }

        activity.filterItems.addAll(response.filters);
        activity.applyFilterItem((BeautyFilter) activity.filterItems.get(0));
    }
}
