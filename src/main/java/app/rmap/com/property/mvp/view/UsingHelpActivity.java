/*
 * Shows a fixed list of usage-help topics in a vertical RecyclerView and opens the chosen topic's
 * HTML in another screen. initContentView sets the layout, and initView binds the toolbar and list
 * from it. initData then wires the list to an adapter and fills it with fourteen title and HTML
 * pairs built in code, and initListener sets up the toolbar and the item-click handler. Each step
 * reads fields the one before it assigns, so they have to run in that order. Tapping an item sends
 * its title and HTML body to WebHtmlCodeActivity, and a click reaching onClick from the toolbar's
 * left container closes this screen.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.UsingHelpListAdapter;
import app.rmap.com.property.base.BaseSmallActivity;
import app.rmap.com.property.mvp.model.bean.UsingHekoListBean;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用说明
 */
public class UsingHelpActivity extends BaseSmallActivity implements View.OnClickListener {

    /**
     * Public constant string; nothing shown in this class reads it.
     */
    public static final String TAG = "HelpMineListActivity";

    /**
     * Assigned in initView and used by both initData and initListener, so it is null until
     * initView has run.
     */
    OkToolBar toolbar;
    /**
     * The help list; it gets its layout manager, adapter and divider in initData.
     */
    RecyclerView mRv_body;

    /**
     * Kept as a field although it is only used inside initData; a vertical LinearLayoutManager
     * stacks the topics one per row.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Created in initData and read again in initListener to attach the click handler, so
     * initListener must not run before initData.
     */
    UsingHelpListAdapter adapter;

    /**
     * Only calls through to the superclass; the activity holds no resources of its own to release.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Sets the layout that initView searches, so it has to run before initView or both lookups
     * return null.
     */
    @Override
    public void initContentView() {
        // activity_usinghelp has to contain views with ids toolbar and rv_body for the casts in
        // initView to succeed.
        setContentView(R.layout.activity_usinghelp);
    }

    /**
     * Binds the two views this screen uses; a missing id yields null here and the failure only
     * shows later, when initData calls methods on it.
     */
    @Override
    public void initView() {
        // The cast requires the toolbar view to be an OkToolBar; since it is later passed to
        // setSupportActionBar, that type has to be a support Toolbar.
        toolbar = (OkToolBar) findViewById(R.id.toolbar);
        // rv_body must be a RecyclerView in the layout or this cast throws ClassCastException.
        mRv_body = (RecyclerView) findViewById(R.id.rv_body);
    }

    /**
     * Builds the whole help content in memory with no network or disk load; only the image links
     * inside each HTML body point at a remote server, and those are fetched by whatever renders
     * the HTML.
     */
    @Override
    public void initData() {
        // Registering the toolbar as the action bar must come before initListener, which passes
        // getSupportActionBar() to toolbar.init and would otherwise get null.
        setSupportActionBar(toolbar);
        //线性布局
        linearLayoutManager = new LinearLayoutManager(this);
        // Without a layout manager a RecyclerView lays out no children, so this is set before the
        // adapter.
        mRv_body.setLayoutManager(linearLayoutManager);
        // The adapter starts empty here; its rows only appear once setData is called at the end of
        // this method.
        adapter = new UsingHelpListAdapter(this);
        // Attaching the adapter before the data is filled in is fine because setData hands the
        // list over afterwards.
        mRv_body.setAdapter(adapter);
        // Adds a vertical-list divider between rows; the orientation, the literal 2 and the
        // gray_cc color are passed straight to MyRecyclerViewDivider, which decides how to draw
        // them.
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(
                this, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(this, R.color.gray_cc)));

        // Row order in the list equals the order of the add calls below, so entry N appears at
        // position N-1.
        List<UsingHekoListBean> list = new ArrayList<>();

        // Each entry pairs a localized title from a string resource with an HTML fragment. Every
        // fragment opens with an HTML comment and a style block defining picbox classes; images
        // marked picbox01 or picbox02 float left so a pair can sit side by side. This first entry
        // covers signing in and out, with one floated pair and then a single unstyled image.
        list.add(UsingHekoListBean.newInstance(
                getString(R.string.ushelp_title1),
                "<!--\n" +
                        "        \t作者：helpdesk\n" +
                        "        \t时间：2017-02-07\n" +
                        "        \t描述：京师生活登录与退出方法\n" +
                        "        -->\n" +
                        "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;}.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block}.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
                        "\t\t<p class=\"box\">登录京师生活系统<br /></p>\n" +
                        "\t\t<p class=\"box\">进入登录界面，输入账号和密码，点击登陆按钮<br /></p>\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic01-01.png\" />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic01-02.png\" /><br />" +
                        "\t\t<p class=\"box\">退出京师生活系统<br /></p>\n" +
                        "\t\t<p class=\"box\">点击【导航栏】→【个人中心】，点击退出登录<br /></p>\n" +
                        "\t\t<img src=\"http://203.0.113.10:80/aoyo/images/pic01-03.png\" /><br /><br /><br /><br />"));

        // Registration topic: one long numbered paragraph of steps, then four images laid out as
        // two floated pairs, each pair ended by a break; the fragment ends with a newline and
        // trailing spaces that HTML treats as whitespace.
        list.add(UsingHekoListBean.newInstance(
                getString(R.string.ushelp_title2),
                "<!--\n" +
                        "        \t作者：helpdesk\n" +
                        "        \t时间：2017-02-07\n" +
                        "        \t描述：注册京师生活方法\n" +
                        "        -->\n" +
                        "\t\t<style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;}.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block}.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
                        "\t\t<p class=\"box\">1、点击个人中心，进入登录界面，点击注册申请。如图2-1，图2-2。" +
                        "2、进入业主注册流程，根据信息提示进行选择房产信息、验证户主名、设置登录名和密码后等操作。" +
                        "3、注册成功后，系统提交至Superao进行审核。通过后可进行登录。\n" +
                        "\t\t\t如图2-3。" +
                        "4、注册时，系统进行判断是否已有家人使用。如否，没有家人使用，可继续注册，注册成功后，系统默认该账户为业主账号。如是，已有家人注册，可继续注册，注册成功后，系统默认该账户为业主家人账号。如图2-4。<br />\n" +
                        "注：业主家人注册同业主，需要输入本人真实姓名<br /></p>\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic02-01.png\" />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic02-02.png\" /><br />\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic02-03.png\" />\n" +
                        "        <img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic02-04.png\" /><br /><br /><br /><br />\n" +
                        "        "));


        // Profile-editing topic; unlike the others its fragment begins with a newline before the
        // HTML comment, which has no visible effect, and it shows a single unstyled image.
        list.add(UsingHekoListBean.newInstance(
                getString(R.string.ushelp_title3),
                "\n" +
                        "\t\t<!--\n" +
                        "        \t作者：helpdesk\n" +
                        "        \t时间：2017-02-07\n" +
                        "        \t描述：如何绑定手机号\n" +
                        "        -->\n" +
                        "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;}.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block}.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
                        "\t\t<p class=\"box\">点击【个人中心】→【头像】，进入个人资料，用户根据需求进行修改，如图3-1。<br /></p>\n" +
                        "\t\t<img src=\"http://203.0.113.10:80/aoyo/images/pic03-01.png\" /><br /><br /><br /><br />"));


        // Scene-switching topic: the paragraph is assembled from several string pieces inside one
        // p element, followed by a single floated image pair and trailing newlines.
        list.add(UsingHekoListBean.newInstance(
                getString(R.string.ushelp_title4),
                "<!--\n" +
                        "        \t作者：helpdesk\n" +
                        "        \t时间：2017-02-07\n" +
                        "        \t描述：京师生活切换场景方法\n" +
                        "        -->\n" +
                        "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;}.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block}.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
                        "\t\t<p class=\"box\">" +
                        "点击【小区切换】，如图4-1。" +
                        "点击所在城市选择场景，如图4-2。" +
                        "切换场景成功后，返回首页，导航栏显示该场景名称。" +
                        "<br /></p>\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic04-01.png\" />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic04-02.png\" /><br /><br /><br /><br />\n" +
                        "\n"));


        // Repair-request topic, with a four-step paragraph and four images arranged as two floated
        // pairs.
        list.add(UsingHekoListBean.newInstance(
                getString(R.string.ushelp_title5),
                "<!--\n" +
                        "        \t作者：helpdesk\n" +
                        "        \t时间：2017-02-07\n" +
                        "        \t描述：如何使用报修功能\n" +
                        "        -->\n" +
                        "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;}.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block}.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
                        "\t\t<p class=\"box\">" +
                        "点击【物业服务】→【报修】，进入报修页面，如图5-1。" +
                        "业户根据需求输入文字、语音、小视频、图片等形式的报修信息，如图5-2。" +
                        "提交到物业Superao。" +
                        "报修记录，报修进度在个人中心查看，如图5-3，图5-4。" +
                        "<br /></p>\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic05-01.png\" />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic05-02.png\" /><br />\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic05-03.png\" />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic05-04.png\" /><br /><br /><br /><br />"));


        // Online-consultation topic with one paragraph and one full-width image.
        list.add(UsingHekoListBean.newInstance(
                getString(R.string.ushelp_title6),
                "<!--\n" +
                        "        \t作者：helpdesk\n" +
                        "        \t时间：2017-02-07\n" +
                        "        \t描述：如何使用咨询功能\n" +
                        "        -->\n" +
                        "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;}.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block}.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
                        "\t\t<p class=\"box\">" +
                        "点击【物业服务】→【咨询】，可与客服进行在线交流，如图6-1。" +
                        "<br /></p>\n" +
                        "\t\t<img src=\"http://203.0.113.10:80/aoyo/images/pic06-01.png\" /><br /><br /><br /><br />"));


        // Help-request topic: a floated pair for the first two figures, then a third image without
        // a class so it is not floated.
        list.add(UsingHekoListBean.newInstance(
                getString(R.string.ushelp_title7),
                "<!--\n" +
                        "        \t作者：helpdesk\n" +
                        "        \t时间：2017-02-07\n" +
                        "        \t描述：如何使用求助功能\n" +
                        "        -->\n" +
                        "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;}.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block}.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
                        "\t\t<p class=\"box\">" +
                        "点击【物业服务】→【求助】，以工单形式向物业人员提交申请，如图7-1，图7-2。" +
                        "个人中心可查看求助记录及回复内容，如图7-3。" +
                        "<br /></p>\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic07-01.png\" />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic07-02.png\" /><br />\n" +
                        "\t\t<img src=\"http://203.0.113.10:80/aoyo/images/pic07-03.png\" /><br /><br /><br /><br />\n"));


        // Complaint topic, built the same way as the help-request entry above it: a floated pair
        // followed by one unfloated image.
        list.add(UsingHekoListBean.newInstance(
                getString(R.string.ushelp_title8),
                "<!--\n" +
                        "        \t作者：helpdesk\n" +
                        "        \t时间：2017-02-07\n" +
                        "        \t描述：如何使用投诉功能\n" +
                        "        -->\n" +
                        "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;}.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block}.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
                        "\t\t<p class=\"box\">" +
                        "点击【物业服务】→【投诉】，以工单形式向物业人员提交申请，如图8-1，图8-2。" +
                        "个人中心可查看投诉记录及回复内容，如图8-3。" +
                        "<br /></p>\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic08-01.png\" />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic08-02.png\" /><br />\n" +
                        "\t\t<img src=\"http://203.0.113.10:80/aoyo/images/pic08-03.png\" /><br /><br /><br /><br />\n"));

        // Housekeeping-service topic, with a four-step paragraph and four images as two floated
        // pairs.
        list.add(UsingHekoListBean.newInstance(
                getString(R.string.ushelp_title9),
                "<!--\n" +
                        "        \t作者：helpdesk\n" +
                        "        \t时间：2017-02-07\n" +
                        "        \t描述：如何使用家政服务功能\n" +
                        "        -->\n" +
                        "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;}.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block}.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
                        "\t\t<p class=\"box\">" +
                        "点击【生活服务】→【家政服务】，如图9-1。" +
                        "进入家政服务申请页面，业户根据需求输入申请内容、联系人、联系方式，并选择上门时间，如图9-2。" +
                        "该申请信息将提交到Superao。" +
                        "业户可在个人中心查看家政记录及申请结果，如图9-3，图9-4。" +
                        "<br /></p>\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic09-01.png\" />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic09-02.png\" /><br />\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic09-03.png\" />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic09-04.png\" /><br /><br /><br /><br />"));


        // Space-booking topic with the longest step list; its five images are two floated pairs
        // plus a fifth image carrying picbox02 on a row by itself.
        list.add(UsingHekoListBean.newInstance(
                getString(R.string.ushelp_title10),
                "<!--\n" +
                        "        \t作者：helpdesk\n" +
                        "        \t时间：2017-02-07\n" +
                        "        \t描述：如何使用智慧空间功能\n" +
                        "        -->\n" +
                        "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;}.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block}.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
                        "\t\t<p class=\"box\">" +
                        "点击【生活服务】→【智慧空间】，如图10-1。" +
                        "进入空间申请页面，查看当前物业提供的智慧空间场地信息，如图10-2，该信息包含：场地名称、价格、营业时间、负责人、及联系方式。" +
                        "业户根据需求选择使用场地，跳转至申请页。" +
                        "选择使用时间，并输入使用人数、联系人、联系方式，如图10-3。" +
                        "提交成功后，该申请信息将提交到Superao。" +
                        "业户可在个人中心查看申请记录及结果，如图10-4,10-5" +
                        "<br /></p>\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic10-01.png\" />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic10-02.png\" /><br />\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic10-03.png\" />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic10-04.png\" /><br />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic10-05.png\" /><br /><br /><br /><br />"));

        // Shopping-centre topic, pointing users to a separate shopping app, with one unstyled
        // image.
        list.add(UsingHekoListBean.newInstance(
                getString(R.string.ushelp_title11),
                "<!--\n" +
                        "        \t作者：helpdesk\n" +
                        "        \t时间：2017-02-07\n" +
                        "        \t描述：如何使用购物中心功能\n" +
                        "        -->\n" +
                        "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;}.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block}.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
                        "\t\t<p class=\"box\">" +
                        "点击【生活服务】→【购物中心】，进入奥买家APP，可根据需求进行购物、查看等操作，如图11-1。" +
                        "<br /></p>\n" +
                        "\t\t<img src=\"http://203.0.113.10:80/aoyo/images/pic11-01.png\" /><br /><br /><br /><br />"));


        // Property-hosting topic with a short intro paragraph and then two sub-sections, one for
        // housing and one for parking spaces. Each sub-section has its own heading paragraph,
        // steps and images, and a closing paragraph about checking records is followed by a final
        // floated pair.
        list.add(UsingHekoListBean.newInstance(
                getString(R.string.ushelp_title12),
                "<!--\n" +
                        "        \t作者：helpdesk\n" +
                        "        \t时间：2017-02-07\n" +
                        "        \t描述：如何使用物业托管功能\n" +
                        "        -->\n" +
                        "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;}.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block}.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
                        "\t\t<p class=\"box\">" +
                        "物业托管是业户对于房屋及车位有租赁需求" +
                        "<br /></p>\n" +
                        "\t\t<p>房产托管功能</p>\n" +
                        "\t\t<p class=\"box\">" +
                        "点击【生活服务】→【物业托管】，选择房产托管，如图12-1，图12-2。" +
                        "方式包括：求租、求售、出租、出售，使用工单形式发送给物业，如图12-3。" +
                        "<br /></p>\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic12-01.png\" />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic12-02.png\" /><br />\n" +
                        "\t\t<img src=\"http://203.0.113.10:80/aoyo/images/pic12-03.png\" />\n" +
                        "\n" +
                        "\t\t<p>车位托管功能</p>\n" +
                        "\t\t<p class=\"box\">" +
                        "点击【生活服务】→【物业托管】，选择车位托管，如图12-4，图12-5。" +
                        "方式包括：求租、求售、出租、出售，时租、月租、日租。" +
                        "使用工单形式发送给物业，如图12-6。" +
                        "<br /></p>\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic12-05.png\" />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic12-06.png\" /><br />\n" +
                        "        <p>业户在提交申请成功后可在个人中心查看托管记录及审核情况，如图12-7，图12-8。</p>\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic12-07.png\" />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic12-08.png\" /><br /><br /><br /><br />"));


        // Fee-payment topic with one paragraph and one unstyled image.
        list.add(UsingHekoListBean.newInstance(
                getString(R.string.ushelp_title13),
                "<!--\n" +
                        "        \t作者：helpdesk\n" +
                        "        \t时间：2017-02-07\n" +
                        "        \t描述：如何使用物业缴费功能\n" +
                        "        -->\n" +
                        "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;}.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block}.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
                        "\t\t<p class=\"box\">" +
                        "点击【个人中心】→【物业缴费】，即可在线缴纳物业费，水费，电费等，如图13-1。" +
                        "<br /></p>\n" +
                        "\t\t<img src=\"http://203.0.113.10:80/aoyo/images/pic13-01.png\" /><br /><br /><br /><br />"));


        // Visitor QR code topic: two separate box paragraphs, the second stating the code's
        // validity rule, and then one floated image pair.
        list.add(UsingHekoListBean.newInstance(
                getString(R.string.ushelp_title14),
                "<!--\n" +
                        "        \t作者：helpdesk\n" +
                        "        \t时间：2017-02-07\n" +
                        "        \t描述：如何使用访客二维码功能\n" +
                        "        -->\n" +
                        "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;}.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block}.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
                        "\t\t<p class=\"box\">" +
                        "点击【个人中心】→【访客二维码】，如图14-1。" +
                        "业户在此功能下为访客申请访客登记，如图14-2。" +
                        "申请成功后系统将生成二维码图片并自动保存到用户手机相册中。" +
                        "<br /></p>\n" +
                        "\t\t<p class=\"box\">" +
                        "二维码有效时间为24小时，一次有效。" +
                        "<br /></p>\n" +
                        "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/aoyo/images/pic14-01.png\" />\n" +
                        "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/aoyo/images/pic14-02.png\" /><br /><br /><br /><br />\n"));


        // Hands all fourteen entries to the adapter in one call; this is the only place the list
        // is filled, so adding a topic means adding another newInstance call above this line.
        adapter.setData(list);

    }

    /**
     * Needs both the action bar set in initData and the adapter created there, so calling it
     * before initData fails with a NullPointerException.
     */
    @Override
    public void initListener() {

        //导航栏初始化
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.ushelp_title))
                .setLeftListener(this);

        // Rows open a detail screen rather than expanding in place; the listener receives the
        // bound item as an untyped Object.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data) {
                // An explicit intent aimed at WebHtmlCodeActivity through setClass, so no intent
                // filter is involved.
                Intent intent = new Intent();
                intent.setClass(UsingHelpActivity.this, WebHtmlCodeActivity.class);
                // The cast assumes the adapter passes the UsingHekoListBean it was given in
                // setData. viewType is ignored because every row is the same kind of topic.
                UsingHekoListBean bean = (UsingHekoListBean) data;
                // Extras are matched by key, so the receiving activity has to read the same
                // "title" string.
                intent.putExtra("title", bean.getTitle());
                // Sends the complete HTML fragment, style block and remote image tags included, as
                // a String extra. The longest bodies here are a few kilobytes, well under the
                // Binder transaction limit.
                intent.putExtra("html", bean.getBody());
                // Starts the detail screen on top of this one without finishing it, so pressing
                // back returns to the list.
                startActivity(intent);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Receives clicks only from views that registered this activity as their listener; in this
        // class that is the toolbar's left side, set through setLeftListener.
        switch (v.getId()) {
            // The toolbar's left control has to report this container id; a click arriving with
            // any other id falls through the switch and does nothing.
            case R.id.header_layout_leftview_container:
                // Closes the help list and returns to whatever screen opened it.
                finish();
                break;
        }
    }
}
