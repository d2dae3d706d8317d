/*
 * Drives the visitor-pass and neighbour-invite screens end to end under Robolectric. It fills
 * forms through AppRun and checks the rows that the ApiServer from setUp keeps in its passes and
 * residences tables. An issued pass has its QR image decoded with ZXing and compared with the
 * server's authCode. Share sheets are checked through their BottomSheetBehavior state. Form checks
 * are tested message by message to show that no pass is written. One test changes a residence's
 * status under the server's lock and puts it back in a finally block.
 */
package app.rmap.com.property.jobs;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.rmap.com.property.AppRun;
import app.rmap.com.property.mvp.user.UserInfoActivity;
import app.rmap.com.property.mvp.view.RegisterInviteActivity;
import app.rmap.com.property.mvp.view.RegisterInviteQRCodeActivity;
import app.rmap.com.property.mvp.visit.QRCodeActivity;
import app.rmap.com.property.mvp.visit.QRCodeDetailActivity;
import app.rmap.com.property.mvp.visit.QRCodeListActivity;
import stubs.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36-J38: issue a visitor pass with its QR code, my passes, invite a neighbour. */
@RunWith(RobolectricTestRunner.class)
public class VisitJobsTest {

    /**
     * Server handle from setUp, used to read the passes table and to change a residence.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @Test
    public void issueAPassAndShareItsLink() throws Exception {
        openPassForm();
        AppRun.type("m_et_username", "周伟");
        AppRun.type("m_et_phone", "13912345678");
        AppRun.type("m_content", "装修验收");
        // The second radio button is the option shown as 女 and stored on the pass as sex "2".
        pickSex("m_dialog_radio_button2");
        assertEquals("女", AppRun.text("m_userinfo_tv_sex"));
        // The count is taken before the save, so the row the save appends sits at index before.
        int before = server.table("passes").size();
        AppRun.tapAfterPause("m_save");
        // Once the server answers, the share block becomes visible; the save button is gone
        // afterwards.
        AppRun.until(() -> find("m_share_ll").getVisibility() == View.VISIBLE);

        Map<String, Object> pass = server.table("passes").get(before);
        assertEquals("周伟", pass.get("userName"));
        assertEquals("13912345678", pass.get("phone"));
        assertEquals("2", pass.get("sex"));
        assertEquals("1", ApiServer.text(pass.get("houseId")));
        assertEquals("装修验收", pass.get("content"));
        // startTime is the shown date and time plus ":00", so a shown 09:30 is stored as 09:30:00.
        assertEquals(AppRun.text("m_start_date") + " " + AppRun.text("m_start_time") + ":00", pass.get("startTime"));
        // the QR shown is the code of the pass the stand-in issued
        assertEquals(pass.get("authCode"), decode((ImageView) find("m_share_qrcode")));
        assertEquals(View.GONE, find("m_save").getVisibility());

        // Installing this package makes its share target available. Sharing through it collapses
        // the sheet.
        AppRun.installPackage("com.tencent.mm");
        AppRun.tapAfterPause("m_share_save");
        AppRun.until(() -> sheet("bottom_sheet") == BottomSheetBehavior.STATE_EXPANDED);
        AppRun.tapAfterPause("m_wx_sheet");
        AppRun.until(() -> sheet("bottom_sheet") == BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Test
    public void aPassNeedsTheVisitorsDetailsAndAVerifiedHouse() {
        openPassForm();
        int before = server.table("passes").size();
        AppRun.type("m_et_phone", "13912345678");
        AppRun.type("m_content", "送快递");
        AppRun.tapAfterPause("m_save");
        // A missing name is reported even though phone and reason are filled.
        assertEquals("请输入访客姓名和电话", AppRun.dialogText());

        AppRun.type("m_et_username", "周伟");
        AppRun.type("m_et_phone", "1391234");
        // A seven-digit phone is refused for its format.
        AppRun.tapAfterPause("m_save");
        assertEquals("联系电话格式不正确", AppRun.dialogText());

        AppRun.type("m_et_phone", "13912345678");
        AppRun.type("m_content", "");
        AppRun.tapAfterPause("m_save");
        // Clearing the reason gives its own message, even with name and phone now valid.
        assertEquals("来访事由不能为空", AppRun.dialogText());

        AppRun.type("m_content", "送快递");
        AppRun.tapAfterPause("m_save");
        // Sex is the last check to fail, and none of the four refusals added a pass.
        assertEquals("请选择访客性别", AppRun.dialogText());
        assertEquals(before, server.table("passes").size());

        // the stand-in refuses a pass once the house is no longer verified; the form stays
        pickSex("m_dialog_radio_button1");
        // The server's own residence row for account 1 is edited in place under the server's lock.
        // The finally block restores "verified" even if the wait fails, so the house is not left
        // unverified.
        Map<String, Object> residence = server.where("residences", "accountId", 1).get(0);
        synchronized (server) {
            residence.put("status", "pending");
        }
        try {
            AppRun.tapAfterPause("m_save");
            AppRun.until(() -> "请选择已认证的房屋".equals(AppRun.dialogText()));
        } finally {
            synchronized (server) {
                residence.put("status", "verified");
            }
        }
        // After the refusal the save button stays visible and the form can be sent again.
        assertEquals(View.VISIBLE, find("m_save").getVisibility());
        assertEquals(before, server.table("passes").size());
    }

    @Test
    public void myPassesShowAPassAndShareIt() {
        openPassForm();
        AppRun.tapAfterPause("header_layout_rightview_container");
        assertTrue(AppRun.top() instanceof QRCodeListActivity);
        // A copy of the account's passes, sorted newest first by time, gives the order the list is
        // expected to show.
        List<Map<String, Object>> mine = new ArrayList<>(server.where("passes", "accountId", 1));
        ApiServer.newestFirst(mine, "time");
        RecyclerView list = (RecyclerView) find("rv_body");
        // Waits for a laid-out child as well as the count, because getChildAt(0) is read next.
        AppRun.until(() -> list.getAdapter().getItemCount() == mine.size() && list.getChildCount() > 0);
        Map<String, Object> newest = mine.get(0);
        assertEquals(newest.get("userName"), ((TextView) list.getChildAt(0).findViewById(AppRun.id("m_apply_username"))).getText().toString());

        list.getChildAt(0).performClick();
        AppRun.follow();
        assertTrue(AppRun.top() instanceof QRCodeDetailActivity);
        assertEquals("单号：" + newest.get("orderNumber"), AppRun.text("m_order"));
        assertEquals(newest.get("userName"), AppRun.text("m_apply_username"));
        // Sex "1" is expected to show as 男, and any other value as 女.
        assertEquals("1".equals(newest.get("sex")) ? "男" : "女", AppRun.text("m_apply_usersex"));
        assertEquals("阳光花园3号楼2单元101", AppRun.text("m_apply_address"));
        // The detail shows startTime cut to 16 characters, dropping the seconds.
        assertEquals(((String) newest.get("startTime")).substring(0, 16), AppRun.text("m_start_date"));
        assertEquals(newest.get("content"), AppRun.text("m_content"));

        // without QQ the share is refused and the sheet stays open; with it, the share goes out
        AppRun.tapAfterPause("m_share_save");
        AppRun.until(() -> sheet("bottom_sheet") == BottomSheetBehavior.STATE_EXPANDED);
        // Without the second messaging package installed, the share is refused with a toast and
        // the sheet stays expanded. After the package is installed, the same tap shares and the
        // sheet collapses.
        AppRun.tapAfterPause("m_qq_sheet");
        assertEquals("未安装手机QQ", ShadowToast.getTextOfLatestToast());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet("bottom_sheet"));
        AppRun.installPackage("com.tencent.mobileqq");
        AppRun.tapAfterPause("m_qq_sheet");
        AppRun.until(() -> sheet("bottom_sheet") == BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Test
    public void inviteANeighbourByLinkOrFaceToFaceQr() throws Exception {
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("rb_four");
        AppRun.tapAfterPause("mprocenter_tv_name");
        assertTrue(AppRun.top() instanceof UserInfoActivity);
        AppRun.tapAfterPause("registered_invite");
        assertTrue(AppRun.top() instanceof RegisterInviteActivity);

        // A seven-digit phone fails the format check. After the dialog closes, the sheet must not
        // be expanded.
        AppRun.type("phone", "1380000");
        AppRun.tapAfterPause("submit");
        assertEquals("联系电话格式不正确", AppRun.dialogText());
        AppRun.tap("m_dialog_com_single_ok");
        assertFalse(sheet("bottom_sheet") == BottomSheetBehavior.STATE_EXPANDED);

        AppRun.type("phone", "13800000009");
        AppRun.tapAfterPause("submit");
        AppRun.until(() -> sheet("bottom_sheet") == BottomSheetBehavior.STATE_EXPANDED);
        AppRun.installPackage("com.tencent.mm");
        AppRun.tapAfterPause("m_wx_sheet");
        // With the package installed, no not-installed toast is shown.
        assertNotEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // The local option opens the face-to-face QR screen instead of sharing a link.
        AppRun.tapAfterPause("m_local_sheet");
        assertTrue(AppRun.top() instanceof RegisterInviteQRCodeActivity);
        assertNotNull(((ImageView) find("qrcode")).getDrawable());
        AppRun.tapAfterPause("submit");
        // The save reports the written file's path in a toast; that file must exist and not be
        // empty.
        File saved = new File(ShadowToast.getTextOfLatestToast());
        assertTrue(saved.isFile() && saved.length() > 0);
        // After the save the QR screen closes back to the invite screen with its sheet collapsed.
        AppRun.until(() -> AppRun.top() instanceof RegisterInviteActivity
                && sheet("bottom_sheet") == BottomSheetBehavior.STATE_COLLAPSED);
    }

    // ------------------------------------------------------------------ helpers

    /** Services -> visitor pass. */
    private static void openPassForm() {
        // Logs in, then takes the services tab to the pass form, and fails at once if that form is
        // not on top.
        AppRun.logIn("13800000001", "123456");
        AppRun.tap("rb_two");
        AppRun.tapAfterPause("m_tv_qrcode");
        assertTrue(AppRun.top() instanceof QRCodeActivity);
    }

    /**
     * Opens the sex dialog, selects the given radio button and confirms with the dialog's first
     * button.
     */
    private static void pickSex(String button) {
        AppRun.tapAfterPause("m_ll_sex");
        AppRun.tap(button);
        AppRun.tap("m_dialog_radio_single_button1");
    }

    /**
     * Returns the BottomSheetBehavior state of the view, which callers compare with STATE_EXPANDED
     * or STATE_COLLAPSED.
     */
    private static int sheet(String id) {
        return BottomSheetBehavior.from(find(id)).getState();
    }

    private static View find(String id) {
        return AppRun.find(id);
    }

    /** The text of the QR code an image view shows. */
    private static String decode(ImageView view) throws Exception {
        // The view must hold a BitmapDrawable. Its ARGB pixels are copied with the width as
        // stride, turned into luminance, binarized by HybridBinarizer and read by QRCodeReader,
        // which throws when no code is found.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }
}
