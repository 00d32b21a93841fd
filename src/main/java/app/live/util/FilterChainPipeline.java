/*
 * Pipeline that chains three GPU filters: a camera-texture input filter, an effect filter that
 * starts disabled, and the matrix filter. Only the head is added to the pipeline; the other two
 * are reached through each filter's targets map.
 */
package app.live.util;

import android.opengl.GLES11Ext;

import app.beauty.FilterPipeline;
import app.beauty.GPUEffectFilter;
import app.beauty.GPUFilter;

public final class FilterChainPipeline extends FilterPipeline {

    public final GPUEffectFilter effectFilter;

    public FilterChainPipeline() {

        GPUFilter oesFilter = new GPUFilter();
        this.effectFilter = new GPUEffectFilter();
        TextureMatrixFilter matrixFilter = new TextureMatrixFilter();
        int[] targets = oesFilter.textureTypes;
        // Makes the first filter sample an external OES texture, as camera frames are; dirty
        // records that the setting changed.
        if (targets[0] != GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            targets[0] = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            oesFilter.dirty = true;
        }
        this.effectFilter.strength = 20.0f;
        this.effectFilter.enabled = false;

        GPUFilter[] chainArray = {oesFilter,    this.effectFilter,  matrixFilter};

        GPUFilter currentFilter = oesFilter;

        // With i=1 the input filter is linked to the effect filter, and with i=2 the effect filter
        // is linked to the matrix filter, each on input slot 0.
        for (int i =1; i < chainArray.length; ++i) {

            currentFilter.targets.put(chainArray[i], 0);

            currentFilter = chainArray[i];
        }

        this.addFilter(oesFilter);
    }

}
