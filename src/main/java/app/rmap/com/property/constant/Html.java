/*
 * Holds fourteen fixed HTML fragments. Each is a self-contained Chinese help page that walks a
 * resident through one feature of a community property app using text and screenshots. Every
 * fragment has the same shape: an HTML comment header that does not render, its own copy of one
 * inline style block, one or more paragraphs with class box naming the menu path, img tags, and a
 * closing run of four line breaks. Nothing here is computed or shared at run time; each field is
 * read as a whole string.
 */
package app.rmap.com.property.constant;

/**
 * Every member is a public static final String built only from literals. The compiler therefore
 * folds each concatenation into one constant and inlines it into any class that reads it, so code
 * using a page must be recompiled after the text changes. Every img src is an absolute plain-http
 * URL on one fixed host and port, so moving the images means editing each URL in every field.
 */
public class Html {

    /**
     * Help for logging in and out: enter account and password on the login screen and press the
     * login button (pic01-01 and pic01-02), then log out through the navigation bar's personal
     * center (pic01-03). Unlike the other pages, its text cites no figure numbers.
     */
    public static final String b1 = "<!--\n" +
            "        \t作者：docwriter\n" +
            "        \t时间：2017-02-07\n" +
            "        \t描述：云邻社区登录与退出方法\n" +
            "        -->\n" +
            "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;},.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block},.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
            "\t\t<p class=\"box\">" +
            "登录云邻社区系统<br />" +
            "</p>\n" +
            "\t\t<p class=\"box\">" +
            "进入登录界面，输入账号和密码，点击登陆按钮" +
            "<br />" +
            "</p>\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic01-01.png\" />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic01-02.png\" />" +
            "<br />" +
            "\t\t<p class=\"box\">" +
            "退出云邻社区系统" +
            "<br />" +
            "</p>\n" +
            "\t\t<p class=\"box\">" +
            "点击【导航栏】→【个人中心】，点击退出登录" +
            "<br />" +
            "</p>\n" +
            "\t\t<img src=\"http://203.0.113.10:80/static/images/pic01-03.png\" />" +
            "<br />" +
            "<br />" +
            "<br />" +
            "<br />";



    /**
     * Help for booking a smart space. The life-services menu leads to a venue list showing name,
     * price, opening hours, person in charge and contact. A form then takes the time, headcount
     * and contact, and request records appear in the personal center. The text cites figures 10-1
     * to 10-5, and the img tags load pic10-01 to pic10-05 in the same order. Image names follow
     * picNN-MM to mirror label NN-MM, so a new figure needs both a file on the host and a matching
     * label in the text.
     */
    public static final String b10 = "<!--\n" +
            "        \t作者：docwriter\n" +
            "        \t时间：2017-02-07\n" +
            "        \t描述：如何使用智慧空间功能\n" +
            "        -->\n" +
            "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;},.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block},.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
            "\t\t<p class=\"box\">" +
            "点击【生活服务】→【智慧空间】，如图10-1。进入空间申请页面，查看当前物业提供的智慧空间场地信息，如图10-2，该信息包含：场地名称、价格、营业时间、负责人、及联系方式。业户根据需求选择使用场地，跳转至申请页。选择使用时间，并输入使用人数、联系人、联系方式，如图10-3。提交成功后，该申请信息将提交到Propdesk。业户可在个人中心查看申请记录及结果，如图10-4,10-5" +
            "<br />" +
            "</p>\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic10-01.png\" />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic10-02.png\" />" +
            "<br />\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic10-03.png\" />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic10-04.png\" />" +
            "<br />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic10-05.png\" />" +
            "<br />" +
            "<br />" +
            "<br />" +
            "<br />";




    /**
     * Help for the shopping center: one paragraph pointing to the life-services menu and a single
     * screenshot, pic11-01, which carries no picbox class.
     */
    public static final String b11 = "<!--\n" +
            "        \t作者：docwriter\n" +
            "        \t时间：2017-02-07\n" +
            "        \t描述：如何使用购物中心功能\n" +
            "        -->\n" +
            "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;},.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block},.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
            "\t\t<p class=\"box\">" +
            "点击【生活服务】→【购物中心】，进入奥买家APP，可根据需求进行购物、查看等操作，如图11-1。" +
            "<br />" +
            "</p>\n" +
            "\t\t<img src=\"http://203.0.113.10:80/static/images/pic11-01.png\" />" +
            "<br />" +
            "<br />" +
            "<br />" +
            "<br />";




    /**
     * Help for property hosting in two sections, houses and parking spaces. Each section opens
     * with a plain paragraph that has no box class. Each lists the request kinds sent to the
     * property as work orders: seeking to rent or buy, or offering to rent or sell, plus hourly,
     * daily and monthly rent for parking. Figures 12-1 to 12-8 map to pic12-01 to pic12-08. The
     * last paragraph points to the personal center for records and review status.
     */
    public static final String b12 = "<!--\n" +
            "        \t作者：docwriter\n" +
            "        \t时间：2017-02-07\n" +
            "        \t描述：如何使用物业托管功能\n" +
            "        -->\n" +
            "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;},.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block},.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
            "\t\t<p class=\"box\">" +
            "物业托管是业户对于房屋及车位有租赁需求" +
            "<br />" +
            "</p>\n" +
            "\t\t<p>" +
            "房产托管功能" +
            "</p>\n" +
            "\t\t<p class=\"box\">" +
            "点击【生活服务】→【物业托管】，选择房产托管，如图12-1，图12-2。方式包括：求租、求售、出租、出售，使用工单形式发送给物业，如图12-3。" +
            "<br />" +
            "</p>\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic12-01.png\" />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic12-02.png\" />" +
            "<br />\n" +
            "\t\t<img src=\"http://203.0.113.10:80/static/images/pic12-03.png\" />\n" +
            "\n" +
            "\t\t<p>" +
            "车位托管功能" +
            "</p>\n" +
            "\t\t<p class=\"box\">" +
            "点击【生活服务】→【物业托管】，选择车位托管，如图12-4，图12-5。方式包括：求租、求售、出租、出售，时租、月租、日租。使用工单形式发送给物业，如图12-6。" +
            "<br />" +
            "</p>\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic12-04.png\" />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic12-05.png\" />" +
            "<br />\n" +
            "\t\t<img src=\"http://203.0.113.10:80/static/images/pic12-06.png\" />\n" +
            "        <p>" +
            "业户在提交申请成功后可在个人中心查看托管记录及审核情况，如图12-7，图12-8。" +
            "</p>\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic12-07.png\" />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic12-08.png\" />" +
            "<br />" +
            "<br />" +
            "<br />" +
            "<br />";




    /**
     * Help for paying property, water and electricity fees online from the personal center, with
     * one screenshot, pic13-01.
     */
    public static final String b13 = "<!--\n" +
            "        \t作者：docwriter\n" +
            "        \t时间：2017-02-07\n" +
            "        \t描述：如何使用物业缴费功能\n" +
            "        -->\n" +
            "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;},.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block},.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
            "\t\t<p class=\"box\">" +
            "点击【个人中心】→【物业缴费】，即可在线缴纳物业费，水费，电费等，如图13-1。" +
            "<br />" +
            "</p>\n" +
            "\t\t<img src=\"http://203.0.113.10:80/static/images/pic13-01.png\" />" +
            "<br />" +
            "<br />" +
            "<br />" +
            "<br />";

    /**
     * Help for visitor QR codes: a resident registers a visitor from the personal center, and the
     * app saves the generated code image to the phone's album. The second paragraph states that
     * the code is valid for 24 hours and for a single use. This is display text only; nothing in
     * this class checks or enforces that limit.
     */
    public static final String b14 = "<!--\n" +
            "        \t作者：docwriter\n" +
            "        \t时间：2017-02-07\n" +
            "        \t描述：如何使用访客二维码功能\n" +
            "        -->\n" +
            "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;},.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block},.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
            "\t\t<p class=\"box\">" +
            "点击【个人中心】→【访客二维码】，如图14-1。业户在此功能下为访客申请访客登记，如图14-2。申请成功后系统将生成二维码图片并自动保存到用户手机相册中。" +
            "<br />" +
            "</p>\n" +
            "\t\t<p class=\"box\">" +
            "二维码有效时间为24小时，一次有效。" +
            "<br />" +
            "</p>\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic14-01.png\" />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic14-02.png\" />" +
            "<br />" +
            "<br />" +
            "<br />" +
            "<br />\n";



    /**
     * Help for registration, given as four numbered steps inside one p element. Start from the
     * personal center, choose the property and verify the owner's name, set a login name and
     * password, then wait for review before logging in. Step four says that whether a household
     * member has already registered decides if the new account is an owner or an owner-family
     * account. HTML collapses the newline inside step three to a space, so the steps render as one
     * running block that breaks only before the closing note.
     */
    public static final String b2 = "<!--\n" +
            "        \t作者：docwriter\n" +
            "        \t时间：2017-02-07\n" +
            "        \t描述：注册云邻社区方法\n" +
            "        -->\n" +
            "\t\t<style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;},.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block},.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
            "\t\t<p class=\"box\">" +
            "1、点击个人中心，进入登录界面，点击注册申请。如图2-1，图2-2。" +
            "2、进入业主注册流程，根据信息提示进行选择房产信息、验证户主名、设置登录名和密码后等操作。" +
            "3、注册成功后，系统提交至Propdesk进行审核。通过后可进行登录。\n" +
            "\t\t\t如图2-3。" +
            "4、注册时，系统进行判断是否已有家人使用。如否，没有家人使用，可继续注册，注册成功后，系统默认该账户为业主账号。如是，已有家人注册，可继续注册，注册成功后，系统默认该账户为业主家人账号。如图2-4。<br />\n" +
            "注：业主家人注册同业主，需要输入本人真实姓名" +
            "<br /></p>\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic02-01.png\" />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic02-02.png\" />" +
            "<br />\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic02-03.png\" />\n" +
            "        <img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic02-04.png\" />" +
            "<br />" +
            "<br />" +
            "<br />" +
            "<br />\n" +
            "        ";




    /**
     * Help that sends the user through the avatar in the personal center to their personal data
     * for editing, with screenshot pic03-01. This string alone begins with a newline and tabs
     * before the HTML comment, which render only as whitespace.
     */
    public static final String b3 = "\n" +
            "\t\t<!--\n" +
            "        \t作者：docwriter\n" +
            "        \t时间：2017-02-07\n" +
            "        \t描述：如何绑定手机号\n" +
            "        -->\n" +
            "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;},.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block},.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
            "\t\t<p class=\"box\">" +
            "点击【个人中心】→【头像】，进入个人资料，用户根据需求进行修改，如图3-1。" +
            "<br />" +
            "</p>\n" +
            "\t\t<img src=\"http://203.0.113.10:80/static/images/pic03-01.png\" />" +
            "<br />" +
            "<br />" +
            "<br />" +
            "<br />";




    /**
     * Help for switching scenes: open the community-switch entry, then pick a scene by city. The
     * home page's navigation bar then shows the chosen scene's name. Figures 4-1 and 4-2 match
     * pic04-01 and pic04-02.
     */
    public static final String b4 = "<!--\n" +
            "        \t作者：docwriter\n" +
            "        \t时间：2017-02-07\n" +
            "        \t描述：云邻社区切换场景方法\n" +
            "        -->\n" +
            "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;},.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block},.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
            "\t\t<p class=\"box\">" +
            "点击【小区切换】，如图4-1。点击所在城市选择场景，如图4-2。切换场景成功后，返回首页，导航栏显示该场景名称。" +
            "<br />" +
            "</p>\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic04-01.png\" />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic04-02.png\" />" +
            "<br />" +
            "<br />" +
            "<br />" +
            "<br />\n" +
            "\n";




    /**
     * Help for repair requests: from property services, a resident enters text, voice, short video
     * or pictures and submits. Records and progress are then followed in the personal center. Four
     * screenshots, pic05-01 to pic05-04, come in two picbox01/picbox02 pairs, each pair followed
     * by a line break.
     */
    public static final String b5 = "<!--\n" +
            "        \t作者：docwriter\n" +
            "        \t时间：2017-02-07\n" +
            "        \t描述：如何使用报修功能\n" +
            "        -->\n" +
            "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;},.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block},.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
            "\t\t<p class=\"box\">" +
            "点击【物业服务】→【报修】，进入报修页面，如图5-1。业户根据需求输入文字、语音、小视频、图片等形式的报修信息，如图5-2。提交到物业Propdesk。报修记录，报修进度在个人中心查看，如图5-3，图5-4。" +
            "<br />" +
            "</p>\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic05-01.png\" />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic05-02.png\" />" +
            "<br />\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic05-03.png\" />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic05-04.png\" />" +
            "<br />" +
            "<br />" +
            "<br />" +
            "<br />";




    /**
     * Help for consultation, an online chat with customer service reached from property services,
     * with one screenshot, pic06-01.
     */
    public static final String b6 = "<!--\n" +
            "        \t作者：docwriter\n" +
            "        \t时间：2017-02-07\n" +
            "        \t描述：如何使用咨询功能\n" +
            "        -->\n" +
            "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;},.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block},.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
            "\t\t<p class=\"box\">" +
            "点击【物业服务】→【咨询】，可与客服进行在线交流，如图6-1。" +
            "<br />" +
            "</p>\n" +
            "\t\t<img src=\"http://203.0.113.10:80/static/images/pic06-01.png\" />" +
            "<br />" +
            "<br />" +
            "<br />" +
            "<br />";



    /**
     * Help for assistance requests submitted as work orders. Figures 7-1 and 7-2 form a
     * picbox01/picbox02 pair, and the records screen 7-3 stands alone without a class. The
     * complaint page below repeats this structure in full, so a layout change made here is not
     * carried over to it.
     */
    public static final String b7 = "<!--\n" +
            "        \t作者：docwriter\n" +
            "        \t时间：2017-02-07\n" +
            "        \t描述：如何使用求助功能\n" +
            "        -->\n" +
            "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;},.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block},.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
            "\t\t<p class=\"box\">" +
            "点击【物业服务】→【求助】，以工单形式向物业人员提交申请，如图7-1，图7-2。个人中心可查看求助记录及回复内容，如图7-3。" +
            "<br />" +
            "</p>\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic07-01.png\" />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic07-02.png\" />" +
            "<br />\n" +
            "\t\t<img src=\"http://203.0.113.10:80/static/images/pic07-03.png\" />" +
            "<br />" +
            "<br />" +
            "<br />" +
            "<br />\n";



    /**
     * Help for complaints, with the same structure as the assistance page: figures 8-1 to 8-3 load
     * pic08-01 to pic08-03. Complaint records and replies are read in the personal center.
     */
    public static final String b8 = "<!--\n" +
            "        \t作者：docwriter\n" +
            "        \t时间：2017-02-07\n" +
            "        \t描述：如何使用投诉功能\n" +
            "        -->\n" +
            "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;},.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block},.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
            "\t\t<p class=\"box\">" +
            "点击【物业服务】→【投诉】，以工单形式向物业人员提交申请，如图8-1，图8-2。个人中心可查看投诉记录及回复内容，如图8-3。" +
            "<br />" +
            "</p>\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic08-01.png\" />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic08-02.png\" />" +
            "<br />\n" +
            "\t\t<img src=\"http://203.0.113.10:80/static/images/pic08-03.png\" />" +
            "<br />" +
            "<br />" +
            "<br />" +
            "<br />\n";



    /**
     * Help for housekeeping service. The request form takes the content, contact person, contact
     * method and visit time, and records and results appear in the personal center. Four
     * screenshots, pic09-01 to pic09-04, come in two pairs matching figures 9-1 to 9-4.
     */
    public static final String b9 = "<!--\n" +
            "        \t作者：docwriter\n" +
            "        \t时间：2017-02-07\n" +
            "        \t描述：如何使用家政服务功能\n" +
            "        -->\n" +
            "\t    <style>.picbox{margin: 0 auto;padding: 0 auto;overflow: hidden;},.picbox01{margin: 0 auto;padding: 0 auto;float: left;display: block},.picbox02{margin: 0 auto;padding: 0 auto;float: left;display: block;}</style>\n" +
            "\t\t<p class=\"box\">" +
            "点击【生活服务】→【家政服务】，如图9-1。进入家政服务申请页面，业户根据需求输入申请内容、联系人、联系方式，并选择上门时间，如图9-2。该申请信息将提交到Propdesk。业户可在个人中心查看家政记录及申请结果，如图9-3，图9-4。" +
            "<br />" +
            "</p>\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic09-01.png\" />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic09-02.png\" />" +
            "<br />\n" +
            "\t\t<img class=\"picbox01\" src=\"http://203.0.113.10:80/static/images/pic09-03.png\" />\n" +
            "\t\t<img class=\"picbox02\" src=\"http://203.0.113.10:80/static/images/pic09-04.png\" />" +
            "<br />" +
            "<br />" +
            "<br />" +
            "<br />";
}
