package app.rmap.com.property.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the picture picker. The result comes back to the activity's onActivityResult with request
 * code PictureConfig.CHOOSE_REQUEST (188) and is read with PictureSelector.obtainMultipleResult.
 */
public class ImageSelectConfigUtil {

    private ImageSelectConfigUtil() {
    }

    /**
     * Picks images up to maxNum in total: selectedNum are already chosen, so only the remaining
     * slots can be filled.
     */
    public static void openPictureMultiple(int maxNum, int selectedNum, Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum - selectedNum)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Picks one image, e.g. an avatar.
     */
    public static void openPictureSingle(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
