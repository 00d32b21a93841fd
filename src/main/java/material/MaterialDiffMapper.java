/*
 * Works as an RxJava mapping step. It collects every url of the old categories, then walks the new
 * ones and calls MaterialCache.preload for each url that is non-empty, not among the old urls and
 * not cached. It returns those urls in walk order.
 */
package material;

import android.text.TextUtils;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$Material;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Compares the material categories of a new main-info response with the held ones and starts the
 * downloads of the materials that are new or have a new url; the input is the cache directory.
 * Gives the urls it started.
 */
public final class MaterialDiffMapper implements Function<Object, List<String>> {

    public final MaterialCache cache;
    public final VCProto$MaterialCategory[] newCategories;
    public final VCProto$MaterialCategory[] oldCategories;

    public MaterialDiffMapper(MaterialCache cache, VCProto$MaterialCategory[] newCategories,
            VCProto$MaterialCategory[] oldCategories) {
        this.cache = cache;
        this.newCategories = newCategories;
        this.oldCategories = oldCategories;
    }

    @Override
    public List<String> apply(Object cachePath) {
        // The old urls go into a set for quick lookup; null categories, null material arrays and
        // null materials are skipped.
        Set<String> oldUrls = new HashSet<>();
        if (oldCategories != null) {
            for (VCProto$MaterialCategory category : oldCategories) {
                if (category != null && category.materials != null) {
                    for (VCProto$Material material : category.materials) {
                        if (material != null) {
                            oldUrls.add(material.url);
                        }
                    }
                }
            }
        }
        List<String> started = new ArrayList<>();
        // With no new categories, an empty list is returned rather than null.
        if (newCategories == null) {
            return started;
        }
        for (VCProto$MaterialCategory category : newCategories) {
            if (category == null || category.materials == null) {
                continue;
            }
            for (VCProto$Material material : category.materials) {
                // A url already in the old categories is skipped even when its file is not cached.
                if (material == null || TextUtils.isEmpty(material.url) || oldUrls.contains(material.url)) {
                    continue;
                }
                if (!cache.isCached(material.url)) {
                    MaterialCache.preload(material.url);
                    // Example: old holds url A and new holds A and B, with no file for B; only B
                    // is preloaded and the result is [B].
                    started.add(material.url);
                }
            }
        }
        return started;
    }
}
