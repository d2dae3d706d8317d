/*
 * Drives account journeys end to end through the UI under Robolectric. Each test starts the app
 * and its ApiServer through AppRun.start, moves between screens by tapping and typing view ids,
 * and then checks both what is shown and the rows the server stored. The private steps build on
 * one another: toLoginFromMain reaches Login from a first start, pickHouse and fillHouseForm fill
 * the house forms through pick and findRadio, smsCode reads back the code the SMS library logged,
 * and field and pending read state the screens do not show. until waits where the result depends
 * on a server reply; assertEquals checks at once where the screen refuses on its own.
 */
package app.rmap.com.property.jobs;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.rmap.com.property.AppRun;
import app.rmap.com.property.R;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.login.LoginActivity;
import app.rmap.com.property.mvp.login.PasswordActivity;
import app.rmap.com.property.mvp.login.ProtocolActivity;
import app.rmap.com.property.mvp.login.RegisterActivity;
import app.rmap.com.property.mvp.login.RegisterHintActivity;
import app.rmap.com.property.mvp.login.RegisterHouseActivity;
import app.rmap.com.property.mvp.login.RegisterHouseHintActivity;
import app.rmap.com.property.mvp.user.UserInfoActivity;
import app.rmap.com.property.mvp.view.ForgetPwdActivity;
import app.rmap.com.property.mvp.view.MainActivity;
import app.rmap.com.property.mvp.view.OpenPageActivity;
import app.rmap.com.property.utils.SharedPrefsWrapper;
import cn.smssdk.SMSSDK;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4-J9: register, reset a password, verify a house, change the password, read the agreement, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Set in setUp from the value AppRun.start returns; tests read and change its tables through
     * where, byId, table and insert.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
        // screens of earlier tests are gone with their process; so are their SMS callbacks
        SMSSDK.unregisterAllEventHandler();
    }

    /** J4: phone, SMS code, user name, password twice, agreement -> hint -> Login; the new account logs in. */
    @Test
    public void registerWithAnSmsCodeThenLogIn() {
        // Each test begins logged out on Login, reached from Main's Services tab; see
        // toLoginFromMain.
        toLoginFromMain();
        AppRun.tapAfterPause("m_tv_register");
        assertTrue(AppRun.top() instanceof RegisterActivity);
        AppRun.type("m_et_phone", "13900000009");
        // Sending the code makes the SMS library log it, and smsCode then reads it back for this
        // phone.
        AppRun.tapAfterPause("m_send_code");
        AppRun.type("m_et_code", smsCode("13900000009"));
        AppRun.type("m_et_username", "wangfang");
        AppRun.type("m_et_password", "abc123");
        AppRun.type("m_et_password2", "abc123");
        AppRun.tap("m_agree");
        // Save works only once the agreement is ticked; registrationRefusals checks this.
        AppRun.tapAfterPause("m_tv_save_parent");
        // The hint screen appears only after the server accepts the registration, so the test
        // waits instead of asserting at once.
        AppRun.until(() -> AppRun.top() instanceof RegisterHintActivity);
        // get(0) takes the first account with this phone; its stored name and password are exactly
        // what was typed.
        Map<String, Object> a = server.where("accounts", "phone", "13900000009").get(0);
        assertEquals("wangfang", a.get("username"));
        assertEquals("abc123", a.get("password"));

        // The hint's button leads back to Login, where the new account signs in with the user name
        // it registered.
        AppRun.tapAfterPause("m_ll_save");
        assertTrue(AppRun.top() instanceof LoginActivity);
        AppRun.type("m_et_username", "wangfang");
        AppRun.type("m_et_password", "abc123");
        AppRun.tapAfterPause("m_tv_login");
        AppRun.until(() -> SessionHelper.getInstance().isLogin());
        // The session carries the phone given at registration, and a new account has no house.
        assertEquals("13900000009", SessionHelper.getInstance().getEmpPhone());
        assertFalse(SessionHelper.getInstance().isHaveHouse());
    }

    /**
     * J4 rules: save waits for the agreement; the code must be given and right, the name six long,
     * passwords must match, a phone registers once.
     */
    @Test
    public void registrationRefusals() {
        toLoginFromMain();
        AppRun.tapAfterPause("m_tv_register");
        AppRun.type("m_et_phone", "13800000002");
        AppRun.type("m_et_username", "lihua01");
        AppRun.type("m_et_password", "abc123");
        AppRun.type("m_et_password2", "abc123");
        // Save stays unclickable until the agreement box is checked, whatever the other fields
        // hold.
        assertFalse(AppRun.find("m_tv_save_parent").isClickable());
        AppRun.tap("m_agree");
        assertTrue(AppRun.find("m_tv_save_parent").isClickable());
        AppRun.tapAfterPause("m_tv_save_parent");
        // Without a code the screen refuses before anything is sent, so the dialog is there at
        // once and needs no until.
        assertEquals(AppRun.string(R.string.contact_code), AppRun.dialogText());

        AppRun.tapAfterPause("m_send_code");
        String code = smsCode("13800000002");
        AppRun.type("m_et_code", code);
        // Five characters is one short of the six required; this refusal also comes from the
        // screen itself.
        AppRun.type("m_et_username", "lihua");
        AppRun.tapAfterPause("m_tv_save_parent");
        assertEquals("用户名长度不能少于6位", AppRun.dialogText());
        AppRun.type("m_et_username", "lihua01");
        // Always differs from the real code: if the real code is 0000 the test types 1111,
        // otherwise it types 0000.
        AppRun.type("m_et_code", code.equals("0000") ? "1111" : "0000");
        AppRun.tapAfterPause("m_tv_save_parent");
        // A wrong code is rejected only after verification, so the test waits for the dialog.
        AppRun.until(() -> "验证码错误".equals(AppRun.dialogText()));

        AppRun.type("m_et_code", code);
        // Everything else is valid now, so only the mismatched second password triggers this
        // refusal.
        AppRun.type("m_et_password2", "abc124");
        AppRun.tapAfterPause("m_tv_save_parent");
        assertEquals(AppRun.string(R.string.register_not_same), AppRun.dialogText());

        AppRun.type("m_et_password2", "abc123");
        AppRun.tapAfterPause("m_tv_save_parent");
        // Every field passes, but this phone already belongs to the account the other tests sign
        // in with. The refusal keeps the register screen open and stores no account named lihua01.
        AppRun.until(() -> "该手机号已注册".equals(AppRun.dialogText()));
        assertTrue(AppRun.top() instanceof RegisterActivity);
        assertTrue(server.where("accounts", "username", "lihua01").isEmpty());
    }

    /** J5: pick the house, name the owner and the account, set a new password; a wrong owner is refused. */
    @Test
    public void resetAForgottenPassword() {
        toLoginFromMain();
        // The forgotten-password link on Login opens ForgetPwdActivity.
        AppRun.tapAfterPause("m_tv_forgetpassword");
        assertTrue(AppRun.top() instanceof ForgetPwdActivity);
        pickHouse("101");
        // A wrong owner name is sent and refused, and account 1's password stays 123456.
        AppRun.type("m_et_owner", "李华");
        AppRun.type("m_et_username", "13800000001");
        AppRun.type("m_et_password", "newpass1");
        AppRun.type("m_et_password2", "newpass1");
        AppRun.tapAfterPause("m_tv_save");
        AppRun.until(() -> "房屋或业主信息与账号不符".equals(AppRun.dialogText()));
        assertEquals("123456", server.byId("accounts", 1).get("password"));

        // Only the owner name changes; the rest of the form is kept from the first attempt.
        AppRun.type("m_et_owner", "张明");
        AppRun.tapAfterPause("m_tv_save");
        // Success is shown first, and the screen then returns to Login on its own, which the
        // following wait checks.
        AppRun.until(() -> AppRun.string(R.string.forget_change_password_success).equals(AppRun.dialogText()));
        assertEquals("newpass1", server.byId("accounts", 1).get("password"));
        AppRun.until(() -> AppRun.top() instanceof LoginActivity);

        // The new password now signs in and lands on Main.
        AppRun.type("m_et_username", "13800000001");
        AppRun.type("m_et_password", "newpass1");
        AppRun.tapAfterPause("m_tv_login");
        AppRun.until(() -> AppRun.top() instanceof MainActivity && SessionHelper.getInstance().isLogin());
    }

    /** J5 rule: without a house nothing is sent. */
    @Test
    public void passwordResetNeedsAHouse() {
        toLoginFromMain();
        AppRun.tapAfterPause("m_tv_forgetpassword");
        AppRun.type("m_et_owner", "张明");
        AppRun.type("m_et_username", "13800000001");
        AppRun.type("m_et_password", "newpass1");
        AppRun.type("m_et_password2", "newpass1");
        AppRun.tapAfterPause("m_tv_save");
        // The house check runs before any request is made, so the password on the server is
        // untouched.
        assertEquals(AppRun.string(R.string.house_notnull), AppRun.dialogText());
        assertEquals("123456", server.byId("accounts", 1).get("password"));
    }

    /** J6: a resident without a house verifies one from Main's scan; it is pending until the staff verify it. */
    @Test
    public void verifyAHouseFromTheScanButton() throws IOException {
        toLoginFromMain();
        // Account 2 has no house, so the right header button on Main leads through m_submit to the
        // house verification form.
        AppRun.signIn("13800000002", "123456");
        AppRun.tap("header_layout_rightview_container");
        AppRun.tap("m_submit");
        assertTrue(AppRun.top() instanceof RegisterHouseActivity);
        // Given a room, fillHouseForm also picks the house before saving; the hint screen appears
        // once the server accepts.
        fillHouseForm("102");
        AppRun.until(() -> AppRun.top() instanceof RegisterHouseHintActivity);
        Map<String, Object> res = pending(2);
        // Room 102 in that building is row 2 on the server. The expected value is 2L, not 2,
        // because the map holds a Long and Long.equals rejects an Integer.
        assertEquals(2L, res.get("roomId"));
        assertEquals("张明", res.get("owner"));
        assertEquals("李华", res.get("name"));
        assertEquals("1", res.get("cardType"));
        assertEquals("370602199001011234", res.get("cardNumber"));
        // The face id is the id of the newest files row, the image that fillHouseForm uploaded,
        // compared as a string.
        assertEquals(server.table("files").get(server.table("files").size() - 1).get("id").toString(), res.get("avatarId"));
        AppRun.tapAfterPause("m_tv_save");
        assertTrue(AppRun.top() instanceof MainActivity);

        // logged in again: pending
        logOut();
        // After the logout the Services tab opens Login again for the next sign-in.
        AppRun.tap("rb_two");
        AppRun.signIn("13800000002", "123456");
        // While the request is pending, the session reports a verification in progress but no
        // house.
        assertTrue(SessionHelper.getInstance().isVerifyHouse());
        assertFalse(SessionHelper.getInstance().isHaveHouse());

        // the staff verify it
        synchronized (server) {
            res.put("status", "verified");
        }
        logOut();
        AppRun.tap("rb_two");
        AppRun.signIn("13800000002", "123456");
        assertFalse(SessionHelper.getInstance().isVerifyHouse());
        assertTrue(SessionHelper.getInstance().isHaveHouse());
        // The verified house now belongs to the session, named from its building, unit and room.
        assertEquals("3号楼2单元102", SessionHelper.getInstance().getHouseName());
    }

    /** J6 "update": a pending request is withdrawn and sent again; the form's rules hold. */
    @Test
    public void updateAPendingVerification() throws IOException {
        // Seeds a pending request for account 2 on room 3 before login, so the session starts in
        // the pending state.
        server.insert("residences", ApiServer.map("accountId", 2L, "roomId", 3L, "owner", "李华", "status", "pending"));
        toLoginFromMain();
        AppRun.signIn("13800000002", "123456");
        assertTrue(SessionHelper.getInstance().isVerifyHouse());
        AppRun.tap("header_layout_rightview_container");
        // With a request pending, the scan button asks first, and OK opens the form that replaces
        // the request.
        assertEquals(AppRun.string(R.string.hint_house_request), AppRun.dialogText());
        AppRun.tap("m_dialog_com_double_ok");
        assertTrue(AppRun.top() instanceof RegisterHouseActivity);

        // On an empty form, the first refusal is for the missing project.
        AppRun.tapAfterPause("m_tv_save");
        assertEquals(AppRun.string(R.string.project_notnull), AppRun.dialogText());
        pickHouse("102");
        AppRun.type("m_et_owner", "张明");
        AppRun.type("m_et_username", "李华");
        AppRun.tapAfterPause("m_tv_save");
        // With the house and both names given, the face is the next missing item.
        assertEquals("请上传登记人脸", AppRun.dialogText());

        // null keeps the house picked above and fills in the rest.
        fillHouseForm(null);
        AppRun.until(() -> AppRun.top() instanceof RegisterHouseHintActivity);
        // The account still has one row, so the old request was replaced rather than added to; it
        // now points at room 2 instead of 3.
        assertEquals(1, server.where("residences", "accountId", 2).size());
        assertEquals(2L, pending(2).get("roomId"));
    }

    /** J7: Me -> profile -> change password; then only the new password logs in, the saved one included. */
    @Test
    public void changeThePassword() {
        toLoginFromMain();
        AppRun.signIn("13800000001", "123456");
        toPasswordScreen();
        // The saves below each trigger one local refusal, in this order: empty old password, new
        // password equal to the old, then the two new ones differing.
        AppRun.tapAfterPause("m_userinfo_tv_save");
        assertEquals(AppRun.string(R.string.password_old_notnull), AppRun.dialogText());
        AppRun.type("m_userinfo_et_old", "123456");
        AppRun.type("m_userinfo_et_new1", "123456");
        AppRun.type("m_userinfo_et_new2", "123456");
        AppRun.tapAfterPause("m_userinfo_tv_save");
        assertEquals(AppRun.string(R.string.password_oldandnew_same), AppRun.dialogText());
        AppRun.type("m_userinfo_et_new1", "654321");
        AppRun.type("m_userinfo_et_new2", "654320");
        AppRun.tapAfterPause("m_userinfo_tv_save");
        assertEquals(AppRun.string(R.string.password_not_same), AppRun.dialogText());

        AppRun.type("m_userinfo_et_new2", "654321");
        AppRun.tapAfterPause("m_userinfo_tv_save");
        // Only this save reaches the server, so the test waits for its reply.
        AppRun.until(() -> "密码修改成功".equals(AppRun.dialogText()));
        assertEquals("654321", server.byId("accounts", 1).get("password"));
        // the saved login, which the next start uses, has the new password
        assertEquals("654321", SharedPrefsWrapper.getInstance().getDefaultSharedInstance().getString("3"));
        // After the success dialog the screen returns to the profile; back then reaches Main for
        // logOut.
        AppRun.until(() -> AppRun.top() instanceof UserInfoActivity);
        AppRun.back();
        logOut();
        AppRun.tap("rb_two");
        AppRun.type("m_et_username", "13800000001");
        AppRun.type("m_et_password", "123456");
        AppRun.tapAfterPause("m_tv_login");
        // The server now refuses the old password, and the new one signs in.
        AppRun.until(() -> "密码错误".equals(AppRun.dialogText()));
        AppRun.type("m_et_password", "654321");
        AppRun.tapAfterPause("m_tv_login");
        AppRun.until(() -> AppRun.top() instanceof MainActivity && SessionHelper.getInstance().isLogin());
    }

    /** J7: a wrong old password shows the server's message and changes nothing. */
    @Test
    public void wrongOldPasswordIsRefused() {
        toLoginFromMain();
        AppRun.signIn("13800000001", "123456");
        toPasswordScreen();
        AppRun.type("m_userinfo_et_old", "111111");
        AppRun.type("m_userinfo_et_new1", "654321");
        AppRun.type("m_userinfo_et_new2", "654321");
        AppRun.tapAfterPause("m_userinfo_tv_save");
        // The message shown is the one the server replied with.
        AppRun.until(() -> "原密码错误".equals(AppRun.dialogText()));
        // the form stays filled in, so the resident can correct the old password
        assertEquals("111111", AppRun.text("m_userinfo_et_old"));
        assertEquals("123456", server.byId("accounts", 1).get("password"));
        // Key 3 also keeps the old password, so a failed change leaves the saved login as it was.
        assertEquals("123456", SharedPrefsWrapper.getInstance().getDefaultSharedInstance().getString("3"));
    }

    /** J8: the agreement link on the register screen opens the agreement text; its back arrow returns. */
    @Test
    public void readTheAgreement() {
        toLoginFromMain();
        AppRun.tapAfterPause("m_tv_register");
        // On the register screen m_protocol is the link; on ProtocolActivity the same id is the
        // text view read below.
        AppRun.tapAfterPause("m_protocol");
        assertTrue(AppRun.top() instanceof ProtocolActivity);
        String text = ((TextView) AppRun.find("m_protocol")).getText().toString();
        assertTrue(text.contains("隐私权政策"));
        assertTrue(text.contains("Cookie的使用"));
        // The header's left container acts as the back arrow.
        AppRun.tap("header_layout_leftview_container");
        assertTrue(AppRun.top() instanceof RegisterActivity);
    }

    /** J9: log out from Me; Services and Community ask for login again and the next start stays logged out. */
    @Test
    public void logOutFromMe() {
        toLoginFromMain();
        AppRun.signIn("13800000001", "123456");
        AppRun.tap("rb_four");
        // Waits for the Me tab's message hint to appear, so the test can then see the logout hide
        // it.
        AppRun.until(() -> AppRun.find("message_hint").getVisibility() == View.VISIBLE);
        AppRun.tap("mprocenter_tv_exit");
        assertEquals(AppRun.string(R.string.percenter_exitask), AppRun.dialogText());
        // Confirming shows a second dialog saying the logout succeeded.
        AppRun.tap("m_dialog_com_double_ok");
        assertEquals(AppRun.string(R.string.percenter_exitok), AppRun.dialogText());
        assertFalse(SessionHelper.getInstance().isLogin());
        // The name falls back to the default label, and key 1 in the shared prefs reads false.
        assertEquals(AppRun.string(R.string.percenter_name), ((TextView) AppRun.find("mprocenter_tv_name")).getText().toString());
        assertEquals(View.GONE, AppRun.find("message_hint").getVisibility());
        assertFalse(SharedPrefsWrapper.getInstance().getDefaultSharedInstance().getBoolean("1"));

        // While logged out, both Services and Community open Login; back returns to Main between
        // the two.
        AppRun.tap("rb_two");
        assertTrue(AppRun.top() instanceof LoginActivity);
        AppRun.back();
        AppRun.tap("rb_three");
        assertTrue(AppRun.top() instanceof LoginActivity);

        // A second start and launch of the opening screen. Reaching Main and idling 500 gives that
        // start time to finish before checking that it did not sign in.
        AppRun.start();
        AppRun.launch(OpenPageActivity.class);
        AppRun.until(() -> AppRun.top() instanceof MainActivity);
        AppRun.idle(500);
        assertFalse(SessionHelper.getInstance().isLogin());
    }

    // ------------------------------------------------------------------ steps

    /** A fresh install: agreement, guide, Main, then the Services tab opens Login. */
    private static void toLoginFromMain() {
        // A first launch shows the agreement dialog, which its OK button accepts.
        AppRun.launch(OpenPageActivity.class);
        AppRun.tap("m_dialog_com_double_ok");
        // The guide's button appears later, so the test waits for it before tapping through to
        // Main.
        AppRun.until(() -> AppRun.find("button") != null);
        AppRun.tap("button");
        // While logged out, the Services tab opens Login instead of its own page.
        AppRun.tap("rb_two");
        assertTrue(AppRun.top() instanceof LoginActivity);
    }

    /** Me -> exit -> OK. */
    private static void logOut() {
        AppRun.tap("rb_four");
        AppRun.tap("mprocenter_tv_exit");
        AppRun.tap("m_dialog_com_double_ok");
        // Does not wait on the confirmation dialog; only the session state is checked.
        assertFalse(SessionHelper.getInstance().isLogin());
    }

    private static void toPasswordScreen() {
        AppRun.tap("rb_four");
        // The name on Me opens the profile, and its change-password row opens PasswordActivity.
        AppRun.tap("mprocenter_tv_name");
        assertTrue(AppRun.top() instanceof UserInfoActivity);
        AppRun.tapAfterPause("m_userinfo_ll_change_password");
        assertTrue(AppRun.top() instanceof PasswordActivity);
    }

    /** City, community, building and unit, room: in 阳光花园, 3号楼 2单元. */
    private static void pickHouse(String room) {
        // Each tapAfterPause opens a chooser dialog, which pick then answers.
        AppRun.tapAfterPause("m_ll_city");
        pick("烟台市");
        AppRun.tapAfterPause("m_ll_project");
        pick("阳光花园");
        // The building list arrives with the project's data, which the screen keeps in houseData
        // without showing it. Picking a building any earlier would find no choices.
        AppRun.until(() -> field(AppRun.top(), "houseData") != null);
        AppRun.tapAfterPause("m_ll_building");
        // Picking a building brings up the unit chooser directly, so both picks follow a single
        // tap.
        pick("3号楼");
        pick("2单元");
        AppRun.tapAfterPause("m_ll_number");
        pick(room);
    }

    /** The rest of the verification form (the house too when room is given): ID, names, face, SMS code; saves. */
    private static void fillHouseForm(String room) throws IOException {
        // null skips the house, for a form whose house has already been picked.
        if (room != null) {
            pickHouse(room);
        }
        AppRun.type("m_et_owner", "张明");
        AppRun.tapAfterPause("m_ll_cardtype");
        // The card type is chosen in a chooser, then confirmed with the single-choice dialog's
        // button.
        pick("身份证");
        AppRun.tap("m_dialog_radio_single_button1");
        AppRun.type("m_cardnumber", "370602199001011234");
        AppRun.type("m_et_username", "李华");
        AppRun.tapAfterPause("upload_avatar");
        // Answers the image picker that the tap started with face.png; the upload is done once the
        // screen holds an avatarId.
        AppRun.answerImagePick(AppRun.top(), "face.png");
        AppRun.until(() -> field(AppRun.top(), "avatarId") != null);
        AppRun.type("m_et_phone", "13800000002");
        AppRun.tapAfterPause("m_send_code");
        // The code is read after sending, so it is the one just sent to this phone.
        AppRun.type("m_et_code", smsCode("13800000002"));
        AppRun.tapAfterPause("m_tv_save");
    }

    /** Checks the radio button with this text in the dialog on top. */
    private static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test unless the latest dialog is still showing, so a closed one is never
        // searched.
        assertTrue(dialog != null && dialog.isShowing());
        RadioButton button = findRadio(dialog.getWindow().getDecorView(), text);
        assertNotNull("no choice " + text, button);
        // performClick fires the listeners as a real tap would; the idle and follow then let any
        // dialog or screen it opens take over.
        button.performClick();
        AppRun.idle(200);
        AppRun.follow();
    }

    /**
     * Searches depth first in child order and returns the first RadioButton whose text equals text
     * exactly, or null when there is none.
     */
    private static RadioButton findRadio(View view, String text) {
        if (view instanceof RadioButton && text.equals(((RadioButton) view).getText().toString())) {
            return (RadioButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RadioButton found = findRadio(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The last code the SMS stand-in "sent" to this phone. */
    private static String smsCode(String phone) {
        // Lets the send finish logging before the log is read.
        AppRun.idle(100);
        String code = null;
        // The pattern must match the whole message: a message of code 4821 sent to 86 13900000009
        // gives 4821. The phone's digits need no escaping.
        Pattern p = Pattern.compile("code (\\d+) sent to 86 " + phone);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            Matcher m = p.matcher(item.msg);
            // The loop keeps going so that the last match wins when a code was sent more than
            // once.
            if (m.matches()) {
                code = m.group(1);
            }
        }
        assertNotNull("no SMS code for " + phone, code);
        return code;
    }

    /** The account's pending verification request on the stand-in. */
    private Map<String, Object> pending(long accountId) {
        // Returns the first row whose status is pending; rows already verified are skipped.
        for (Map<String, Object> res : server.where("residences", "accountId", accountId)) {
            if ("pending".equals(res.get("status"))) {
                return res;
            }
        }
        throw new AssertionError("no pending request of account " + accountId);
    }

    /** A field of a screen that shows nothing when it is set (loaded lists, the uploaded face's id). */
    private static Object field(Object screen, String name) {
        try {
            // getDeclaredField looks only at the screen's own class, not at its superclasses; any
            // reflection failure fails the test.
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
