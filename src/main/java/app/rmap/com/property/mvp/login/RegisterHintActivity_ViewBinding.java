/*
 * Wires the four views of RegisterHintActivity by looking each one up by ID in a root view, and
 * clears them again in unbind.
 */
package app.rmap.com.property.mvp.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterHintActivity_ViewBinding implements Unbinder {
    private RegisterHintActivity target;

    @UiThread
    public RegisterHintActivity_ViewBinding(RegisterHintActivity target) {
        // With no root view given, lookups run from the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterHintActivity_ViewBinding(RegisterHintActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CoordinatorLayout.class);
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.m_tv_save, "field 'mTvSave'", TextView.class);
        target.mLlSave = Utils.findRequiredViewAsType(source, R.id.m_ll_save, "field 'mLlSave'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterHintActivity target = this.target;
        // A second unbind throws, because target is set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.parent = null;
        target.mTvSave = null;
        target.mLlSave = null;
    }
}
