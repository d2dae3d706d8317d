/*
 * Creates one center-cropped ImageView per holder in createView, and in UpdateUI has Glide load
 * that BannerBean's image string into it.
 */
package app.rmap.com.property.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.rmap.com.property.mvp.main.BannerBean;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * Banner page of the main tabs, showing the image url of one BannerBean.
 */
public class LocalUrlImageHolderView implements Holder<BannerBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        // Depends on createView having run first, because imageView is only assigned there. A null
        // data item would throw at getImage.
        Glide.with(context).load(data.getImage()).into(imageView);
    }
}
