/*
 * Retrofit declarations for sign-in: fetching SMS and image codes, logging in by phone code or
 * WeChat code, binding a phone to a WeChat login, an audit login and its config, syncing user info
 * from a token, and changing the mobile number. The form-encoded calls under the udb paths return
 * TzLoginInfoBean, while the JSON-body calls return LoginInfoBean or Boolean.
 */
package app.network.api;

import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.beans.RequestJsonBean;
import com.garvoza.classroom.entity.login.ImgCodeBean;
import com.garvoza.classroom.entity.login.LoginInfoBean;
import com.garvoza.classroom.entity.login.TzLoginInfoBean;
import com.garvoza.classroom.entity.request.BindPhoneBean;
import com.garvoza.classroom.entity.request.LoginTestParamBean;
import com.garvoza.classroom.entity.request.TokenBean;
import com.garvoza.classroom.entity.study.CommonBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface LoginApi {

    /**
     * Each map entry becomes one query parameter through its value's toString; Retrofit rejects a
     * null key or value with an IllegalArgumentException.
     */
    @GET("/api/udb/verifycode/get/smscode")
    @Headers({"Content-type:application/json"})
    Observable<HttpDataBean> getSmsCode(@QueryMap HashMap<String, Object> params);

    @GET("/api/udb/verifycode/get/imagecode")
    @Headers({"Content-type:application/json"})
    Observable<HttpDataBean<ImgCodeBean>> getImageCode();

    @FormUrlEncoded
    @POST("/api/udb/login/phone/login")
    Observable<HttpDataBean<TzLoginInfoBean>> loginByPhone(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("/api/udb/login/app/wechat")
    Observable<HttpDataBean<TzLoginInfoBean>> loginByWechat(@Field("code") String code);

    /**
     * Unlike synchronizeUserInfo, this call declares no JSON Content-type header, so the body
     * keeps whatever media type the converter assigns.
     */
    @POST("/garvoza/api/user/app/submit/audit/login")
    Observable<HttpDataBean<LoginInfoBean>> submitAuditLogin(@Body RequestJsonBean<LoginTestParamBean> params);

    @GET("/garvoza/api/user/app/submit/audit/config")
    Observable<HttpDataBean<CommonBean>> getAuditConfig();

    @Headers({"Content-type:application/json"})
    @POST("/garvoza/api/user/udb/xk/synchronize/info")
    Observable<HttpDataBean<LoginInfoBean>> synchronizeUserInfo(@Body RequestJsonBean<TokenBean> params);

    /**
     * ticket goes as a third form field next to phone and code; any of the three left null is
     * omitted from the form.
     */
    @FormUrlEncoded
    @POST("/api/udb/login/wechat/bindphone")
    Observable<HttpDataBean<TzLoginInfoBean>> bindWechatPhone(@Field("phone") String phone, @Field("code") String code, @Field("ticket") String ticket);

    @Headers({"Content-type:application/json"})
    @POST("/garvoza/api/user/udb/xk/user/change/mobile")
    Observable<HttpDataBean<Boolean>> changeMobile(@Body RequestJsonBean<BindPhoneBean> params);

}
