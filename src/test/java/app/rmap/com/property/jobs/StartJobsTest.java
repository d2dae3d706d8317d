package app.rmap.com.property.jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.rmap.com.property.AppRun;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.login.LoginActivity;
import app.rmap.com.property.mvp.view.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J1-J3: first launch, auto-login at start, logging in from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        AppRun.start();
    }

    @Test
    public void logInFromTheServicesTab() {
        AppRun.launch(MainActivity.class);
        AppRun.tap("rb_two");
        assertTrue(AppRun.top() instanceof LoginActivity);
        AppRun.type("m_et_username", "13800000001");
        AppRun.type("m_et_password", "wrong");
        AppRun.tap("m_tv_login");
        AppRun.until(() -> "密码错误".equals(AppRun.dialogText()));

        AppRun.type("m_et_password", "123456");
        AppRun.tap("m_tv_login");
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
        assertTrue(SessionHelper.getInstance().isLogin());
        assertEquals("阳光花园", SessionHelper.getInstance().getProjectName());
    }
}
