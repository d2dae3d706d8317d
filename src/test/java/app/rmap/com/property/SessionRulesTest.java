/*
 * Checks how a login reply fills SessionHelper and how the server's reply envelopes parse through
 * GsonUtil. The first test parses LOGIN, hands its content to setLoginInfo, and checks which house
 * and project the session settles on and what clear keeps. The second test covers a resident with
 * no house. The third reads the three envelope shapes: a bare one, one whose content is a list,
 * and one whose content is a single object.
 */
package app.rmap.com.property;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.LoginModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;
import app.rmap.com.property.utils.SharedPrefsWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What the session derives from a login reply, and how the replies' envelopes read. */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {

    /**
     * A successful login reply whose two houses lie in different projects, so the tests can tell
     * the reply's projectId apart from the chosen house's project_id.
     */
    private static final String LOGIN = "{\"success\":true,\"message\":\"\",\"content\":{\"userId\":\"7\","
            + "\"projectId\":\"1\",\"projectName\":\"阳光花园\",\"projectCity\":\"北京\",\"isVerifyHouse\":\"1\","
            + "\"houseMethods\":[\"0120\",\"0122\"],\"shopToken\":\"t7\",\"houses\":["
            + "{\"id\":\"11\",\"building\":\"3号楼\",\"unit\":\"2单元\",\"number\":\"101\",\"project_id\":\"1\",\"project_name\":\"阳光花园\"},"
            + "{\"id\":\"12\",\"building\":\"5号楼\",\"unit\":\"1单元\",\"number\":\"202\",\"project_id\":\"2\",\"project_name\":\"绿城\"}]}}";

    @Before
    public void setUp() {
        // AppRun.start runs before each test, so SessionHelper and SharedPrefsWrapper are used
        // only once the app is set up.
        AppRun.start();
    }

    @Test
    public void loginReplyFillsTheSessionAndLogoutKeepsTheProject() {
        // Must be saved before setLoginInfo runs, for house 12 to win over 11, the first house in
        // the reply.
        SharedPrefsWrapper.getInstance().setString("4", "12");
        ResponseObjectBean<LoginModelBean> reply = GsonUtil.fromJsonObject(LOGIN, LoginModelBean.class);
        SessionHelper session = SessionHelper.getInstance();
        session.setLoginInfo(reply.getContent());

        assertTrue(session.isLogin());
        assertTrue(session.isHaveHouse());
        assertTrue(session.isVerifyHouse());
        assertEquals(Arrays.asList("0120", "0122"), session.getHouseMethods());
        assertEquals("t7", session.getShopToken());
        // the house saved under "4" is restored, and with it its project
        assertEquals("12", session.getHouseId());
        // The house name joins building, unit and number: 5号楼 + 1单元 + 202.
        assertEquals("5号楼1单元202", session.getHouseName());
        // The project follows the restored house's project_id, 2, not the reply's projectId, 1.
        assertEquals("2", session.getProjectId());

        // clear drops the login, the house, the house methods and the shop token, but keeps the
        // project id, 2 here.
        session.clear();
        assertFalse(session.isLogin());
        assertFalse(session.isHaveHouse());
        assertTrue(session.getHouseMethods().isEmpty());
        assertEquals("", session.getShopToken());
        assertEquals("2", session.getProjectId());
    }

    @Test
    public void aResidentWithoutHouseKeepsTheRepliedProject() {
        SessionHelper session = SessionHelper.getInstance();
        // No houses and no isVerifyHouse field: the session is logged in without a house or a
        // pending verification, its house id is empty, and the project name comes from the reply.
        session.setLoginInfo(GsonUtil.fromJsonObject("{\"success\":true,\"content\":{\"userId\":\"8\","
                + "\"projectId\":\"1\",\"projectName\":\"阳光花园\",\"houses\":[]}}", LoginModelBean.class).getContent());
        assertTrue(session.isLogin());
        assertFalse(session.isHaveHouse());
        assertFalse(session.isVerifyHouse());
        assertEquals("", session.getHouseId());
        assertEquals("阳光花园", session.getProjectName());
    }

    @Test
    public void envelopesReadSuccessMessageAndContent() {
        // A bare ResponseBean carries only success and message, which is all a refused request
        // sends.
        ResponseBean refused = GsonUtil.fromJson("{\"success\":false,\"message\":\"密码错误\"}", ResponseBean.class);
        assertFalse(refused.isSuccess());
        assertEquals("密码错误", refused.getMessage());

        // fromJsonArray reads content as a list of the given type, and the nested projects list
        // inside each element is parsed as well.
        ResponseArrayBean<RegisterProjectModelBean> list = GsonUtil.fromJsonArray("{\"success\":true,\"message\":\"ok\","
                + "\"content\":[{\"district_code\":\"北京\",\"projects\":[{\"id\":\"1\",\"name\":\"阳光花园\"}]}]}",
                RegisterProjectModelBean.class);
        assertTrue(list.isSuccess());
        assertEquals("ok", list.getMessage());
        assertEquals("阳光花园", list.getContent().get(0).getProjects().get(0).getName());

        // fromJsonObject reads content as a single object of the given type.
        ResponseObjectBean<LoginModelBean> one = GsonUtil.fromJsonObject(LOGIN, LoginModelBean.class);
        assertEquals("7", one.getContent().getUserId());
    }
}
