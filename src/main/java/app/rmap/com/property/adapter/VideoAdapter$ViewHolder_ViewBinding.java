/*
 * Wires the two image views of a video list row into a VideoAdapter.ViewHolder when
 * ButterKnife.bind runs in the holder's constructor, and unbind later releases them.
 */
package app.rmap.com.property.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoAdapter.ViewHolder target;

    @UiThread
    public VideoAdapter$ViewHolder_ViewBinding(VideoAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the row layout lacks that id or
        // holds a different view type there.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.m_image, "field 'mImageView'", ImageView.class);
        target.mHintView = Utils.findRequiredViewAsType(source, R.id.m_hint, "field 'mHintView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoAdapter.ViewHolder target = this.target;
        // Clearing target first makes unbind one-shot, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mHintView = null;
    }
}
