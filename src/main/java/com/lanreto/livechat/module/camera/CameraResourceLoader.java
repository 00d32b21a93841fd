/*
 * Builds the camera's filter and sticker lists from per-group resource folders under the app cache
 * directory, using a path that includes the installed version code. Each group folder becomes a
 * VCProto$Material, with its png path as url and a directory or matching name as thumbnail.
 * Filters also parse a JSON descriptor into a BeautyFilter and are then ordered by the "filter"
 * list in the beauty_config.json asset. Stickers get folders from external storage appended. Both
 * loaders return null when anything inside them throws.
 */
package com.lanreto.livechat.module.camera;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.AppGlobals;

import beauty.BeautyFilter;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$Material;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.Feature;

import android.util.Log;

/**
 * Loads the camera's beauty config, filter and sticker resources.
 */
public final class CameraResourceLoader {

    /**
     * Load the list stored under the given type in beauty_config.json.
     */
    public static List loadBeautyConfigList(final String type) {
        String json = "";
        InputStream inputStream = null;
        try {
            inputStream = AppGlobals.appContext.getAssets().open("beauty_config.json");
            // The buffer is sized from available() and filled by a single read, so the whole asset
            // becomes one UTF-8 string.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            json = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }

        // The root must be a JSON object, because the parsed result is cast to JSONObject below.
        DefaultJSONParser reader = new DefaultJSONParser(json, ParserConfig.global);
        Object parsed = reader.parse(null);
        // Resolves any reference entries that parse left queued, before the parser is closed.
        reader.handleResovleTask(parsed);
        reader.close();
        Object obj = ((JSONObject) parsed).get(type);
        JSONArray lstConfig;
        if (obj instanceof JSONArray) {
            lstConfig = (JSONArray) obj;
        } else {
            // A value that is not already a JSONArray is converted with JSON.toJSON and then cast,
            // so it must convert to an array.
            lstConfig = (JSONArray) JSON.toJSON(obj);
        }

        // Every entry must be a string to fit the String array, and Arrays.asList returns a
        // fixed-size list that callers cannot grow or shrink.
        return Arrays.asList(lstConfig.toArray(new String[lstConfig.size()]));
    }

    /**
     * Load filter resources data.return ArrayList<BeautyFilter>.
     */

    public static ArrayList loadFilters() {
        try {
            final String filterRootPath;
            PackageInfo packageInfo = AppGlobals.appContext
                    .getPackageManager()
                    .getPackageInfo(AppGlobals.appContext.getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            // For example, versionCode 57 gives <cacheDir>/LocalResource-57/filter, so each app
            // version reads its own copy.
            filterRootPath = AppGlobals.appContext.getCacheDir() + "/LocalResource-"
                    + String.valueOf(versionCode) + "/filter";

            File rootPath = new File(filterRootPath);
            Log.d("filter", filterRootPath);

            ArrayList<BeautyFilter> lst = new ArrayList<BeautyFilter>();


            // Each entry of the root is treated as a group folder, and its name becomes the
            // description that sorting matches against.
            for (File groupFolder : rootPath.listFiles()) {
                File[] filterImages = groupFolder.listFiles();
                VCProto$Material material = new VCProto$Material();
                BeautyFilter beautyFilter = null;
                material.description = groupFolder.getName();
                // A .png sets url, and a directory or a name ending in filter sets thumbnail. Any
                // other file is parsed as the descriptor. When several files fall in one case, the
                // last one listed wins.
                for (File f : filterImages
                     ) {
                    if (f.getName().endsWith(".png")) {
                        material.url = f.getAbsolutePath();
                    } else if (f.getName().endsWith("filter") || f.isDirectory()) {
                        material.thumbnail = f.getAbsolutePath();
                    } else {
                        beautyFilter = parseFilterFile(f);
                    }

                }

                // Groups without a descriptor file are dropped.
                if (beautyFilter != null) {
                    beautyFilter.material = material;
                    lst.add(beautyFilter);
                }
            }


            // Filters whose group name appears in the config's filter array move to the front, in
            // config order.
            List lstSort = loadBeautyConfigList("filter");
            sortFiltersByKeys(lstSort, lst);


            return lst;
        } catch (Exception e) {
            e.getMessage();

        }
        return null;
    }


    /**
     * Reads the file as one UTF-8 string and maps it onto BeautyFilter with fastjson's global
     * parser config and default features.
     */
    public static BeautyFilter parseFilterFile(File file) {
        String filterJson = "";
        InputStream filterInputStream = null;
        try {
            filterInputStream = new FileInputStream(file.toString());
            byte[] filterBuffer = new byte[filterInputStream.available()];
            filterInputStream.read(filterBuffer);
            filterJson = new String(filterBuffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (filterInputStream != null) {
                try {
                    filterInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        BeautyFilter beautyFilter = (BeautyFilter) JSON.parseObject(filterJson, BeautyFilter.class,
                ParserConfig.global, JSON.DEFAULT_PARSER_FEATURE, new Feature[0]);
        beautyFilter.toString();
        return beautyFilter;
    }

    /**
     * Load sticker resources data.return ArrayList<Material>, <thumbnail，url>.
     */

    public static ArrayList loadStickers() {

        try {
            final String stickerRootPath;
            PackageInfo packageInfo = AppGlobals.appContext
                    .getPackageManager()
                    .getPackageInfo(AppGlobals.appContext.getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            stickerRootPath = AppGlobals.appContext.getCacheDir() + "/LocalResource-"
                    + String.valueOf(versionCode) + "/sticker";

            File rootPath = new File(stickerRootPath);
            Log.d("sticker", stickerRootPath);
            ArrayList<VCProto$Material> lst = new ArrayList<VCProto$Material>();


            // Unlike in loadFilters, every group is added here, even one with no png or thumbnail,
            // and the result is not reordered by the config.
            for (File groupFolder : rootPath.listFiles()) {
                File[] stickerImages = groupFolder.listFiles();
                VCProto$Material material = new VCProto$Material();
                material.description = groupFolder.getName();
                for (File f : stickerImages
                     ) {
                    if (f.getName().endsWith(".png")) {
                        material.url = f.getAbsolutePath().toString();
                    } else if (f.getName().endsWith("sticker") || f.isDirectory()) {
                        material.thumbnail = f.getAbsolutePath().toString();
                    }
                }

                lst.add(material);
            }
            //loading custom stickers.
            ArrayList<VCProto$Material> lstExternalStickers = loadLocalStickers();
            // External stickers go after the cached ones. A null here means that external folder
            // does not exist.
            if (lstExternalStickers != null) {
                lst.addAll(lstExternalStickers);
            }
            return lst;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when <externalFilesDir>/LbeCameraTest/sticker does not exist, and an empty list
     * when it exists but cannot be listed.
     */
    public static ArrayList<VCProto$Material> loadLocalStickers() {
        File externalLocalStickerFile = new File(MiApp.instance
                .getExternalFilesDir(null),
                "/LbeCameraTest/sticker");
        ArrayList<VCProto$Material> lstExternalStickers = null;
        if (externalLocalStickerFile.exists()) {
            String localExternalPath = externalLocalStickerFile
                    .getAbsolutePath();
            String[] stickerNames = externalLocalStickerFile.list();
            lstExternalStickers = new ArrayList<VCProto$Material>();

            if (stickerNames != null) {
                for (String sticker : stickerNames) {
                    // For an entry cat, url is .../sticker/cat/thumbnail.png and thumbnail is the
                    // .../sticker/cat folder itself.
                    String stickerPath = localExternalPath + "/" + sticker
                            + "/" + "thumbnail.png";
                    String externalPath = localExternalPath + "/" + sticker;
                    VCProto$Material external = new VCProto$Material();
                    external.thumbnail = externalPath;
                    external.url = stickerPath;
                    external.description = sticker;//sticker name.
                    lstExternalStickers.add(external);
                }

            }
        }
        return lstExternalStickers;
    }

    /**
     * Moves materials whose description matches a key to the front in key order, with the others
     * keeping their old order behind them. Keys are walked last to first, and each match is
     * inserted at index 0 of lstTemp. For example, keys [A, B] with list [C, B, A] give lstTemp
     * [B], then [A, B], and the final list is [A, B, C]. A repeated key matches nothing the second
     * time, and items sharing one key end up reversed.
     */
    public static void sortMaterialsByKeys(List lstKeys, ArrayList<VCProto$Material> lst) {
        if (lst == null || lst.size() <= 0)
            return;
        ArrayList<VCProto$Material> lstTemp = new ArrayList<VCProto$Material>();
        int size = lstKeys.size();
        for (int i = size - 1; i >= 0; i--) {
            for (Iterator<VCProto$Material> it = lst.iterator(); it.hasNext(); ) {
                VCProto$Material material = it.next();
                if (TextUtils.equals((CharSequence) lstKeys.get(i), material.description)) {
                    it.remove();
                    lstTemp.add(0, material);
                }
            }
        }
        lst.addAll(0, lstTemp);

    }

    /**
     * Uses the same ordering as sortMaterialsByKeys. Filters without a material can never match,
     * so they stay in the unmatched tail.
     */
    public static void sortFiltersByKeys(List lstKeys, ArrayList<BeautyFilter> lst) {
        if (lst.size() <= 0)
            return;
        ArrayList<BeautyFilter> lstTemp = new ArrayList<BeautyFilter>();
        int size = lstKeys.size();
        for (int i = size - 1; i >= 0; i--) {
            for (Iterator<BeautyFilter> it = lst.iterator(); it.hasNext(); ) {
                BeautyFilter filter = it.next();
                // a filter's key is the description of its material (the group folder name)
                if (filter.material != null
                        && TextUtils.equals((CharSequence) lstKeys.get(i), filter.material.description)) {
                    it.remove();
                    lstTemp.add(0, filter);
                }
            }
        }

        lst.addAll(0, lstTemp);

    }

}
