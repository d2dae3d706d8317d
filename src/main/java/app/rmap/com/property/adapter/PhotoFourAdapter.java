package app.rmap.com.property.adapter;

import android.content.Context;

import app.rmap.com.property.R;

/**
 * Grid of picked or uploaded images (local paths or urls), four to a row; otherwise as PhotoAdapter.
 */
public class PhotoFourAdapter extends PhotoAdapter {

    public PhotoFourAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemLayout() {
        return R.layout.item_lv_photofour;
    }
}
