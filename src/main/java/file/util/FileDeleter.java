/*
 * Static file helpers built around toFile, which maps a blank path to null so the path-taking
 * methods treat it as nothing to act on. Copying validates both paths, prepares the target's
 * parent directory and hands the byte transfer to StreamCopier. FileCallback lets a copy report a
 * target that already exists. The class also holds directory deletion and string hashing helpers.
 */
package file.util;

import com.lanreto.livechat.utility.LogMessages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileDeleter {
    static {
        System.getProperty("line.separator");
    }

    /**
     * Returns true when the copy succeeded, and also when the target already existed; in that case
     * nothing is written and the callback, if any, is told. It returns false for a blank path,
     * identical paths, a missing or non-file source, a parent that cannot be made a directory, or
     * a failed copy.
     */
    public static boolean copyFile(final String sourcePath, final String targetPath, final FileCallback fileCallback) {
        final File file = toFile(sourcePath);
        final File file2 = toFile(targetPath);
        boolean b = false;
        if (file != null && file2 != null && !file.equals(file2) && file.exists() && file.isFile()) {
            if (file2.exists()) {
                if (fileCallback != null) {
                    fileCallback.onTargetExists();
                }
            }
            else {
                final File parentFile = file2.getParentFile();
                // A target with no parent path, such as a bare relative name, or a parent that
                // exists as a plain file, ends the copy with false.
                if (parentFile == null || !(parentFile.exists() ? parentFile.isDirectory() : parentFile.mkdirs())) {
                    return b;
                }
                try {
                    if (!StreamCopier.copyToFile(file2, new FileInputStream(file))) {
                        return b;
                    }
                }
                catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                    return b;
                }
            }
            b = true;
        }
        return b;
    }

    public static void ensureDirectory(final String directoryPath) {
        final File file = toFile(directoryPath);
        if (file != null) {
            if (file.exists()) {
                file.isDirectory();
            }
            else {
                file.mkdirs();
            }
        }
    }

    /**
     * Returns true for a path that does not exist and false for a plain file. Otherwise it deletes
     * files and subdirectories depth first and stops at the first failure, which can leave the
     * tree partly deleted. It deletes the directory itself last.
     */
    public static boolean deleteRecursively(final File directory) {
        if (!directory.exists()) {
            return true;
        }
        if (!directory.isDirectory()) {
            return false;
        }
        final File[] files = directory.listFiles();
        if (files != null && files.length != 0) {
            for (final File child : files) {
                if (child.isFile()) {
                    if (!child.delete()) {
                        return false;
                    }
                }
                else if (child.isDirectory() && !deleteRecursively(child)) {
                    return false;
                }
            }
        }
        return directory.delete();
    }

    // Returns null for a null or blank path.
    public static File toFile(final String path) {
        boolean b = true;
        if (path != null) {
            final int length = path.length();
            for (int index = 0; index < length; ++index) {
                if (!Character.isWhitespace(path.charAt(index))) {
                    b = false;
                    break;
                }
            }
        }
        if (b) {
            return null;
        }
        return new File(path);
    }

    public static boolean fileExists(final String path) {
        final File file = toFile(path);
        return file != null && file.exists();
    }

    public static String md5(final String text) {
        try {
            final byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            String result = "";
            for (final byte value : digest) {
                // The string is encoded in the platform default charset. Masking with 0xFF maps
                // negative bytes to 0 to 255, and a leading zero pads one-digit values, so byte
                // 0x0A becomes "0a" and the result is 32 lowercase characters.
                String hex = Integer.toHexString(value & 0xFF);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                result = result + hex;
            }
            return result;
        }
        catch (NoSuchAlgorithmException ex) {
            LogMessages.log(ex);
            // When MD5 is unavailable, the input text is returned unchanged in place of a hash.
            return text;
        }
    }

    public interface FileCallback {
        void onTargetExists();
    }

    /** The last segment of a path or URL, e.g. "b.png" for "http://a/b.png". */
    public static String getFileName(final String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
