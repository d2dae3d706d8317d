/*
 * Inflates the fragment_phs layout, keeps references to its name, two contact rows and address
 * views, and makes each of the two phone views open a confirmation dialog in the host activity.
 * onCreateView must run before onActivityCreated, because the click listeners are attached to the
 * views found there. The host must be a PhsActivity, since both listeners cast getActivity() to
 * it. The arguments bundle is read once in onCreate under the param1 and param2 keys.
 */
package app.rmap.com.property.mvp.phs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;

public class PhsFragment extends Fragment {
    TextView mName;

    /**
     * Forwarded to PhsActivity.setShowDialogType on each phone click.
     */
    String type;
    TextView mPhone1;
    TextView mUsername1;
    LinearLayout mInfo1Ll;
    TextView mPhone2;
    TextView mUsername2;
    LinearLayout mInfo2Ll;
    TextView mAddress;
    LinearLayout mAddressLl;
    private View view;

    private String mParam1;
    private String mParam2;

    public PhsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_phs, container, false);
        mName = (TextView) view.findViewById(R.id.name);
        mPhone1 = (TextView) view.findViewById(R.id.phone1);
        mUsername1 = (TextView) view.findViewById(R.id.username1);
        mInfo1Ll = (LinearLayout) view.findViewById(R.id.info1_ll);
        mPhone2 = (TextView) view.findViewById(R.id.phone2);
        mUsername2 = (TextView) view.findViewById(R.id.username2);
        mInfo2Ll = (LinearLayout) view.findViewById(R.id.info2_ll);
        mAddress = (TextView) view.findViewById(R.id.address);
        mAddressLl = (LinearLayout) view.findViewById(R.id.address_ll);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Position 1 or 2 tells the host which phone row was tapped. The dialog is shown first and
        // the type is set right after, both on the same activity.
        mPhone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PhsActivity) getActivity()).showComFragmentDialog(false, "是否拨打电话？", 1);
                ((PhsActivity) getActivity()).setShowDialogType(type);
            }
        });
        mPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PhsActivity) getActivity()).showComFragmentDialog(false, "是否拨打电话？", 2);
                ((PhsActivity) getActivity()).setShowDialogType(type);
            }
        });
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public void onClickComFgmtDialog(int position) {
    }
}
