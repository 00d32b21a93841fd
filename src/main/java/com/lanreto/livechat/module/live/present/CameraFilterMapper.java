package com.lanreto.livechat.module.live.present;

import si.g_2;

import com.lanreto.livechat.module.camera.CameraResourceLoader;

public final class CameraFilterMapper implements g_2 {

    @Override
    public final Object apply(Object data) throws Exception {
        String value = (String) data;
        return CameraResourceLoader.loadFilters();
    }
}
