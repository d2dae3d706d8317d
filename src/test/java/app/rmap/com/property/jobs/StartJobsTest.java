package app.rmap.com.property.jobs;

import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import app.rmap.com.property.AppRun;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.login.LoginActivity;
import app.rmap.com.property.mvp.login.ProtocolActivity;
import app.rmap.com.property.mvp.view.FirstStartActivity;
import app.rmap.com.property.mvp.view.MainActivity;
import app.rmap.com.property.mvp.view.OpenPageActivity;
import app.rmap.com.property.utils.SharedPrefsWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J1-J3: first launch, auto-login at start, logging in from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        AppRun.start();
    }

    /** J1: agreement (its link opens the text), permissions, the four-page guide, then Main; asked only once. */
    @Test
    public void firstLaunchShowsAgreementAndGuideThenMain() {
        AppRun.launch(OpenPageActivity.class);
        // Back does not answer the agreement; only its buttons do
        ShadowDialog.getLatestDialog().onBackPressed();
        AppRun.idle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView body = (TextView) AppRun.find("m_dialog_com_body");
        Spanned text = (Spanned) body.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(body);
        AppRun.follow();
        assertTrue(AppRun.top() instanceof ProtocolActivity);
        assertTrue(((TextView) AppRun.find("m_protocol")).getText().toString().contains("隐私权政策"));
        AppRun.tap("header_layout_leftview_container");
        assertTrue(AppRun.top() instanceof OpenPageActivity);

        AppRun.tap("m_dialog_com_double_ok");
        AppRun.until(() -> AppRun.top() instanceof FirstStartActivity);
        ViewPager pager = (ViewPager) AppRun.find("viewPager");
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
            AppRun.idle(100);
        }
        assertTrue(((RadioButton) AppRun.find("rb_middle_four")).isChecked());
        assertEquals(View.GONE, AppRun.find("m_radiogroup").getVisibility());
        AppRun.tap("button");
        assertTrue(AppRun.top() instanceof MainActivity);
        assertFalse(SessionHelper.getInstance().isLogin());
        assertTrue(SharedPrefsWrapper.getInstance().getDefaultSharedInstance().getBoolean("50"));

        // the next start asks nothing and shows no guide
        AppRun.start();
        AppRun.launch(OpenPageActivity.class);
        assertNull(AppRun.dialogText());
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
    }

    /** J1: Cancel on the agreement quits without storing consent. */
    @Test
    public void cancellingTheAgreementQuits() {
        AppRun.launch(OpenPageActivity.class);
        AppRun.tap("m_dialog_com_double_canel");
        assertNull(AppRun.top());
        assertFalse(SharedPrefsWrapper.getInstance().getDefaultSharedInstance().getBoolean("50"));
    }

    /** J2: a saved login logs in at the next start: profile and customer-service list, then Main. */
    @Test
    public void nextStartLogsInWithTheSavedLogin() throws Exception {
        AppRun.throughGuideToMain();
        logIn("13800000001", "123456");

        AppRun.start();
        assertFalse(SessionHelper.getInstance().isLogin());
        AppRun.launch(OpenPageActivity.class);
        AppRun.until(() -> AppRun.top() instanceof MainActivity && SessionHelper.getInstance().isLogin());
        assertEquals("3号楼2单元101", SessionHelper.getInstance().getHouseName());
        assertEquals("张明", SessionHelper.getInstance().getEmpName());
        AppRun.until(() -> serviceUsers().size() == 1);
    }

    /** J3: wrong password shows the server's message; the remember ticks fill the form next time. */
    @Test
    public void logInFromTheServicesTabAndRememberTheLogin() {
        AppRun.launch(MainActivity.class);
        AppRun.tap("rb_two");
        assertTrue(AppRun.top() instanceof LoginActivity);
        AppRun.type("m_et_username", "13800000001");
        AppRun.type("m_et_password", "wrong");
        AppRun.tap("m_user");
        AppRun.tap("m_pwd");
        AppRun.tapAfterPause("m_tv_login");
        AppRun.until(() -> "密码错误".equals(AppRun.dialogText()));
        assertEquals("", AppRun.text("m_et_password"));
        // a refused password is not kept for the next start's login
        assertEquals("", SharedPrefsWrapper.getInstance().getDefaultSharedInstance().getString("3"));

        AppRun.type("m_et_password", "123456");
        AppRun.tapAfterPause("m_tv_login");
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
        assertTrue(SessionHelper.getInstance().isLogin());
        assertEquals("阳光花园", SessionHelper.getInstance().getProjectName());

        // next run: both remembered; untick the password
        AppRun.start();
        AppRun.launch(MainActivity.class);
        AppRun.tap("rb_three");
        assertTrue(AppRun.top() instanceof LoginActivity);
        assertEquals("13800000001", AppRun.text("m_et_username"));
        assertEquals("123456", AppRun.text("m_et_password"));
        AppRun.tap("m_pwd");
        AppRun.tapAfterPause("m_tv_login");
        AppRun.until(() -> AppRun.top() instanceof MainActivity && SessionHelper.getInstance().isLogin());

        // next run: only the name is filled in
        AppRun.start();
        AppRun.launch(MainActivity.class);
        AppRun.tap("rb_two");
        assertEquals("13800000001", AppRun.text("m_et_username"));
        assertEquals("", AppRun.text("m_et_password"));
        assertTrue(((CheckBox) AppRun.find("m_user")).isChecked());
        assertFalse(((CheckBox) AppRun.find("m_pwd")).isChecked());
    }

    /** J3: an empty field is named before anything is sent. */
    @Test
    public void emptyLoginFieldsShowAHint() {
        AppRun.launch(MainActivity.class);
        AppRun.tap("rb_two");
        AppRun.tapAfterPause("m_tv_login");
        assertEquals("请输入账号", AppRun.dialogText());
        AppRun.type("m_et_username", "13800000001");
        AppRun.tapAfterPause("m_tv_login");
        assertEquals("请输入密码", AppRun.dialogText());
        assertTrue(AppRun.top() instanceof LoginActivity);
        assertFalse(SessionHelper.getInstance().isLogin());
    }

    // ------------------------------------------------------------------ steps

    /** From Main, logged out: the Services tab opens Login. */
    private static void logIn(String phone, String password) {
        AppRun.tap("rb_two");
        AppRun.signIn(phone, password);
    }

    /** The session's customer-service list (nothing in the app reads it back). */
    private static List<?> serviceUsers() {
        try {
            Field f = SessionHelper.class.getDeclaredField("serviceUsersList");
            f.setAccessible(true);
            return (List<?>) f.get(SessionHelper.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
