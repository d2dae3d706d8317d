package app.rmap.com.property.mvp.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.rmap.com.property.R;

/**
 * The third page of the first-run guide (FirstStartActivity). The page's picture is in its
 * layout.
 */
public class FirstStartThreeFragment extends Fragment {

    public FirstStartThreeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_firststart_three, container, false);
    }
}
