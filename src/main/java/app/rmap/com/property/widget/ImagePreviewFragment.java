package app.rmap.com.property.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片预览
 * One page of PlayPhotoActivity: shows a single image, fitted to the screen. path is a local file
 * path or an http url; type is the "type" extra of PlayPhotoActivity (1 for images already on the
 * server, 0 for picked ones, which may still hold urls of a draft's stored images). Glide
 * resolves both kinds of path from the string itself, so the type is only kept in the arguments.
 */
public class ImagePreviewFragment extends Fragment {
    private static final String ARG_PATH = "path";
    private static final String ARG_TYPE = "type";

    private String path;

    public ImagePreviewFragment() {
    }

    public static ImagePreviewFragment getInstance(String path, int type) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            path = getArguments().getString(ARG_PATH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(this).load(path).into(imageView);
        return imageView;
    }
}
