/*
 * Binds the RegisterHouseActivity form views (toolbar, choice rows, owner and card fields, account
 * and code fields, save and avatar) by looking each one up by ID in a root view, and clears them
 * all in unbind. Every field is assigned directly, so each must be reachable from this package.
 */
package app.rmap.com.property.mvp.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterHouseActivity_ViewBinding implements Unbinder {
    private RegisterHouseActivity target;

    @UiThread
    public RegisterHouseActivity_ViewBinding(RegisterHouseActivity target) {
        // Lookups start at the activity window's decor view, which works only once the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterHouseActivity_ViewBinding(RegisterHouseActivity target, View source) {
        this.target = target;

        // The description string names the field in the error ButterKnife raises when a required
        // view is missing or has the wrong type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
        target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
        // City, project, building, number and card type each bind a trio: a TextView for the
        // value, an ImageView and the LinearLayout row that holds them.
        target.mCity = Utils.findRequiredViewAsType(source, R.id.m_city, "field 'mCity'", TextView.class);
        target.mIvCity = Utils.findRequiredViewAsType(source, R.id.m_iv_city, "field 'mIvCity'", ImageView.class);
        target.mLlCity = Utils.findRequiredViewAsType(source, R.id.m_ll_city, "field 'mLlCity'", LinearLayout.class);
        target.mProject = Utils.findRequiredViewAsType(source, R.id.m_project, "field 'mProject'", TextView.class);
        target.mIvProject = Utils.findRequiredViewAsType(source, R.id.m_iv_project, "field 'mIvProject'", ImageView.class);
        target.mLlProject = Utils.findRequiredViewAsType(source, R.id.m_ll_project, "field 'mLlProject'", LinearLayout.class);
        target.mBuilding = Utils.findRequiredViewAsType(source, R.id.m_building, "field 'mBuilding'", TextView.class);
        target.mIvBuilding = Utils.findRequiredViewAsType(source, R.id.m_iv_building, "field 'mIvBuilding'", ImageView.class);
        target.mLlBuilding = Utils.findRequiredViewAsType(source, R.id.m_ll_building, "field 'mLlBuilding'", LinearLayout.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.m_number, "field 'mNumber'", TextView.class);
        target.mIvNumber = Utils.findRequiredViewAsType(source, R.id.m_iv_number, "field 'mIvNumber'", ImageView.class);
        target.mLlNumber = Utils.findRequiredViewAsType(source, R.id.m_ll_number, "field 'mLlNumber'", LinearLayout.class);
        // Owner and card number are EditText fields, while card type is shown in a TextView.
        target.mEtOwner = Utils.findRequiredViewAsType(source, R.id.m_et_owner, "field 'mEtOwner'", EditText.class);
        target.mCardtype = Utils.findRequiredViewAsType(source, R.id.m_cardtype, "field 'mCardtype'", TextView.class);
        target.mIvCardtype = Utils.findRequiredViewAsType(source, R.id.m_iv_cardtype, "field 'mIvCardtype'", ImageView.class);
        target.mLlCardtype = Utils.findRequiredViewAsType(source, R.id.m_ll_cardtype, "field 'mLlCardtype'", LinearLayout.class);
        target.mCardnumber = Utils.findRequiredViewAsType(source, R.id.m_cardnumber, "field 'mCardnumber'", EditText.class);
        target.mLlCardnumber = Utils.findRequiredViewAsType(source, R.id.m_ll_cardnumber, "field 'mLlCardnumber'", LinearLayout.class);
        // Username, phone and code are typed in EditText fields; send-code is a TextView.
        target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.m_et_username, "field 'mEtUsername'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.m_et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.m_et_code, "field 'mEtCode'", EditText.class);
        target.mSendCode = Utils.findRequiredViewAsType(source, R.id.m_send_code, "field 'mSendCode'", TextView.class);
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.m_tv_save, "field 'mTvSave'", TextView.class);
        // The upload avatar view is an ImageView bound like the other views.
        target.mUploadAvatar = Utils.findRequiredViewAsType(source, R.id.upload_avatar, "field 'mUploadAvatar'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterHouseActivity target = this.target;
        // Calling unbind a second time throws, since target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is set back to null here, so the activity no longer
        // holds these views after unbind.
        target.mToolbar = null;
        target.mParent = null;
        target.mCity = null;
        target.mIvCity = null;
        target.mLlCity = null;
        target.mProject = null;
        target.mIvProject = null;
        target.mLlProject = null;
        target.mBuilding = null;
        target.mIvBuilding = null;
        target.mLlBuilding = null;
        target.mNumber = null;
        target.mIvNumber = null;
        target.mLlNumber = null;
        target.mEtOwner = null;
        target.mCardtype = null;
        target.mIvCardtype = null;
        target.mLlCardtype = null;
        target.mCardnumber = null;
        target.mLlCardnumber = null;
        target.mEtUsername = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mSendCode = null;
        target.mTvSave = null;
        target.mUploadAvatar = null;
    }
}
