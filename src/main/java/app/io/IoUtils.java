/*
 * Copies bundled Android assets onto the file system. copyAssetsRecursively walks an asset path,
 * creating target directories and recursing into each listed child, and hands each leaf to
 * copyAssetFile, which streams one asset to its target. Existing targets are never overwritten, so
 * a repeated copy skips files already in place. IOExceptions are printed and swallowed, so callers
 * get no signal that a copy failed.
 */
package app.io;

import app.AppGlobals;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class IoUtils {

    public static void closeQuietly(Closeable io) {
        try {
            if (io != null) {
                io.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void copyAssetsRecursively(String assetPath, String targetPath) {
        try {
            // Names ending in .sticker or .filter, or containing .png anywhere, are copied as
            // single files without listing them; for example, a/b.png.tmp is treated as a file.
            if (assetPath.endsWith(".sticker") || assetPath.endsWith(".filter") || assetPath.contains(".png")) {
                copyAssetFile(assetPath, targetPath);
                return;
            }

            // AssetManager.list returns an empty array for a file path, and the else branch relies
            // on that to treat the path as a file.
            String[] paths = AppGlobals.appContext.getAssets().list(assetPath);

            if (paths.length > 0) { // directory
                File dir = new File(targetPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                for (String path : paths) {
                    copyAssetsRecursively(assetPath + "/" + path, targetPath + "/" + path);
                }
            } else { // file
                copyAssetFile(assetPath, targetPath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void copyAssetFile(String assetPath, String targetPath) {
        File targetFile = new File(targetPath);
        // Returns early when the target exists, even if the target is a directory or a stale file.
        if (targetFile.exists()) {
            return;
        }

        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = AppGlobals.appContext.getResources().getAssets().open(assetPath);
            File outFile = new File(targetPath);
            // if file's parent path doesn't exist, then create it.
            if (!outFile.getParentFile().exists()) {
                outFile.getParentFile().mkdirs();
            }
            out = new FileOutputStream(outFile);
            // Copies in 512-byte chunks. read returns -1 at end of stream, which ends the loop.
            byte[] buffer = new byte[512];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            // These closes cover the normal path. The finally block closes both streams again to
            // cover the error path, and closing an already closed stream has no effect.
            out.flush();
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A part copy would be taken as done by the exists check above, so it is removed.
            targetFile.delete();
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }
}
