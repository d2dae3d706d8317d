// Stand-in for the waveview library: the folder for recorded audio on external storage, and file deletion.
package com.shuyu.waveview;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /** The audio folder, ending with a separator; callers create it when missing. */
    public static String getAppPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "waveview" + File.separator;
    }

    public static void deleteFile(String path) {
        if (path != null && path.length() > 0) {
            File file = new File(path);
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
