/*
 * Builds the parameter map for each backend call and passes it to the Retrofit interface,
 * returning RxJava Observables. Most methods put String values into a map that Retrofit sends as
 * query parameters. Where an endpoint needs them, they add the user id from stored user data, an
 * MD5 signature over selected fields, or an encrypted device-info string. Calls that return plain
 * X from a service method typed Response<X> use RxSchedulers.applySchedulers; calls that keep the
 * Response wrapper use applyGlobalSchedulers. The video-generation and feedback calls go through a
 * separate UploadRetrofitClient rather than the shared service field, and add a multipart body
 * when there is something to upload.
 */
package com.galvibex.generatemaster.httpnet;

import android.text.TextUtils;

import app.util.IdListUtils;
import static app.util.AppUtils.getUserData;

import com.galvibex.generatemaster.bean.AddOrderBean;
import com.galvibex.generatemaster.bean.AiConversationResultBean;
import com.galvibex.generatemaster.bean.AiDrawStartTaskBean;
import com.galvibex.generatemaster.bean.AiDrawTaskProgressBean;
import com.galvibex.generatemaster.bean.ConfigBean;
import com.galvibex.generatemaster.bean.IllegalBean;
import com.galvibex.generatemaster.bean.PhotoToVideoBean;
import com.galvibex.generatemaster.bean.ProductListBean;
import com.galvibex.generatemaster.bean.ReikiDetailsBean;
import com.galvibex.generatemaster.bean.SoulDataBean;
import com.galvibex.generatemaster.bean.TextToImageMaterialBean;
import com.galvibex.generatemaster.bean.TucsonVideoBean;
import com.galvibex.generatemaster.bean.TucsonVideoItemBean;
import com.galvibex.generatemaster.bean.UserDataBean;
import com.galvibex.generatemaster.bean.UserLoginBean;
import com.galvibex.generatemaster.utils.AppUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ApiHelper {

    /**
     * Returns a new helper on every call. Each helper creates its own ApiService proxy from the
     * Retrofit instance that RetrofitClient shares, so all helpers use the same base URL, timeouts
     * and headers.
     */
    public static ApiHelper getInstance() {
        return new ApiHelper();
    }

    /**
     * Proxy for the endpoints in ApiService, bound to RetrofitClient's configuration;
     * getGenerateVideo and getComplaint do not use it and create their own from
     * UploadRetrofitClient.
     */
    private final ApiService apiService;

    private ApiHelper() {
        apiService = RetrofitClient.getInstance().create(ApiService.class);
    }

    /**
     * 初始化
     */
    public Observable<ConfigBean> getInitialization(String oaid) {
        final Map<String, String> maps = new HashMap<>();
        maps.put("oaid", oaid);
        // The device details go out only in the form AppUtils.encryptDeviceInfo produces; oaid is
        // sent exactly as the caller passes it.
        maps.put("deviceinfo", AppUtils.encryptDeviceInfo());
        // The return types show that applySchedulers turns the service's
        // Observable<Response<ConfigBean>> into Observable<ConfigBean>, so the caller gets the
        // inner bean and not the wrapper.
        return apiService.getInitialization(maps)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 用户登录
     */
    public Observable<UserLoginBean> getCheckCode(String phonenum, String code, int userId, long timespan) {
        final Map<String, String> maps = new HashMap<>();
        maps.put("phonenum", phonenum);
        maps.put("code", code);
        maps.put("userid", userId + "");
        maps.put("timespan", timespan + "");
        // The signature is the MD5 of userId, phone number and timestamp joined by '|', followed
        // by a fixed suffix. For userId 5, phonenum "123" and timespan 1000, the hashed text
        // begins "5|123|1000|". The same three values are also sent as userid, phonenum and
        // timespan, so the map fields and the hashed text must stay in step.
        maps.put("sign", AppUtils.md5(userId + "|" +phonenum + "|"
                + timespan + "|YOUR_SIGN_KEY"));
        maps.put("deviceinfo", AppUtils.encryptDeviceInfo());
        return apiService.getCheckCode(maps)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 发送验证码
     */
    public Observable<Response<Object>> getSendCode(String phoneNum, int loginUserId, long timeStamp) {
        final Map<String, String> maps = new HashMap<>();
        maps.put("phonenum", phoneNum);
        maps.put("userid", loginUserId + "");
        maps.put("timespan", timeStamp + "");
        // Uses the same signing scheme as the login call. The result keeps its Response wrapper
        // because applyGlobalSchedulers is used here instead of applySchedulers.
        maps.put("sign", AppUtils.md5(loginUserId + "|" +phoneNum + "|"
                + timeStamp + "|YOUR_SIGN_KEY"));
        return apiService.getSendCode(maps)
                .compose(RxSchedulers.applyGlobalSchedulers());
    }

    /**
     * 微信登录
     */
    @NonNull
    public Observable<UserLoginBean> getLoginWechat(String userid, String wxAuthCode) {
        final Map<String, String> maps = new HashMap<>();
        maps.put("userid", userid);
        // The WeChat authorization code goes under the key "code", the same key the SMS login uses
        // for its verification code; userid is sent as the caller's string.
        maps.put("code", wxAuthCode);
        maps.put("deviceinfo", AppUtils.encryptDeviceInfo());
        return apiService.getLoginWechat(maps)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 获取用户信息
     */
    public Observable<UserLoginBean> getUser(int loginUserId) {
        final Map<String, String> maps = new HashMap<>();
        // userid is the only parameter; no timestamp or signature is sent for this lookup.
        maps.put("userid", loginUserId + "");
        return apiService
                .getUser(maps)
                .compose(RxSchedulers.applySchedulers());

    }

    /**
     * app上报激活
     */
    public Observable<Response<Object>> reportMarketActive() {
        // Reads the current user from stored user data, which must already hold a user when
        // activation is reported.
        UserDataBean userDataBean = getUserData();
        final Map<String, String> maps = new HashMap<>();
        maps.put("userid", userDataBean.getUserId() + "");
        return apiService
                .reportMarketActive(maps)
                .compose(RxSchedulers.applyGlobalSchedulers());

    }

    /**
     * 删除用户
     */
    public Observable<Response<Object>> getDeleteUser(String wxOpenId, long sTime) {
        final Map<String, String> maps = new HashMap<>();
        maps.put("userid", wxOpenId);
        maps.put("timespan", sTime + "");
        // The deletion is signed over wxOpenId and sTime only, with no phone number. The wxOpenId
        // value is sent under the userid key, so the signed text and userid carry the same string.
        maps.put("sign", AppUtils.md5(wxOpenId + "|" +sTime + "|YOUR_SIGN_KEY"));
        return apiService.getDeleteUser(maps)
                .compose(RxSchedulers.applyGlobalSchedulers());
    }

    /**
     * 删除视频
     */
    public Observable<Response<Object>> getDeleteVideo(int id, String wxOpenId, long sTime) {
        final Map<String, String> maps = new HashMap<>();
        // assignid picks the video to delete. It is not part of the signed text; only userid and
        // timespan are hashed.
        maps.put("assignid", id + "");
        maps.put("userid", wxOpenId);
        maps.put("timespan", sTime + "");
        maps.put("sign", AppUtils.md5(wxOpenId + "|" +sTime + "|YOUR_SIGN_KEY"));
        return apiService.getDeleteVideo(maps)
                .compose(RxSchedulers.applyGlobalSchedulers());
    }

    /**
     * 上传图片和视频接口
     */
    @NonNull
    public Observable<Response<TucsonVideoBean>> getGenerateVideo(String prompt, String voice, String makingtype, File file, String path) {
        // The user id comes from stored user data rather than from a parameter. The voice argument
        // is sent under the key "cfg".
        String wxOpenId = getUserData().getUserId() + "";
        Map<String, String> maps = new HashMap<>();
        maps.put("userid", wxOpenId);
        maps.put("prompt", prompt);
        maps.put("cfg", voice);
        maps.put("makingtype",makingtype);
        // A non-empty path with no file sends the path as "url" and no request body. Every other
        // case goes to the multipart branch and reads the file for upload.
        if(!TextUtils.isEmpty(path) && file == null){
            maps.put("url", path);
            return UploadRetrofitClient.getInstance().create(ApiService.class)
                    .getGenerateVideo(maps)
                    .compose(RxSchedulers.applyGlobalSchedulers());
        }else{
            MultipartBody.Builder builder = new MultipartBody.Builder();
            // The file becomes a single form part named "file" under its own file name. The text
            // fields still travel in the query map, not in the body.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
            builder.addFormDataPart("file", file.getName(), body);
            builder.setType(MultipartBody.FORM);
            MultipartBody requestBody = builder.build();
            return UploadRetrofitClient.getInstance().create(ApiService.class)
                    .getGenerateVideo(maps,requestBody)
                    .compose(RxSchedulers.applyGlobalSchedulers());
        }

    }

    /**
     * 查询视频生成进度接口
     */
    @NonNull
    public Observable<TucsonVideoItemBean> getQueryVideo(int id) {
        Map<String, String> maps = new HashMap<>();
        maps.put("assignid", id + "");
        // assignid identifies the video task to look up, the same key getDeleteVideo uses; the
        // bean is unwrapped from Response by applySchedulers.
        return apiService.getQueryVideo(maps).compose(RxSchedulers.applySchedulers());
    }

    /**
     * 视频列表接口
     */
    public Observable<List<TucsonVideoItemBean>>  getVideoList() {
        UserDataBean userData = getUserData();
        Map<String, String> maps = new HashMap<>();
        maps.put("userid", userData.getUserId() + "");
        return apiService.getVideoList(maps)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 获取会员产品列表
     */
    public Observable<Response<ProductListBean>> getProductList() {
        final UserDataBean loginUser = getUserData();
        Map<String, String> maps = new HashMap<>();
        // Unlike the unwrapped calls, the product list keeps its Response wrapper, because
        // applyGlobalSchedulers is used.
        maps.put("userid", loginUser.getUserId()+"");
        return apiService
                .getProductList(maps)
                .compose(RxSchedulers.applyGlobalSchedulers());
    }


    /**
     * 文本检测违规接口
     */
    public Observable<IllegalBean> getTextSensitive(int userId, String text) {
        Map<String, String> maps = new HashMap<>();
        // The caller passes userId here instead of the helper reading it from stored user data.
        maps.put("userid", userId + "");
        maps.put("text", text);
        return apiService
                .getTextSensitive(maps)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 创建订单
     */
    public Observable<AddOrderBean> addVipOrder(String productId, String payType, String price) {
        final UserDataBean loginUser = getUserData();
        Map<String, String> maps = new HashMap<>();
        maps.put("userid", loginUser.getUserId() + "");
        maps.put("productid", productId);
        maps.put("paytype", payType);
        // productid, paytype and price are sent unchanged as strings next to the stored user's id.
        maps.put("price", price);
        return apiService
                .addVipOrder(maps)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 反馈
     */
    public Observable<String> getComplaint(int userId, int type, String content, String pic, List<String> picture) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userid", userId + "");
        maps.put("type", type + "");
        // description always holds the typed content. content holds pic when pic is non-empty and
        // otherwise falls back to the same typed text. For example, pic "" and content "slow"
        // sends "slow" under both keys.
        maps.put("description", content);
        if(!TextUtils.isEmpty(pic)){
            maps.put("content", pic);
        }else{
            maps.put("content", content);
        }
        // Only a non-null, non-empty picture list leads to a multipart upload. Each path becomes
        // its own part named "file", so three paths give three parts with the same name.
        if (picture != null && !picture.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            for(String path : picture){
                File file = new File(path);
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
                builder.addFormDataPart("file", file.getName(), body);
                builder.setType(MultipartBody.FORM);
            }
            MultipartBody requestBody = builder.build();
            return UploadRetrofitClient.getInstance().create(ApiService.class)
                    .getComplaint(maps, requestBody)
                    .compose(RxSchedulers.applySchedulers());
        }else{
            // Without pictures the complaint still goes through the upload client, carrying only
            // the query map.
            return UploadRetrofitClient.getInstance().create(ApiService.class)
                    .getComplaint(maps)
                    .compose(RxSchedulers.applySchedulers());
        }
    }

    /**
     * 灵石-详情接口
     */
    public Observable<List<ReikiDetailsBean>> getReikiDetailsData(int page) {
        final UserDataBean loginUser = getUserData();
        Map<String, String> maps = new HashMap<>();
        maps.put("userid", loginUser.getUserId()+"");
        maps.put("page", page+"");
        // Pages hold 10 items. page is sent as given, so the caller's numbering, whether it starts
        // at 0 or 1, reaches the server unchanged.
        maps.put("size", "10");
        return apiService
                .getReikiDetailsData(maps)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * get 下载视频接口
     */
    @NonNull
    public Observable<ResponseBody> getDownloadVideo(String url) {
        // The url is used as the full request address and the body comes back unparsed. The shared
        // client's header interceptor still adds appid, version and channel to this request.
        return apiService.downloadVideo(url)
                .compose(RxSchedulers.applyGlobalSchedulers());
    }

    /**
     * 角色数据接口
     */
    public Observable<List<SoulDataBean>> getCharacterRoles() {
        return apiService.getCharacterRoles()
                .compose(RxSchedulers.applySchedulers());
    }


    /**
     * ai绘画开始接口
     */
    public Observable<Response<AiDrawStartTaskBean>> startDrawTask(String aspectRatio, String prompt, String categoryId) {
        UserDataBean userDataBean = getUserData();
        final Map<String, String> maps = new HashMap<>();
        maps.put("userid", userDataBean.getUserId() + "");
        maps.put("aspectratio", aspectRatio);
        maps.put("prompt", prompt);
        maps.put("samplecategoryid", categoryId);
        // categoryId must not be null, since equals is called on it. For "0", sampleids is sent as
        // an empty string; any other id is passed to IdListUtils.joinSampleIds and its result is
        // sent. Either way, the sampleids key is always present.
        String joinSampleIds = "";
        if(!categoryId.equals("0")){
            joinSampleIds = IdListUtils.joinSampleIds(categoryId);
        }
        maps.put("sampleids", joinSampleIds);
        return apiService.startDrawTask(maps)
                .compose(RxSchedulers.applyGlobalSchedulers());
    }


    /**
     * 获取任务进度
     */
    public Observable<Response<AiDrawTaskProgressBean>> searchDrawTaskProgress(int taskId) {
        final Map<String, String> maps = new HashMap<>();
        // The task id is sent under the key texttoimageid, and the progress stays wrapped in
        // Response.
        maps.put("texttoimageid", taskId + "");

        return apiService.searchDrawProgress(maps)
                .compose(RxSchedulers.applyGlobalSchedulers());
    }


    /**
     * 获取生成图片的素材
     */
    @NonNull
    public Observable<TextToImageMaterialBean> getTextToImageMaterial() {
        // Takes no parameters; the request carries only the common headers that RetrofitClient's
        // interceptor adds.
        return apiService.getTextToImageMaterial()
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * AI对话接口
     */
    public Observable<AiConversationResultBean> getAiConversation() {
        return apiService.getAiConversation()
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 以图片生成视频-素材接口
     */
    public Observable<PhotoToVideoBean> getPhotoToVideo() {
        return apiService.getPhotoToVideo()
                .compose(RxSchedulers.applySchedulers());
    }

}
