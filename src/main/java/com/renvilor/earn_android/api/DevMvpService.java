/*
 * Declares the app's HTTP API as a Retrofit service: every method is a POST to a path constant
 * from Url, and calling one returns an RxJava Observable that sends the request only when
 * subscribed and emits the response converted to a bean (or the raw ResponseBody for aliPay). Form
 * methods send each argument as a url-encoded field named by its @Field or by the map keys the
 * caller builds, while multipart methods send each map entry as a separate part. Ids, page
 * numbers, prices and totals all travel as strings, with the current user almost always sent as
 * "uid".
 */
package com.renvilor.earn_android.api;

import com.renvilor.earn_android.bean.AccountDetailBean;
import com.renvilor.earn_android.bean.AddSetTopBean;
import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.bean.ExamineListBean;
import com.renvilor.earn_android.bean.HomeBean;
import com.renvilor.earn_android.bean.LevelBean;
import com.renvilor.earn_android.bean.LoginBean;
import com.renvilor.earn_android.bean.PayBean;
import com.renvilor.earn_android.bean.ReceiptBean;
import com.renvilor.earn_android.bean.ReleaseTaskBean;
import com.renvilor.earn_android.bean.TaskDetailBean;
import com.renvilor.earn_android.bean.TeamBean;
import com.renvilor.earn_android.bean.UserInfoBean;
import com.renvilor.earn_android.bean.XiaoXiBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface DevMvpService {
    /**
     * 注册
     */
    @FormUrlEncoded
    @POST(Url.REGISTER)
    Observable<LoginBean> toRegister(@FieldMap Map<String, String> params);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST(Url.login)
    Observable<LoginBean> login(@Field("phone") String phone, @Field("password") String password, @Field("key") String key, @Field("device") String device);

    /**
     * 邀请码
     */
    @FormUrlEncoded
    @POST(Url.invitation)
    Observable<LoginBean> invitation(@Field("uid") String uid);



    /**
     * 微信登陆
     */
    @FormUrlEncoded
    @POST(Url.WXlogin)
    Observable<LoginBean> wxlogin(@Field("unionId") String unionId, @Field("key") String key, @Field("device") String device);

    /**
     * 图片上传
     */
    @Multipart
    @POST(Url.UPLOAD)
    Observable<BaseBean> upload(@PartMap Map<String, RequestBody> params);
    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST(Url.CODE)
    Observable<BaseBean> toGetCode(@Field("phone") String phone);
    /**
     * 微信注册
     */
    @FormUrlEncoded
    @POST(Url.REGISTER)
    Observable<LoginBean> toWXRegister(@FieldMap Map<String, String> params);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST(Url.BACKPWD)
    Observable<BaseBean> toForget(@FieldMap Map<String, String> params);
    /**
     * 首页任务数据
     */
    @FormUrlEncoded
    @POST(Url.HOME)
    Observable<HomeBean> getHome(@Field("uid") String uid);

    /**
     * 首页分类
     */
    @FormUrlEncoded
    @POST(Url.HOME)
    Observable<HomeBean> getHome(@Field("uid") String uid,@Field("tid") String tid);


    /**
     * 我的任务数据
     */
    @FormUrlEncoded
    @POST(Url.MYTASK)
    Observable<ReleaseTaskBean> getMyTask(@Field("uid") String uid,@Field("page") String page);
    /**
     * 接取任务
     */
    @FormUrlEncoded
    @POST(Url.ACCEPTTASK)
    Observable<BaseBean> acceptTask(@Field("tid") String tid, @Field("uid") String uid);

    /**
     * 对认领任务进行审核
     */
    @FormUrlEncoded
    @POST(Url.PASSTASK)
    Observable<BaseBean> passTask(@Field("rid") String rid, @Field("uid") String uid);
    /**
     * 获取个人信息
     */
    @FormUrlEncoded
    @POST(Url.USERINFO)
    Observable<UserInfoBean> getUserInfo(@Field("uid") String uid);

    /**
     * 我的接取数据
     */
    @FormUrlEncoded
    @POST(Url.MYRECEIPT)
    Observable<ReceiptBean> getMyReceipt(@Field("uid") String uid,@Field("page") String page);
    /**
     * 放弃任务
     */
    @FormUrlEncoded
    @POST(Url.GIVETASK)
    Observable<BaseBean> giveTask(@Field("tid") String tid, @Field("uid") String uid);

    /**
     * 任务详情
     */
    @FormUrlEncoded
    @POST(Url.TASKVIEW)
    Observable<TaskDetailBean> taskView(@Field("tid") String tid, @Field("uid") String uid);
    /**
     * 投诉
     */
    @FormUrlEncoded
    @POST(Url.COMPLAINT)
    Observable<BaseBean> complaint(@Field("rid") String rid, @Field("uid") String uid);
    /**
     * 我的团队
     */
    @FormUrlEncoded
    @POST(Url.myTeam)
    Observable<TeamBean> myTeam(@Field("uid") String uid);
    /**
     * 申诉
     */
    @FormUrlEncoded
    @POST(Url.APPEAL)
    Observable<BaseBean> appeal(@Field("rid") String rid, @Field("uid") String uid);

    /**
     * 取消任务
     */
    @FormUrlEncoded
    @POST(Url.CANCELTASK)
    Observable<BaseBean> cancelTask(@Field("rid") String rid, @Field("uid") String uid);

    /**
     * 发布任务
     */
    @FormUrlEncoded
    @POST(Url.RELEASETAILS)
    Observable<BaseBean> releaseTask(@FieldMap Map<String, String> params);
    /**
     * 编辑发布任务
     */
    @FormUrlEncoded
    @POST(Url.updateTask)
    Observable<BaseBean> updateTask(@FieldMap Map<String, String> params);
    /**
     * 发布任务最底部
     */
    @FormUrlEncoded
    @POST(Url.RELEASETAILSLOWEST)
    Observable<BaseBean> releaseTaskLowest(@Field("type") String type);
    /**
     * 发布任务上传图片
     */
    @Multipart
    @POST(Url.RELEASETAILOADIMAGE)
    Observable<BaseBean> releaseTaskImage(@PartMap Map<String, RequestBody> params);
    /**
     * 提交任务
     */
    @Multipart
    @POST(Url.SUBMITTASK)
    Observable<BaseBean> submitTask(@PartMap Map<String, RequestBody> params);
    /**
     * 绑定微信
     */
    @FormUrlEncoded
    @POST(Url.bindWx)
    Observable<BaseBean> bindWx(@Field("name") String name,@Field("face") String face,@Field("unionid") String unionid,@Field("uid") String uid);
    /**
     * 一级邀请
     */
    @FormUrlEncoded
    @POST(Url.oneLevel)
    Observable<LevelBean> oneLevel(@Field("uid") String uid,@Field("name") String name,@Field("page") String page);
    /**
     * 二级邀请
     */
    @FormUrlEncoded
    @POST(Url.twoLevel)
    Observable<LevelBean> twoLevel(@Field("uid") String uid,@Field("name") String name,@Field("page") String page);
    /**
     * 提现
     */
    @FormUrlEncoded
    @POST(Url.tiXian)
    Observable<BaseBean> tiXian(@Field("uid") String uid,@Field("price") String price);

    /**
     * 消息
     */
    @FormUrlEncoded
    @POST(Url.messageList)
    Observable<XiaoXiBean> messageList(@Field("uid") String uid, @Field("page") String page);
    /**
     * 审核
     */
    @FormUrlEncoded
    @POST(Url.EXAMINELIST)
    Observable<ExamineListBean> examineList(@Field("tid") String tid,@Field("page") String page,@Field("uid") String userId);
    /**
     * 暂停任务
     */
    @FormUrlEncoded
    @POST(Url.SUSPEND)
    Observable<BaseBean> suspend(@Field("tid") String tid,@Field("uid") String userId);
    /**
     * 启用任务
     */
    @FormUrlEncoded
    @POST(Url.START)
    Observable<BaseBean> start(@Field("tid") String tid,@Field("uid") String userId);

    /**
     * 价格修改
     */
    @FormUrlEncoded
    @POST(Url.updatePrice)
    Observable<AddSetTopBean> updatePrice(@Field("uid") String uid,@Field("total") String total,@Field("money") String money,@Field("tid") String tid);

    /**
     * 设置置顶
     */
    @FormUrlEncoded
    @POST(Url.SETTOP)
    Observable<AddSetTopBean> setTop(@Field("tid") String tid, @Field("topPrice") String topPrice, @Field("total") String total, @Field("uid") String uid);

    /**
     * 添加任务库存
     */
    @FormUrlEncoded
    @POST(Url.ADDSTOCK)
    Observable<AddSetTopBean> addstock(@Field("tid") String tid,@Field("amount") String amount,@Field("total") String total,@Field("uid") String uid);

    /**
     * 支付宝
     */
    @FormUrlEncoded
    @POST(Url.aliPay)
    Observable<ResponseBody> aliPay(@Field("uid") String uid, @Field("price") String price);

    /**
     * 微信充值
     */
    @FormUrlEncoded
    @POST(Url.wxPay)
    Observable<PayBean> wxPay(@Field("uid") String uid, @Field("price") String price);
    /**
     * 账户明细
     */
    @FormUrlEncoded
    @POST(Url.accountDetailed)
    Observable<AccountDetailBean> accountDetailed(@Field("uid") String uid, @Field("accounts") String accounts, @Field("page") String page);
}
