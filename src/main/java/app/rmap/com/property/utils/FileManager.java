/*
 * Measures and empties the app's cache directories. getTotalCacheSize and clearAllCache each
 * handle the internal cache dir and, only while external storage is mounted, the external one.
 * They walk the directories with the recursive getFolderSize and deleteDir, and getFormatSize
 * turns the byte total into a display string. No state is kept between calls.
 */
package app.rmap.com.property.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache: the internal cache dir and, when storage is mounted, the
 * external cache dir.
 */
public class FileManager {

    private FileManager() {
    }

    /**
     * Total cache size formatted for display, e.g. "0K", "12.34KB", "1.50MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // Without mounted storage the external cache dir is skipped, so the total then counts
        // internal files only.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes everything below dir. The cache dirs themselves are kept, only their content goes.
     */
    private static void deleteDir(File dir) {
        // getExternalCacheDir can return null, and this check makes that case a no-op.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children go first because File.delete fails on a non-empty directory, so each
                // subdirectory is emptied before its own delete; a failed delete is ignored and
                // the loop goes on.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return size;
        }
        File[] fileList = file.listFiles();
        // listFiles gives null for a plain file or on an I/O error, so such an entry adds 0 bytes;
        // files are measured only through their parent's loop.
        if (fileList == null) {
            return size;
        }
        for (File child : fileList) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Under 1024 bytes the result is "0K". Example: 1536 bytes gives 1.5 KB, shown as
        // "1.50KB"; 5242880 bytes gives 5 MB, shown as "5.00MB".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
