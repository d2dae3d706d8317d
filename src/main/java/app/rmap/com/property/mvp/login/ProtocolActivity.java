/*
 * Shows the app's privacy policy as a fixed, HTML-formatted text inside a screen whose toolbar
 * back button closes it. The view fields are looked up in initView, so initData and initListener
 * depend on initView having run first; otherwise toolbar and mProtocol are still null. initData
 * also registers the toolbar as the support action bar, which initListener then reads back when it
 * configures the toolbar.
 */
package app.rmap.com.property.mvp.login;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseSmallActivity;
import app.rmap.com.property.widget.OkToolBar;

public class ProtocolActivity extends BaseSmallActivity implements View.OnClickListener {

    public static final String TAG = "SmartSpaceListActivity<br/>";

    /**
     * Custom toolbar bound in initView; it supplies the back arrow, the centred title and the
     * click callback.
     */
    OkToolBar toolbar;

    /**
     * Text view that receives the rendered policy in initData.
     */
    TextView mProtocol;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initContentView() {
        // Inflates the layout that must contain the toolbar and m_protocol ids looked up in
        // initView.
        setContentView(R.layout.activity_protocol);
    }

    @Override
    public void initView() {
        // Both lookups need the layout set in initContentView; a missing id leaves the field null
        // and the later calls fail.
        toolbar = (OkToolBar) findViewById(R.id.toolbar);
        mProtocol = (TextView) findViewById(R.id.m_protocol);
    }

    @Override
    public void initData() {
        // Registering the toolbar here is what lets initListener obtain it again through
        // getSupportActionBar(); without this step the toolbar would be initialised with a
        // different or null action bar.
        setSupportActionBar(toolbar);
        // Html.fromHtml renders the <big>, <b>, <br/> and &nbsp; markup. The policy text is a
        // fixed literal, so any wording change means editing this string.
        mProtocol.setText(Html.fromHtml(
                "<big><b>1.&nbsp;概述</b></big><br/>"
                        + "本app尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更优质的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。<br/>"
                        + "除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 "
                        + "您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。<br/>"
                        + "<big><b>2. 适用范围</b></big><br/>"
                        + "2.1&nbsp;在您注册本应用app帐号时，您根据app要求提供的个人注册信息。<br/>"
                        + "2.2&nbsp;在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据。<br/>"
                        + "2.3&nbsp;本应用通过合法途径从商业伙伴处取得的用户个人数据。<br/>"
                        + "2.4&nbsp;本应用严禁用户发布不良信息，如裸露、色情和亵渎内容，发布的内容我们会进行审核，一经发现不良信息，会禁用该用户的所有权限，予以封号处理。<br/>"
                        + "<big><b>3.&nbsp;信息使用</b></big><br/>"
                        + "3.1&nbsp;本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人登录信息。如果我们存储发生维修或升级，我们会事先发出推送消息来通知您，请您提前允许本应用消息通知。<br/>"
                        + "3.2&nbsp;本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。<br/>"
                        + "3.3&nbsp;为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。<br/>"
                        + "<big><b>4.&nbsp;信息披露</b></big><br/>"
                        + "在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息："
                        + "4.1&nbsp;未经您事先同意，我们不会向第三方披露。<br/>"
                        + "4.2&nbsp;为提供您所要求的产品和服务，而必须和第三方分享您的个人信息。<br/>"
                        + "4.3&nbsp;根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露。<br/>"
                        + "4.4&nbsp;如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露。<br/>"
                        + "4.5&nbsp;如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷。<br/>"
                        + "<big><b>5.&nbsp;信息存储和交换</b></big><br/>"
                        + "本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。<br/>"
                        + " <big><b>6.&nbsp;Cookie的使用</b></big><br/>"
                        + "6.1&nbsp;在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。<br/>"
                        + "6.2&nbsp;您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。<br/>"
                        + "6.3&nbsp;通过本应用所设cookies所取得的有关信息，将适用本政策。<br/>"
                        + "<big><b>7.&nbsp;本隐私政策的更改</b></big><br/>"
                        + "7.1&nbsp;如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。<br/>"
                        + "7.2&nbsp;本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。<br/>"
                        + "方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。<br/>"
                        + "感谢您花时间了解我们的隐私政策！我们将尽全力保护您的个人信息和合法权益，再次感谢您的信任！<br/>"
        ));
    }

    private String getBlueText(String text) {
        // Wraps the text in a font tag with a fixed colour, so that Html.fromHtml would show it in
        // that colour; for example "a" becomes <font color="#526694">a</font>.
        return String.format("<font color=\"#526694\">%s</font>", text);
    }

    @Override
    public void initListener() {
        // Each builder call returns the toolbar, so the calls chain; setLeftListener(this) routes
        // the left button's clicks to onClick below.
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor).setMiddleText(getString(R.string.protocol_title))
                .setLeftListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Only the toolbar's left container id is handled; clicks from any other view match no
            // case and do nothing.
            case R.id.header_layout_leftview_container:
                // Closing the activity returns the user to whichever screen opened the policy.
                finish();
                break;
        }
    }
}
