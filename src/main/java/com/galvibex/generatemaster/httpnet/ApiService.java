/*
 * Declares the backend endpoints as a Retrofit interface whose methods return RxJava Observables.
 * Except for downloadVideo, each result is the package's Response type around a Gson-parsed bean.
 * Parameters travel as query strings through @QueryMap, even on POST endpoints. ApiHelper fills
 * the maps and picks the overload, and RetrofitClient supplies the base URL, converter and
 * headers.
 */
package com.galvibex.generatemaster.httpnet;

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
import com.galvibex.generatemaster.bean.UserLoginBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Every path starts with "/", so Retrofit resolves it from the host root of the base URL.
 * generate_video and complaint are each declared twice on the same path. One overload sends only
 * the query map; the other adds a MultipartBody as the raw request body, which carries its own
 * multipart content type.
 */
public interface ApiService {

    /**
     * 初始化
     */
    @POST("/service/initialization")
    Observable<Response<ConfigBean>> getInitialization(
            @QueryMap Map<String, String> maps
    );

    /**
     * 验证码登录
     */
    @POST("/service/check_vericode")
    Observable<Response<UserLoginBean>> getCheckCode(
            @QueryMap Map<String, String> maps
    );


    /**
     * 获取图片-素材
     */
    @GET("/service/text_to_image_material")
    Observable<Response<TextToImageMaterialBean>> getTextToImageMaterial(
    );


    /**
     * 发送验证码
     */
    @GET("/service/get_vericode")
    Observable<Response<Object>> getSendCode(
            @QueryMap Map<String, String> maps
    );

    /**
     * 获取图片任务进度
     */
    @GET("/service/text_to_image_status")
    Observable<Response<AiDrawTaskProgressBean>> searchDrawProgress(
            @QueryMap Map<String, String> maps
    );

    /**
     * 获取用户信息
     */
    @GET("/service/user_info")
    Observable<Response<UserLoginBean>> getUser(
            @QueryMap Map<String, String> maps
    );


    /**
     * 上报激活
     */
    @GET("/service/active")
    Observable<Response<Object>> reportMarketActive(
            @QueryMap Map<String, String> maps
    );

    /**
     * 删除用户
     */
    @GET("/service/delete_user")
    Observable<Response<Object>> getDeleteUser(
            @QueryMap Map<String, String> maps
    );

    /**
     * 删除视频
     */
    @GET("/service/delete_video")
    Observable<Response<Object>> getDeleteVideo(
            @QueryMap Map<String, String> maps
    );

    /**
     * 用微信登录
     */
    @POST("/service/login_wechat")
    Observable<Response<UserLoginBean>> getLoginWechat(
            @QueryMap Map<String, String> maps
    );

    /**
     * 上传图片和视频接口
     */
    @POST("/service/generate_video")
    Observable<Response<TucsonVideoBean>> getGenerateVideo(
            @QueryMap Map<String, String> maps
    );

    /**
     * 上传图片和视频接口
     */
    @POST("/service/generate_video")
    Observable<Response<TucsonVideoBean>> getGenerateVideo(
            @QueryMap Map<String, String> maps,
            @Body MultipartBody partMap);


    /**
     * Looks up one video task by the assignid in the map. It returns the item in the same Response
     * wrapper as the other endpoints, and ApiHelper unwraps it.
     */
    @GET("/service/video_task_id")
    Observable<Response<TucsonVideoItemBean>> getQueryVideo(
            @QueryMap Map<String, String> maps
    );

    /**
     * 视频列表接口
     */
    @GET("/service/get_video_list")
    Observable<Response<List<TucsonVideoItemBean>>> getVideoList(
            @QueryMap Map<String, String> maps
    );

    /**
     * 会员产品列表
     */
    @GET("/service/member_product")
    Observable<Response<ProductListBean>> getProductList(
            @QueryMap Map<String, String> maps
    );

    /**
     * 创建订单
     */
    @GET("/service/place_order")
    Observable<Response<AddOrderBean>> addVipOrder(
            @QueryMap Map<String, String> maps
    );

    /**
     * 违规内容检测
     */
    @GET("/service/text_sensitive")
    Observable<Response<IllegalBean>> getTextSensitive(
            @QueryMap Map<String, String> maps
    );

    /**
     *  反馈
     */
    @POST("/service/complaint")
    Observable<Response<String>> getComplaint(
            @QueryMap Map<String, String> maps
    );

    /**
     * 反馈
     */
    @POST("/service/complaint")
    Observable<Response<String>> getComplaint(
            @QueryMap Map<String, String> maps,
            @Body MultipartBody partMap
    );


    /**
     * 灵石详情
     */
    @GET("/service/credit_detail")
    Observable<Response<List<ReikiDetailsBean>>> getReikiDetailsData(
            @QueryMap Map<String, String> maps
    );


    @GET
    Observable<ResponseBody> downloadVideo(
            @Url String url
    );

    /**
     * 角色数据接口
     */
    @GET("/service/character_roles")
    Observable<Response<List<SoulDataBean>>> getCharacterRoles(
    );

    /**
     * 开始绘画
     */
    @GET("/service/text_to_image")
    Observable<Response<AiDrawStartTaskBean>> startDrawTask(
            @QueryMap Map<String, String> maps
    );

    /**
     * ai对话接口
     */
    @GET("/service/ai_conversation")
    Observable<Response<AiConversationResultBean>> getAiConversation(
    );


    /**
     * 以图片生成视频-素材接口
     */
    @GET("/service/photo_to_video")
    Observable<Response<PhotoToVideoBean>> getPhotoToVideo(
    );


}
