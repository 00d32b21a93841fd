/*
 * Maps an incoming string to the filter list returned by CameraResourceLoader.loadFilters(), for
 * use as an RxJava map function.
 */
package com.lanreto.livechat.module.live.present;

import io.reactivex.functions.Function;

import com.lanreto.livechat.module.camera.CameraResourceLoader;

public final class CameraFilterMapper implements Function {

    @Override
    public final Object apply(Object data) throws Exception {
        String value = (String) data;
        return CameraResourceLoader.loadFilters();
    }
}
