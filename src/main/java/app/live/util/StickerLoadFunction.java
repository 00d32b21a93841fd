/*
 * Builds the payload for the sticker picker: the camera filters plus a single sticker category.
 * Bundled stickers come first, followed by server materials from each main-info category whose
 * sortOrder is 0, sorted by height. The bundled category is reused as the container when it loads;
 * otherwise a new one with categoryId modeNone holds the server materials. Helper methods load the
 * bundled list and cache a heart icon on disk as its cover.
 */
package app.live.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$Material;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaterialCategory;
import com.lanreto.livechat.module.camera.CameraResourceLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import mapping.AbstractFunction;
import account.SessionManager;
import app.AppGlobals;
import app.config3.AppConstants;
import model.StickerCategoryPayload;

public final class StickerLoadFunction extends AbstractFunction {
    @Override
    public final Object apply(Object input) throws Exception {
        Integer categoryId = (Integer) input;
        final ArrayList filters = CameraResourceLoader.loadFilters();

        VCProto$MaterialCategory defaultCategory = loadLocalStickers();

        ArrayList<VCProto$Material> defaultArray = new ArrayList<>();

        if (defaultCategory != null) {
            // The bundled list keeps its resource order and stays ahead of any server materials.
            defaultArray.addAll(Arrays.asList(defaultCategory.materials));
        }

        // With no main info yet, only the bundled stickers are returned.
        final VCProto$MaterialCategory[] extraCategories = SessionManager.getInstance().getMainInfo() != null ? SessionManager.getInstance().getMainInfo().materialCategories : null;

        if (extraCategories != null) {
            ArrayList<VCProto$Material> materialsArray = new ArrayList<>();
            for (int i = 0; i < extraCategories.length; ++i) {
                VCProto$MaterialCategory category = extraCategories[i];

                // Only categories with sortOrder 0 contribute; of two categories with sortOrder 0
                // and 1, only the first one's materials are added.
                if (category.sortOrder != 0) {
                    continue;
                }

                materialsArray. addAll(Arrays.asList(category.materials));
            }
            // Server materials are merged across categories and then sorted among themselves only;
            // for example, heights 5 and 2 end up as 2 then 5, after the bundled ones.
            Collections.sort(materialsArray, new MaterialOrderComparator());

            if (!materialsArray.isEmpty()) {

                defaultArray.addAll(materialsArray);
            }
        }

        // Copied into an array because the category's materials field is an array.
        VCProto$Material[] array = new VCProto$Material[defaultArray.size()];
        for (int i = 0; i < defaultArray.size(); ++i) {
            array[i] = defaultArray.get(i);
        }

        // defaultCategory is null when the local stickers failed to load, so a new category then
        // holds the server materials.
        if (defaultCategory == null) {
            defaultCategory = new VCProto$MaterialCategory();
            defaultCategory.categoryId = AppConstants.modeNone;
        }
        defaultCategory.materials = array;

        ArrayList<VCProto$MaterialCategory> categories = new ArrayList<>();
        categories.add(defaultCategory);

        StickerCategoryPayload res = new StickerCategoryPayload();
        res.categories = categories;
        res.filters = filters;
        return res;
    }

    private VCProto$MaterialCategory loadLocalStickers() {

        VCProto$Material[] array = loadStickerResource();

        if (array == null || array.length < 0) {
            return null;
        }

        // The heart icon is decoded and written to the cache directory once; later calls reuse the
        // file, whose path serves as the category cover.
        File heartFile = new File(AppGlobals.appContext.getCacheDir() + "/ic_heart");
        if (!heartFile.exists()) {
            Bitmap heart = BitmapFactory.decodeResource(AppGlobals.appContext.getResources(), R.raw.ic_heart);
            saveBitmap(heart, Bitmap.CompressFormat.PNG, 80, heartFile.getAbsolutePath());
        }

        VCProto$MaterialCategory defaultCategory = new VCProto$MaterialCategory();

        defaultCategory.name = "local resource";
        defaultCategory.coverUrl = heartFile.getAbsolutePath();
        defaultCategory.materials = array;
        defaultCategory.categoryId = AppConstants.modeNone;
        defaultCategory.sortOrder = 0;
        return defaultCategory;
    }

    /**
     * Loads the bundled stickers ordered by the keys of the sticker config list. Any exception
     * returns null, which makes the caller skip the bundled category.
     */
    private VCProto$Material[] loadStickerResource() {


        try {
            ArrayList<VCProto$Material> materials = CameraResourceLoader.loadStickers();

            CameraResourceLoader.sortMaterialsByKeys(CameraResourceLoader.loadBeautyConfigList("sticker"), materials);

            VCProto$Material[] list = new VCProto$Material[materials.size()] ;

            int index = 0;
            for (VCProto$Material material : materials) {

                list[index++] = material;
            }

            return list;
        } catch (Exception e) {
            // a failed load leaves the sticker list empty
        }

        return null;
    }

    private void   saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality, String file) {

        File imagef = new File(file);
        File imageDir = imagef.getParentFile();
        // Creates missing parent directories so the output stream can open the file.
        if (!imageDir.exists())
        {
            imageDir.mkdirs();
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imagef);

            bitmap.compress(format, quality, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
