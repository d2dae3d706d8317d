package app.rmap.com.property.utils;

import app.rmap.com.property.R;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options for avatars: the default header icon shows while loading and when the load fails.
 */
public class ImageUtil {

    private ImageUtil() {
    }

    /**
     * Placeholder and error image only. Callers make the bitmap round themselves.
     */
    public static RequestOptions getOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.icon_header)
                .error(R.drawable.icon_header);
    }

    /**
     * Same images, and the result is cropped to a circle, so it can go straight into an ImageView.
     */
    public static RequestOptions getUserOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.icon_header)
                .error(R.drawable.icon_header)
                .circleCrop();
    }
}
