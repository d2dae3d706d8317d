/*
 * Declares the Retrofit endpoints the app calls: property services under app/api/v1 (fees, door
 * access, visitor passes, accounts, messages, local info, forum, service requests, property
 * listings, cargo orders, smart spaces), mall services under mobile/api, and file uploads. Each
 * nested interface holds one getInfo method, so a caller builds a proxy for just the endpoint it
 * needs with Retrofit.create and then runs or subscribes to what it returns. Every endpoint is a
 * POST; most send a form-encoded body whose @Field values are the wire keys, and the upload ones
 * send multipart bodies. The return type sets the downstream work: Call<ResponseBody> hands back
 * raw bytes for the caller to parse and close, typed Call results need a converter on the Retrofit
 * instance, and Observable results need an RxJava 2 call adapter.
 */
package app.rmap.com.property.net;

import app.rmap.com.property.bean.FileBean;
import app.rmap.com.property.bean.HintBean;
import app.rmap.com.property.bean.UpdateBean;
import app.rmap.com.property.mvp.fee.data.FeeBuildListBean;
import app.rmap.com.property.mvp.fee.data.FeeHouseListBean;
import app.rmap.com.property.mvp.fee.data.FeeInfoBean;
import app.rmap.com.property.mvp.forum.data.MeCommentModelBean;
import app.rmap.com.property.mvp.model.bean.FactorSpreadInfoListModelBean;
import app.rmap.com.property.mvp.model.bean.FactorSpreadInfoModelBean;
import app.rmap.com.property.mvp.model.bean.ForumECModelBean;
import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.mvp.model.bean.MainThreeHotShopFragmentModelBean;
import app.rmap.com.property.mvp.model.bean.PhsModelBean;
import app.rmap.com.property.mvp.model.bean.ProSpreadInfoListModelBean;
import app.rmap.com.property.mvp.model.bean.ProSpreadInfoModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyApplyListModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyApplyMineModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyCarModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyHouseModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyMineApplyModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyMineListModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyMineModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyOneFragmentModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyShopModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyThreeFragmentModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyTwoFragmentModelBean;
import app.rmap.com.property.mvp.model.bean.QRCodeReviewModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterHeadOwnerModelBean;
import app.rmap.com.property.mvp.model.bean.ResponeBean;
import app.rmap.com.property.mvp.model.bean.RongTokenBean;
import app.rmap.com.property.mvp.model.bean.ServiceUsers;
import app.rmap.com.property.mvp.model.bean.ShopMineListModelBean;
import app.rmap.com.property.mvp.model.bean.ShopModelBean;
import app.rmap.com.property.mvp.model.bean.SmartSpaceListModelBean;
import app.rmap.com.property.mvp.model.bean.SmartSpaceMineListModelBean;
import app.rmap.com.property.mvp.model.bean.SmartSpaceMineModelBean;
import app.rmap.com.property.mvp.model.bean.SmartSpaceModelBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Api 服务接口
 */
public interface ApiStore {
    //缴费详情
    interface getFee {
        @FormUrlEncoded
        @POST("app/api/v1/v2/fee/getFee?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }

    //发起开票
    interface feeApplyInvoice {
        /**
         * Same one-field shape as getFee, id only, under the fee path; nothing in this interface
         * ties it to confirmInvoice, so any order between applying and confirming is left to the
         * caller and the server.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/fee/applyInvoice?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }

    //确认开票
    interface feeConfirmInvoice {
        /**
         * Shares the getInfo name and the id field with feeApplyInvoice; only the path differs, so
         * passing a different interface class to Retrofit.create changes which server action runs.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/fee/confirmInvoice?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }

    //得到缴费历史
    interface getFeeHistory {
        /**
         * Six String fields; Retrofit skips any that are null, so a caller can filter by only
         * isPay, isInvoice or date by leaving the others null. startRow and pageSize are Strings,
         * so the caller formats the numbers itself, for example String.valueOf(0).
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/fee/getFeeHistory?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id,
                                   @Field("isPay") String isPay,
                                   @Field("isInvoice") String isInvoice,
                                   @Field("date") String date,
                                   @Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize);
    }

    //Yjf 支付订单信息
    interface getOrderStringAboutYjf {
        /**
         * Takes only id, like getOrderStringAboutAli; the two differ by path alone, and the reply
         * stays a raw body.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/fee/getOrderStringAboutYjf?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }

    //支付宝支付订单信息
    interface getOrderStringAboutAli {
        /**
         * Fetches an order string for fee id; the response is left as ResponseBody, so whatever
         * the caller does with the string starts only after it reads the body.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/fee/getOrderStringAboutAli?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }

    //缴费确认
    interface feeConfirm {
        /**
         * Single id field under fee/confirm; as with the other fee calls, the caller chooses
         * between a blocking execute() and an async enqueue() on the returned Call.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/fee/confirm?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }

    //根据房屋得到缴费列表
    interface getFeeListByHouse {
        /**
         * id is the only filter, and startRow and pageSize page the result; all three are Strings.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/fee/getFeeListByHouse?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id,
                                   @Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize);
    }


    //得到开门历史记录
    interface getOpenHistory {
        /**
         * Sends company and userId explicitly along with the paging pair; a null company or userId
         * is left out of the body, not sent as an empty value.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/access/getControllerHistoryInfo?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("company") String company,
                                   @Field("userId") String userId,
                                   @Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize);
    }


    //根据状态得到二维码列表
    interface getQRCodeList {
        /**
         * Field order in the body follows parameter order; all four are Strings, so the compiler
         * will not catch a swapped status and projectId.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/visit/getPasses?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize,
                                   @Field("status") String status,
                                   @Field("projectId") String projectId);
    }

    //申请二维码
    interface postApplyQRCode {
        /**
         * Eight String parameters in a row, so a misordered argument compiles silently; startTime
         * and endTime are plain strings in whatever format the caller builds. A null sex or
         * content is left out of the form.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/visit/addPasses?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("projectId") String projectId,
                                   @Field("userName") String userName,
                                   @Field("phone") String phone,
                                   @Field("houseId") String houseId,
                                   @Field("startTime") String startTime,
                                   @Field("endTime") String endTime,
                                   @Field("sex") String sex,
                                   @Field("content") String content);
    }

    //注册业主身份
    interface loadRegisterHouseData {
        /**
         * Unlike most app/api paths here, this one has no api_key query. The Java parameter
         * empName goes out under the key empname, because the annotation value, not the parameter
         * name, is the wire key.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/account/registUserValidate")
        Call<ResponseBody> getInfo(@Field("owner") String owner,
                                   @Field("empname") String empName,
                                   @Field("companyid") String companyid,
                                   @Field("cardType") String cardType,
                                   @Field("cardNumber") String cardNumber,
                                   @Field("roomid") String roomid,
                                   @Field("avatarId") String avatarId);
    }


    /**
     * * 找回密码
     */
    interface putPassword {
        /**
         * Four fields; newpwd is placed in the form body as given, with no transformation in this
         * interface.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/account/audit/findPassword?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("houseId") String houseId,
                                   @Field("owner") String owner,
                                   @Field("user") String user,
                                   @Field("newpwd") String newpwd);
    }

    /**
     * 注册
     */
    interface getRegister {
        /**
         * Registration also has no api_key query. Seven fields go out in declaration order, and
         * any left null are dropped rather than sent empty.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/account/regist")
        Call<ResponseBody> getInfo(@Field("owner") String owner,
                                   @Field("username") String username,
                                   @Field("password") String password,
                                   @Field("companyid") String companyid,
                                   @Field("roomid") String roomid,
                                   @Field("empname") String empname,
                                   @Field("phone") String phone);
    }

    /**
     * * 撤销业主身份认证申请接口
     */
    interface loadRemoveRegisterHouseData {
        @POST("app/api/v1/v2/userinfo/revokeValidatingInfo?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo();
    }

    /**
     * * 添加房屋
     */
    interface postAddress {
        /**
         * Three fields with lowercase keys companyid and roomid, matching registration rather than
         * the companyId key that getHouse sends.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/userinfo/addHouse?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("owner") String owner,
                                   @Field("companyid") String companyid,
                                   @Field("roomid") String roomid);
    }

    /**
     * * 修改密码
     */
    interface updatePassword {
        /**
         * oldPwd and newPwd are both sent as plain form values; if either is null it is omitted,
         * and the request still goes out.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/account/update/pwd?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("oldPwd") String oldPwd,
                                   @Field("newPwd") String newPwd);
    }

    /**
     * * 得到房屋列表
     */
    interface getHouse {
        /**
         * The key is companyId with a capital I; the server receives this spelling, so it differs
         * from the companyid key in the account calls.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/house/getHouses?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("companyId") String companyId);
    }

    /**
     * * 获取项目列表
     */
    interface getProject {
        /**
         * Body-less POST; the project list comes back raw for the caller to decode.
         */
        @POST("app/api/v1/v2/company/getProject?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo();
    }

    /**
     * * 获取用户信息
     */
    interface loadUserInfoData {
        /**
         * One id field; the user-info read and the updates below live under the same userinfo
         * prefix but are separate interfaces, each created on its own.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/userinfo/getUserInfo?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }

    /**
     * * 获取全部列表
     */
    interface loadAllListData {
        @POST("app/api/v1/v2/userinfo/allList?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo();
    }

    /*修改用户信息*/
    interface updateUserInfoData {
        /**
         * Posts to the same updateUserInfo path as updateUserInfo but with a different field set;
         * a field left null is not sent at all. animalNumber is Integer, so 2 goes out as "2", and
         * null drops the key.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/userinfo/updateUserInfo?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("idiograph") String idiograph,
                                   @Field("birthday") String birthday,
                                   @Field("bloodType") String bloodType,
                                   @Field("education") String education,
                                   @Field("carColor") String carColor,
                                   @Field("carBrand") String carBrand,
                                   @Field("carNumber") String carNumber,
                                   @Field("animalType") String animalType,
                                   @Field("animalNumber") Integer animalNumber,
                                   @Field("isHaveAnimalCrad") String isHaveAnimalCrad);
    }

    /*修改用户信息 性别 和 手机号*/
    interface updateUserInfo {
        /**
         * Same endpoint as updateUserInfoData, but a call through this interface sends only the
         * sex and phone keys.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/userinfo/updateUserInfo?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("sex") String sex,
                                   @Field("phone") String phone);
    }

    /**
     * * 将消息设为已读
     */
    interface getAlertInfoClear {
        /**
         * types is sent as one opaque string, whatever the caller puts in it.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/message/setReadMessages?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("types") String types);
    }

    /**
     * * 得到通知列表
     */
    interface getAlertInfoList {
        /**
         * Paging plus a type filter; the key here is the singular type, while setReadMessages
         * sends types.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/message/getMessages?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize,
                                   @Field("type") String type);
    }

    /**
     * * 得到要提示的信息
     */
    interface getUnReadMessages {
        /**
         * Parameterless POST with an empty body; the result is raw.
         */
        @POST("app/api/v1/v2/message/getUnReadMessages?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo();
    }

    /**
     * * 获取技能列表
     */
    interface getSkill {
        /**
         * companyId filter with startRow and pageSize paging.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/phs/getSkillList?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("companyId") String companyId,
                                   @Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize);
    }

    /**
     * * 获取黄页模块——失物招领的申请详情
     */
    interface getApplyLostDetail {
        /**
         * One id field for a single lost-item record.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/phs/getLostDetail?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }

    /**
     * * 获取黄页模块——失物招领
     */
    interface getLost {
        /**
         * Uses start and page as paging keys instead of startRow and pageSize, so a shared pager
         * helper must send the key names each interface declares.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/phs/getLostInfoList?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("start") String start,
                                   @Field("page") String page,
                                   @Field("status") String status);
    }

    /**
     * * 得到交易详情
     */
    interface getSellInfo {
        /**
         * Single id lookup; the response comes back unparsed.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/phs/getSell?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }


    /**
     * * 黄页模块——左邻右舍
     */
    interface getNewsList {
        /**
         * Only the start and page paging keys are sent; there is no filter field.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/phs/getNewsList?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("start") String start,
                                   @Field("page") String page
        );
    }

    /**
     * * 得到黄页
     */
    interface getPhs {
        /**
         * No fields, so no form encoding; an empty-body POST.
         */
        @POST("app/api/v1/v2/phs/getPhs?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo();
    }


    /**
     * * 得到单个发帖
     */
    interface getForumPost {
        /**
         * Looks up one post by postId, the same key delPost sends.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/forum/getForumPost?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("postId") String postId);
    }

    /**
     * * 举报帖子
     */
    interface postReport {
        /**
         * Four Strings; type and object are separate keys whose values the caller chooses, and the
         * interface checks none of them.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/forum/report?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id,
                                   @Field("reportReason") String reportReason,
                                   @Field("type") String type,
                                   @Field("object") String object);
    }

    /**
     * * 删除帖子
     */
    interface delPost {
        /**
         * Sends postId only; the reply is raw.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/forum/deleteForumPost?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("postId") String postId);
    }

    /**
     * * 删除评论
     */
    interface delComment {
        /**
         * Deletes by commentId, a different key from the postId used for posts.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/forum/deleteComment?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("commentId") String commentId);
    }

    /**
     * * 添加评论
     */
    interface addComment {
        /**
         * followId is the same key the listComment calls send, so the id used to post a comment
         * and the one used to list comments travel under one name.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/forum/addComment?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("followId") String followId,
                                   @Field("comment") String comment);
    }

    /**
     * * 发帖
     */
    interface addPost {
        /**
         * Six fields; this form body carries no file data, and isHaveImage is only a string value.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/forum/addForumPost?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("primaryKey") String primaryKey,
                                   @Field("themeId") String themeId,
                                   @Field("title") String title,
                                   @Field("content") String content,
                                   @Field("prepare") String prepare,
                                   @Field("isHaveImage") String isHaveImage);
    }

    /**
     * * 我的评论中的评论
     */
    interface getMeComment {
        /**
         * Hits the same listComment path as forumListComment but declares
         * Call<List<MeCommentModelBean>>, so a converter on the Retrofit instance must turn the
         * body into a list of beans; a body that does not convert fails and reaches the callback's
         * onFailure.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/forum/listComment?api_key=YOUR_API_KEY")
        Call<List<MeCommentModelBean>> getInfo(@Field("followId") String followId,
                                               @Field("startRow") String startRow,
                                               @Field("pageSize") String pageSize);
    }

    /**
     * 得到评论
     */
    interface forumListComment {
        /**
         * Same path and fields as getMeComment, but the body stays raw, so no converter is
         * involved.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/forum/listComment?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("followId") String followId,
                                   @Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize);
    }

    /*我对别人回帖的评论*/
    interface myForumComment {
        /**
         * Only paging fields; no user is named in the form.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/forum/myListComment?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize);
    }

    /*查询我的帖子*/
    interface myForumPost {
        /**
         * Passes userId and prepare together with paging; a null prepare is omitted from the body.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/forum/myForumPost?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("userId") String userId,
                                   @Field("prepare") String prepare,
                                   @Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize);
    }

    /*得到业主社区*/
    interface getMe {
        /**
         * Lists posts by themeId with startRow and pageSize paging.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/forum/listForumPost?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("themeId") String themeId,
                                   @Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize);
    }

    /**
     * Help content keyed by appType, the same key checkUpdate sends; the reply is raw.
     */
    interface getMobileHelp {
        @FormUrlEncoded
        @POST("app/api/v1/v2/more/getHelp?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("appType") String appType);
    }

    /**
     * 发送反馈
     */
    interface postFeedback {
        /**
         * Retrofit sends content and contact only when they are non-null; a null contact is simply
         * left out.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/feedback/addFeedback?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("content") String content,
                                   @Field("contact") String contact);
    }

    /**
     * 某个装修详情
     */
    interface fitmentDetail {
        /**
         * Detail lookup by a single id.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/fitment/fitmentDetail?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }

    /**
     * 得到装修列表
     */
    interface fitmentList {
        /**
         * houseId filter with startRow and pageSize paging.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/fitment/fitmentList?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("houseId") String houseId,
                                   @Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize);
    }

    /*申请装修*/
    interface applyFitment {
        /**
         * typeIds is a single String, so several ids must already be joined by the caller;
         * startTime and endTime are also caller-formatted strings.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/fitment/applyFitment?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("projectId") String projectId,
                                   @Field("houseId") String houseId,
                                   @Field("typeIds") String typeIds,
                                   @Field("title") String title,
                                   @Field("content") String content,
                                   @Field("startTime") String startTime,
                                   @Field("endTime") String endTime);
    }


    /**
     * Reads one help request by id.
     */
    interface getApplyHelpMine {
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/getHelp?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }

    /**
     * Lists help requests for a project, paged with startRow and pageSize.
     */
    interface getHelpMineList {
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/getHelpListMine?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("projectId") String projectId,
                                   @Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize);
    }

    /*申请求助*/
    interface postApplyHelp {
        /**
         * The wire keys are project_id and house_id with underscores, even though the Java
         * parameters are camelCase; the annotation values decide what the server receives. The
         * three isHave fields are Strings.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/addHelp?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("title") String title,
                                   @Field("content") String content,
                                   @Field("project_id") String projectId,
                                   @Field("house_id") String houseId,
                                   @Field("isHaveImage") String isHaveImage,
                                   @Field("isHaveVoice") String isHaveVoice,
                                   @Field("isHaveVedio") String isHaveVedio);
    }

    /**
     * Reads one complaint by id.
     */
    interface getApplyComplainMine {
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/getComplain?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }

    /**
     * Complaint list for a project, paged with startRow and pageSize.
     */
    interface getComplainMineList {
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/getComplainListMine?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("projectId") String projectId,
                                   @Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize);
    }

    /*申请投诉*/
    interface postApplyComplain {
        /**
         * Same seven keys as postApplyHelp, including project_id and house_id; only the path
         * separates a complaint from a help request.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/addComplain?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("title") String title,
                                   @Field("content") String content,
                                   @Field("project_id") String projectId,
                                   @Field("house_id") String houseId,
                                   @Field("isHaveImage") String isHaveImage,
                                   @Field("isHaveVoice") String isHaveVoice,
                                   @Field("isHaveVedio") String isHaveVedio);
    }

    /**
     * Reads one household service request by id.
     */
    interface getApplyHouseholdMine {
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/getHouse?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }

    /**
     * * 服务记录
     */
    interface getHouseHoldMineList {
        /**
         * Paged list per project, with the same field shape as the help and complaint lists.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/getHouseListMine?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("projectId") String projectId,
                                   @Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize);
    }

    /**
     * * 提交住户服务申请
     */
    interface postApplyHouseHold {
        /**
         * Eight Strings; houseName goes out as text alongside projectId, and classify carries the
         * chosen category as a string.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/addHouse?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("startTime") String startTime,
                                   @Field("endTime") String endTime,
                                   @Field("contacts") String contacts,
                                   @Field("phone") String phone,
                                   @Field("houseName") String houseName,
                                   @Field("projectId") String projectId,
                                   @Field("content") String content,
                                   @Field("classify") String classify);
    }

    /**
     * * 获取申请分类列表
     */
    interface getServerTypeData {
        /**
         * Three filters; any null one is omitted from the body.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/classify/getApplyClassifyList?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("companyId") String companyId, @Field("type") String type,
                                   @Field("status") String status);
    }

    /**
     * 服务评星
     */
    interface addStar {
        /**
         * star is a String, so the caller formats the rating, turning 5 into "5"; attachId and
         * category say what is being rated.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/addStar?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("attachId") String attachId,
                                   @Field("star") String star,
                                   @Field("content") String content,
                                   @Field("category") String category);
    }

    /**
     * * 报修审核
     */
    interface repairAudit {
        /**
         * Sends id and status; the status value passes through unchecked.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/auditRepair?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id, @Field("status") String status);
    }

    /*我的报修申请详情*/
    interface getRepairMine {
        /**
         * Reads one repair request by id.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/getRepair?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }

    /**
     * * 得到我的报修申请列表
     */
    interface getRepairMineList {
        /**
         * Paged repair list per project.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/getRepairListMine?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("projectId") String projectId,
                                   @Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize);
    }


    /*申请报修*/
    interface postApplyRepair {
        /**
         * Ten form fields with the media flags last. This is the same path as the multipart
         * uploadImgList2, but this version sends only text fields and no parts.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/addRepair?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("startTime") String startTime,
                                   @Field("endTime") String endTime,
                                   @Field("contacts") String contacts,
                                   @Field("phone") String phone,
                                   @Field("houseName") String houseName,
                                   @Field("projectId") String projectId,
                                   @Field("content") String content,
                                   @Field("isHaveImage") String isHaveImage,
                                   @Field("isHaveVoice") String isHaveVoice,
                                   @Field("isHaveVedio") String isHaveVedio);
    }

    /**
     * * 得到最新办事指南
     */
    interface getNewApply {
        /**
         * Single projectId field.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/more/getNewApply?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("projectId") String projectId);
    }

    /**
     * * 获取黄页模块——限号
     */
    interface getLimit {
        /**
         * Keyed by city, the same key as getWeather.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/phs/getLimitNumber?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("city") String city);
    }

    /**
     * * 获取黄页模块——天气
     */
    interface getWeather {
        /**
         * A city string only; the result is raw.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/phs/getWeather?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("city") String city);
    }

    /**
     * * 获取主页面的头部滚动广告
     */
    interface getBanner {
        /**
         * Two fields, companyId and thirdAnnoType.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/banner/bannerListAboutOwner?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("companyId") String companyId, @Field("thirdAnnoType") String thirdAnnoType);
    }

    /**
     * * 得到公告详情
     */
    interface getAnnInfo {
        /**
         * Announcement detail by id.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/ad/adannounceDetail?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }

    /**
     * * 得到公告信息列表
     */
    interface getAnnInfoList {
        /**
         * Announcement list for a company, with startRow and pageSize paging.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/ad/adannounceList?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("companyId") String companyId,
                                   @Field("startRow") String startRow,
                                   @Field("pageSize") String pageSize);
    }

    /**
     * * 得到登录账户信息
     */
    interface getLoginUser {
        /**
         * No form field names the user, so the body is empty.
         */
        @POST("app/api/v1/v2/account/findOwnerUserInfoByToken?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo();
    }

    /**
     * * 根据用户密码账号得到登录信息
     */
    interface getLogin {
        /**
         * The Java parameters user and pwd go out under the keys username and password, both as
         * plain values in the form body.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/account/ownerLogin?api_key=YOUR_API_KEY")
        Call<ResponseBody> getInfo(@Field("username") String user, @Field("password") String pwd);
    }


    /**
     * This and the following mall calls through addOrder return Observables, so the Retrofit
     * instance that creates them needs an RxJava 2 call adapter. Each sends the token as an
     * ordinary form field rather than a header.
     */
    interface getGoodsDetail {
        /*商品详情*/
        @FormUrlEncoded
        @POST("mobile/api/goods/detail.do")
        Observable<ResponseBody> getInfo(@Field("token") String token, @Field("id") String id);

    }

    /**
     * Saves an address; id, trueName, area_info and telephone travel with the token, and a null id
     * is dropped from the form.
     */
    interface saveAddress {
        @FormUrlEncoded
        @POST("mobile/api/address/save.do")
        Observable<ResponseBody> getInfo(@Field("token") String token,
                                         @Field("id") String id,
                                         @Field("trueName") String trueName,
                                         @Field("area_info") String area_info,
                                         @Field("telephone") String telephone);
    }

    /**
     * Only the token is sent.
     */
    interface getAddress {
        @FormUrlEncoded
        @POST("mobile/api/address/detail.do")
        Observable<ResponseBody> getInfo(@Field("token") String token);
    }

    /**
     * currentPage is a primitive int, so it is always sent, with 1 becoming "1"; unlike a null
     * String, it cannot be omitted.
     */
    interface getAddressList {
        @FormUrlEncoded
        @POST("mobile/api/address/list.do")
        Observable<ResponseBody> getInfo(@Field("token") String token,
                                         @Field("currentPage") int currentPage);
    }

    /**
     * Confirms an order by order_id; the Observable is cold, so nothing is sent until something
     * subscribes.
     */
    interface confirmOrder {
        @FormUrlEncoded
        @POST("mobile/api/order/confirm.do")
        Observable<ResponseBody> getInfo(@Field("token") String token,
                                         @Field("order_id") String order_id);
    }

    /**
     * Order detail by order_id; subscribing twice sends two requests.
     */
    interface getOrderDetail {
        @FormUrlEncoded
        @POST("mobile/api/order/detail.do")
        Observable<ResponseBody> getInfo(@Field("token") String token,
                                         @Field("order_id") String order_id);
    }

    /**
     * order_status is a String filter; currentPage is an int and always present.
     */
    interface getOrderList {
        @FormUrlEncoded
        @POST("mobile/api/order/list.do")
        Observable<ResponseBody> getInfo(@Field("token") String token,
                                         @Field("order_status") String order_status,
                                         @Field("currentPage") int currentPage);
    }

    /**
     * Takes token and id, the same shape as the fee-side order-string call but on the mall path
     * and returning an Observable.
     */
    interface getShopAboutAliPay {
        @FormUrlEncoded
        @POST("mobile/api/order/getOrderStringAboutAli.do")
        Observable<ResponseBody> getInfo(@Field("token") String token,
                                         @Field("id") String id);
    }

    /**
     * addr_id, store_id, msg and fetch_self go out with the token; fetch_self is a string value.
     */
    interface addOrder {
        @FormUrlEncoded
        @POST("mobile/api/order/add.do")
        Observable<ResponseBody> getInfo(@Field("token") String token,
                                         @Field("addr_id") String addr_id,
                                         @Field("store_id") String store_id,
                                         @Field("msg") String msg,
                                         @Field("fetch_self") String fetch_self);
    }

    //更新购物车
    interface updateCart {
        /**
         * The cart calls return Call again, so they run with execute() or enqueue() rather than by
         * subscribing. Here count is a String.
         */
        @FormUrlEncoded
        @POST("mobile/api/goodscart/count_adjust.do")
        Call<ResponseBody> getInfo(@Field("token") String token,
                                   @Field("cart_id") String cart_id,
                                   @Field("count") String count);
    }

    //删除购物车
    interface delCart {
        /**
         * Removes by cart_id and store_id.
         */
        @FormUrlEncoded
        @POST("mobile/api/goodscart/remove.do")
        Call<ResponseBody> getInfo(@Field("token") String token,
                                   @Field("cart_id") String cart_id,
                                   @Field("store_id") String store_id);
    }

    //添加购物车
    interface addCart {
        /**
         * count comes before id in the parameter list; both are Strings, so swapped arguments
         * compile.
         */
        @FormUrlEncoded
        @POST("mobile/api/goodscart/add.do")
        Call<ResponseBody> getInfo(@Field("token") String token,
                                   @Field("count") String count,
                                   @Field("id") String id);
    }

    /**
     * Cart contents for one store_id.
     */
    interface getCartList {
        @FormUrlEncoded
        @POST("mobile/api/goodscart/list.do")
        Call<ResponseBody> getInfo(@Field("token") String token,
                                   @Field("store_id") String store_id);
    }

    /**
     * The three ratings are ints and always sent; store_info is free text.
     */
    interface addShopStar {
        @FormUrlEncoded
        @POST("mobile/api/star/add.do")
        public Observable<ResponseBody> getInfo(@Field("token") String token,
                                                @Field("id") String id,
                                                @Field("store_info") String store_info,
                                                @Field("description_evaluate") int description_evaluate,
                                                @Field("ship_evaluate") int ship_evaluate,
                                                @Field("service_evaluate") int service_evaluate);
    }

    /**
     * The key here is storeId in camelCase, while the other store calls send store_id; each
     * endpoint gets the spelling declared in its interface.
     */
    interface getStarList {
        @FormUrlEncoded
        @POST("mobile/api/star/store_list.do")
        Call<ResponseBody> getInfo(@Field("token") String token,
                                   @Field("storeId") String storeId,
                                   @Field("currentPage") int currentPage);
    }

    /**
     * Goods for one store_id.
     */
    interface getGoodsList {
        @FormUrlEncoded
        @POST("mobile/api/goods/list.do")
        Call<ResponseBody> getInfo(@Field("token") String token,
                                   @Field("store_id") String store_id);
    }

    /**
     * The only mall call without a token field; it sends just id.
     */
    interface getStoreDetail {
        @FormUrlEncoded
        @POST("mobile/api/store/detail.do")
        Call<ResponseBody> getInfo(@Field("id") String id);
    }


    //得到店铺列表
    interface getStoreList {
        /**
         * Sends the token with an int currentPage.
         */
        @FormUrlEncoded
        @POST("mobile/api/store/list.do")
        Call<ResponseBody> getInfo(@Field("token") String token,@Field("currentPage") int currentPage);
    }

    interface uploadVoices {
        /*语音上传*/
        @Multipart
        @POST("file/uploadListVoice.do")
        Call<ImagesBean> getInfo(@PartMap Map<String, RequestBody> map,
                                 @Part("type") RequestBody type,
                                 @Part("attachId") RequestBody attachId,
                                 @Part("category") RequestBody category);
    }

    /**
     * Same part layout as uploadVoices and uploadImgs; only the path differs.
     */
    interface uploadVideos {
        /*视频上传*/
        @Multipart
        @POST("file/uploadListVideo.do")
        Call<ImagesBean> getInfo(@PartMap Map<String, RequestBody> map,
                                 @Part("type") RequestBody type,
                                 @Part("attachId") RequestBody attachId,
                                 @Part("category") RequestBody category);

    }

    /**
     * Image variant of the same four-part layout.
     */
    interface uploadImgs {
        /*图片上传*/
        @Multipart
        @POST("file/uploadListImage.do")
        Call<ImagesBean> getInfo(@PartMap Map<String, RequestBody> map,
                                 @Part("type") RequestBody type,
                                 @Part("attachId") RequestBody attachId,
                                 @Part("category") RequestBody category);

    }

    //文件上传
    interface uploadFile {
        @Multipart
        @POST("file/upload.do")
        public Call<ResponseBody> getInfo(@Part MultipartBody.Part file);
    }

    /**
     * Same single-part shape as uploadFile, on a different path.
     */
    interface uploadIcon {
        /*头像上传*/
        @Multipart
        @POST("file/uploadIcon.do")
        Call<ResponseBody> getInfo(@Part MultipartBody.Part file);

    }

    /**
     * The result type is List<FeeHouseListBean>, so the converter must handle a list body; search
     * filters, and start and page control paging.
     */
    interface getFeeListFromHouseSearch {
        @FormUrlEncoded
        @POST("app/api/v1/v2/fee/getFeeListFromHouseSearch?api_key=YOUR_API_KEY")
        Call<List<FeeHouseListBean>> getInfo(@Field("id") String id,
                                             @Field("search") String search,
                                             @Field("start") String start,
                                             @Field("page") String page);
    }

    /**
     * Same path family and result type as the search call, with build in place of search.
     */
    interface getFeeListFromHouse {
        @FormUrlEncoded
        @POST("app/api/v1/v2/fee/getFeeListFromHouse?api_key=YOUR_API_KEY")
        Call<List<FeeHouseListBean>> getInfo(@Field("id") String id,
                                             @Field("build") String build,
                                             @Field("start") String start,
                                             @Field("page") String page);
    }

    /**
     * One id; the result converts to List<FeeBuildListBean>.
     */
    interface getFeeListFromBuilding {
        @FormUrlEncoded
        @POST("app/api/v1/v2/fee/getFeeListFromBuilding?api_key=YOUR_API_KEY")
        Call<List<FeeBuildListBean>> getInfo(@Field("id") String id);
    }

    /**
     * meter is a String, so the caller formats the reading; the reply converts to FeeInfoBean.
     */
    interface addMeter {
        @FormUrlEncoded
        @POST("app/api/v1/v2/fee/addMeter?api_key=YOUR_API_KEY")
        Call<FeeInfoBean> getInfo(@Field("projectId") String projectId,
                                  @Field("houseId") String houseId,
                                  @Field("typeId") String typeId,
                                  @Field("meter") String meter,
                                  @Field("houseName") String houseName,
                                  @Field("houseCode") String houseCode);
    }

    /**
     * 提交开门记录
     */
    interface loadOpenData {
        /**
         * Posts one open event; sn, type, status and company are Strings, and the reply converts
         * to ResponeBean instead of staying raw.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/access/postControllerHistoryInfo?api_key=YOUR_API_KEY")
        Call<ResponeBean> getInfo(@Field("sn") String sn,
                                  @Field("type") String type,
                                  @Field("status") String status,
                                  @Field("company") String company);
    }

    //物业电话
    interface getPhone {
        /**
         * The result converts to PhsModelBean.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/phs/getPhone?api_key=YOUR_API_KEY")
        Call<PhsModelBean> getInfo(@Field("companyId") String companyId);
    }

    /**
     * Sends sn, name and randomToken together; the reply converts to QRCodeReviewModelBean.
     */
    interface headQRCodeReview {
        @FormUrlEncoded
        @POST("app/api/v1/v2/access/postControllerAction1?api_key=YOUR_API_KEY")
        Call<QRCodeReviewModelBean> getInfo(@Field("sn") String sn,
                                            @Field("name") String name,
                                            @Field("randomToken") String randomToken);
    }

    /**
     * appType is the only input; the reply converts to UpdateBean.
     */
    interface checkUpdate {
        @FormUrlEncoded
        @POST("app/api/v1/v2/version/getLastVersion?api_key=YOUR_API_KEY")
        Call<UpdateBean> getInfo(@Field("appType") String appType);
    }

    /**
     * One id; the reply converts to ProxyApplyMineModelBean.
     */
    interface getProxyApply {
        @FormUrlEncoded
        @POST("app/api/v1/v2/poperty/getPrecontract?api_key=YOUR_API_KEY")
        Call<ProxyApplyMineModelBean> getInfo(@Field("id") String id);
    }

    /**
     * The wire keys project_id and proxy_id use underscores; address is free text.
     */
    interface getProxyApplyMine {
        @FormUrlEncoded
        @POST("app/api/v1/v2/poperty/applyPrecontract?api_key=YOUR_API_KEY")
        Call<ProxyMineApplyModelBean> getInfo(@Field("project_id") String projectId,
                                              @Field("proxy_id") String proxyId,
                                              @Field("address") String address);
    }

    /**
     * id lookup with a ProxyMineModelBean result.
     */
    interface getProxyMine {
        @FormUrlEncoded
        @POST("app/api/v1/v2/poperty/getPoperty?api_key=YOUR_API_KEY")
        Call<ProxyMineModelBean> getInfo(@Field("id") String id);
    }

    /*车位租售*/
    interface postProxyCar {
        /**
         * Thirteen String fields; rent_money and sell_money are separate keys, and whichever the
         * caller leaves null is omitted, so one request can carry either price or both. Keys use
         * underscores even where the Java names are camelCase.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/poperty/addPopertyCarport?api_key=YOUR_API_KEY")
        Call<ProxyCarModelBean> getInfo(@Field("title") String title,
                                        @Field("project_id") String projectId,
                                        @Field("house_id") String houseId,
                                        @Field("type") String type,
                                        @Field("type_two") String typeTwo,
                                        @Field("rent_money") String rentMoney,
                                        @Field("sell_money") String sellMoney,
                                        @Field("carport_number") String carportNumber,
                                        @Field("location") String location,
                                        @Field("describe") String describe,
                                        @Field("contacts_id") String contactsId,
                                        @Field("phone_number") String phoneNumber,
                                        @Field("isHaveImage") String isHaveImage);
    }

    /**
     * Fifteen String fields: the house layout plus year_for_rent and address.
     */
    interface postProxyShop {
        @FormUrlEncoded
        @POST("app/api/v1/poperty/addPopertyShop?api_key=YOUR_API_KEY")
        Call<ProxyShopModelBean> getInfo(@Field("title") String title,
                                         @Field("project_id") String projectId,
                                         @Field("house_id") String houseId,
                                         @Field("type") String type,
                                         @Field("rent_money") String rentMoney,
                                         @Field("sell_money") String sellMoney,
                                         @Field("household") String household,
                                         @Field("area") String area,
                                         @Field("orientation") String orientation,
                                         @Field("describe") String describe,
                                         @Field("contacts_id") String contactsId,
                                         @Field("phone_number") String phoneNumber,
                                         @Field("isHaveImage") String isHaveImage,
                                         @Field("year_for_rent") String yearForRent,
                                         @Field("address") String address);
    }

    /**
     * Thirteen fields, the shop layout without year_for_rent and address.
     */
    interface postProxyHouse {
        @FormUrlEncoded
        @POST("app/api/v1/v2/poperty/addPopertyHouse?api_key=YOUR_API_KEY")
        Call<ProxyHouseModelBean> getInfo(@Field("title") String title,
                                          @Field("project_id") String projectId,
                                          @Field("house_id") String houseId,
                                          @Field("type") String type,
                                          @Field("rent_money") String rentMoney,
                                          @Field("sell_money") String sellMoney,
                                          @Field("household") String household,
                                          @Field("area") String area,
                                          @Field("orientation") String orientation,
                                          @Field("describe") String describe,
                                          @Field("contacts_id") String contactsId,
                                          @Field("phone_number") String phoneNumber,
                                          @Field("isHaveImage") String isHaveImage);

    }

    /**
     * Typed list result; the paging keys are start and page, followed by projectId.
     */
    interface getProxyApplyList {
        @FormUrlEncoded
        @POST("app/api/v1/v2/poperty/getPrecontractListMine?api_key=YOUR_API_KEY")
        Call<List<ProxyApplyListModelBean>> getInfo(@Field("start") String start,
                                                    @Field("page") String page,
                                                    @Field("projectId") String projectId);
    }

    /**
     * Same shape as getProxyApplyList, on the listing-side path.
     */
    interface getProxyMineList {
        @FormUrlEncoded
        @POST("app/api/v1/v2/poperty/getPopertyListMine?api_key=YOUR_API_KEY")
        Call<List<ProxyMineListModelBean>> getInfo(@Field("start") String start,
                                                   @Field("page") String page,
                                                   @Field("projectId") String projectId);
    }

    /**
     * Three interfaces post to this same getPopertyList path. This one sends orientation as its
     * sixth field and converts the list to ProxyThreeFragmentModelBean, so the result type is
     * fixed by which interface the caller builds, not by the reply.
     */
    interface getPopertyListShop {
        @FormUrlEncoded
        @POST("app/api/v1/v2/poperty/getPopertyList?api_key=YOUR_API_KEY")
        Call<List<ProxyThreeFragmentModelBean>> getInfo(@Field("start") String start,
                                                        @Field("page") String page,
                                                        @Field("typeProxy") String typeProxy,
                                                        @Field("type") String type,
                                                        @Field("household") String household,
                                                        @Field("orientation") String orientation,
                                                        @Field("projectId") String projectId);
    }

    /**
     * Shares the path with the shop and house variants; it sends rentType where the shop variant
     * sends orientation.
     */
    interface getPopertyListCar {
        @FormUrlEncoded
        @POST("app/api/v1/v2/poperty/getPopertyList?api_key=YOUR_API_KEY")
        Call<List<ProxyTwoFragmentModelBean>> getInfo(@Field("start") String start,
                                                      @Field("page") String page,
                                                      @Field("typeProxy") String typeProxy,
                                                      @Field("type") String type,
                                                      @Field("household") String household,
                                                      @Field("rentType") String rentType,
                                                      @Field("projectId") String projectId);
    }

    /**
     * Same fields as the car variant; only the list element type differs, so the typeProxy and
     * type values a caller passes must match the bean this interface converts to.
     */
    interface getPopertyListHouse {
        @FormUrlEncoded
        @POST("app/api/v1/v2/poperty/getPopertyList?api_key=YOUR_API_KEY")
        Call<List<ProxyOneFragmentModelBean>> getInfo(@Field("start") String start,
                                                      @Field("page") String page,
                                                      @Field("typeProxy") String typeProxy,
                                                      @Field("type") String type,
                                                      @Field("household") String household,
                                                      @Field("rentType") String rentType,
                                                      @Field("projectId") String projectId);
    }

    /**
     * No fields; the reply converts to RongTokenBean.
     */
    interface getRongToken {
        @POST("app/api/v1/v2/user/reGetRongToken?api_key=YOUR_API_KEY")
        Call<RongTokenBean> getInfo();
    }

    /**
     * 获取客服名单
     */
    interface getServiceUser {
        /**
         * projectId in, a list of ServiceUsers out.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/user/getCustomerService?api_key=YOUR_API_KEY")
        Call<List<ServiceUsers>> getInfo(@Field("projectId") String projectId);
    }

    /**
     * Sends only cargoOrderId; the reply converts to ResponeBean.
     */
    interface cancelOrder {
        @FormUrlEncoded
        @POST("app/api/v1/v2/cargo/auditbuyUser?api_key=YOUR_API_KEY")
        Call<ResponeBean> getInfo(@Field("cargoOrderId") String cargoOrderId);
    }

    /**
     * projectId and recordId filter, with start and page paging.
     */
    interface getShopMineList {
        @FormUrlEncoded
        @POST("app/api/v1/v2/cargo/cargoOrderList?api_key=YOUR_API_KEY")
        Call<List<ShopMineListModelBean>> getInfo(@Field("projectId") String projectId,
                                                  @Field("recordId") String recordId,
                                                  @Field("start") String start,
                                                  @Field("page") String page);
    }

    /**
     * number and money are Integer, so null drops the key and a value goes out via toString, with
     * 3 becoming "3"; suttle stays a String.
     */
    interface postApplyShop {
        @FormUrlEncoded
        @POST("app/api/v1/v2/cargo/buy?api_key=YOUR_API_KEY")
        Call<ShopModelBean> getInfo(@Field("cargoId") String cargoId,
                                    @Field("number") Integer number,
                                    @Field("suttle") String suttle,
                                    @Field("money") Integer money,
                                    @Field("projectId") String projectId,
                                    @Field("houseId") String houseId);
    }

    //智慧空间的申请详情
    interface getApplySpaceMine {
        /**
         * One id; the reply converts to SmartSpaceMineModelBean.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/getSpaceApply?api_key=YOUR_API_KEY")
        Call<SmartSpaceMineModelBean> getInfo(@Field("id") String id);
    }

    /**
     * Paged with start and page per project.
     */
    interface getSmartSpaceMineList {
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/getSpaceApplyListMine?api_key=YOUR_API_KEY")
        Call<List<SmartSpaceMineListModelBean>> getInfo(@Field("projectId") String projectId,
                                                        @Field("start") String start,
                                                        @Field("page") String page);
    }

    /*申请参观*/
    interface postApplySpace {
        /**
         * Seven Strings; peopleNum is text, so the caller converts a count of 3 to "3".
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/addSpace?api_key=YOUR_API_KEY")
        Call<SmartSpaceModelBean> getInfo(@Field("startTime") String startTime,         /*开始时间*/
                                          @Field("endTime") String endTime,             /*结束时间*/
                                          @Field("spaceId") String spaceId,             /*空间id*/
                                          @Field("applyName") String applyName,         /*申请人名称*/
                                          @Field("applyPhone") String applyPhone,       /*申请人电话*/
                                          @Field("houseId") String houseId,/*房屋id*/
                                          @Field("peopleNum") String peopleNum);        /*人数*/
    }

    /**
     * Same paging shape as the smart-space mine list.
     */
    interface getSmartSpaceList {
        @FormUrlEncoded
        @POST("app/api/v1/v2/apply/getSpaceList?api_key=YOUR_API_KEY")
        Call<List<SmartSpaceListModelBean>> getInfo(@Field("projectId") String projectId,
                                                    @Field("start") String start,
                                                    @Field("page") String page);
    }

    /*查询房屋信息 查看是否有同名记录*/
    interface headOwnerName {
        /**
         * Uses lowercase wire keys companyid and roomid, though the Java names are camelCase.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/house/isHaveHouse?api_key=YOUR_API_KEY")
        Call<RegisterHeadOwnerModelBean> getInfo(@Field("companyid") String companyId,
                                                 @Field("roomid") String roomId,
                                                 @Field("owner") String owner);
    }

    /**
     * A mobile/ path with a .do suffix and primaryKey as the lookup key; the reply is typed.
     */
    interface getFactorSpreadInfo {
        //    获取招商推广公告详情
        @FormUrlEncoded
        @POST("mobile/mallannounceDetail.do")
        Call<FactorSpreadInfoModelBean> getInfo(@Field("primaryKey") String primaryKey);
    }

    /**
     * Paging here uses currentPage plus pageSize, both Strings.
     */
    interface getFactorSpreadInfoList {
        //    获取招商推广公告列表
        @FormUrlEncoded
        @POST("mobile/mallannounceList.do")
        Call<FactorSpreadInfoListModelBean> getInfo(@Field("companyId") String companyId,
                                                    @Field("currentPage") String currentPage,
                                                    @Field("pageSize") String pageSize);
    }

    /**
     * Same shape as the factor detail call, on the pm path.
     */
    interface getProSpreadInfo {
        //    获取物业推广公告详情
        @FormUrlEncoded
        @POST("mobile/pmannounceDetail.do")
        Call<ProSpreadInfoModelBean> getInfo(@Field("primaryKey") String primaryKey);
    }

    /**
     * Same paging shape as the factor list.
     */
    interface getProSpreadInfoList {
        //    获取物业推广公告列表
        @FormUrlEncoded
        @POST("mobile/pmannounceList.do")
        Call<ProSpreadInfoListModelBean> getInfo(@Field("companyId") String companyId,
                                                 @Field("currentPage") String currentPage,
                                                 @Field("pageSize") String pageSize);
    }

    /*热门商品*/
    interface getHotShop {
        /**
         * projectId only; the list converts to MainThreeHotShopFragmentModelBean.
         */
        @FormUrlEncoded
        @POST("app/api/v1/v2/cargo/cargoList?api_key=YOUR_API_KEY")
        Call<List<MainThreeHotShopFragmentModelBean>> getInfo(@Field("projectId") String projectId);
    }

    /**
     * 多文件上传
     */
    interface uploadImgList2 {
        /**
         * Multipart call to the addRepair path that the form-encoded postApplyRepair also uses:
         * each text value is wrapped in its own RequestBody next to the map parts. It sends
         * houseId where the form version sends projectId, and it has no media flags.
         */
        @Multipart
        @POST("app/api/v1/v2/apply/addRepair?api_key=YOUR_API_KEY")
        Call<FileBean> getInfo(@PartMap Map<String, RequestBody> params,
                               @Part("houseName") RequestBody houseName,
                               @Part("houseId") RequestBody houseId,
                               @Part("content") RequestBody content,
                               @Part("startTime") RequestBody startTime,
                               @Part("endTime") RequestBody endTime,
                               @Part("contacts") RequestBody contacts,
                               @Part("phone") RequestBody phone);
    }

    /**
     * The path has no directory prefix, so it resolves straight under the base URL of the Retrofit
     * instance that creates it; category and attachId go as named parts after the map.
     */
    interface uploadImgList {
        @Multipart
        @POST("uploadListImage.do")
        Call<FileBean> getInfo(@PartMap Map<String, RequestBody> params,
                               @Part("category") RequestBody category,
                               @Part("attachId") RequestBody attachId);
    }

    /**
     * The file part and a fileName part go out together; the reply converts to HintBean.
     */
    interface updateAccountIcon {
        @Multipart
        @POST("upAccountIcon.do")
        Call<HintBean> getInfo(@Part MultipartBody.Part file, @Part("fileName") RequestBody name);
    }

    /*得到全部帖子*/
    interface IGetPostAll {
        /**
         * No fields, so a plain empty-body POST; the reply converts to List<ForumECModelBean>.
         */
        @POST("getAllPosts.do")
        Call<List<ForumECModelBean>> getInfo();
    }

}
