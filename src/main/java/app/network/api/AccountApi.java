/*
 * Retrofit declarations for account calls: a JSON POST that returns a list of AccountDetailBean, a
 * form POST that lists accounts, and a form POST that logs in by account and returns a
 * SwitchAccountBean. Each method returns an RxJava Observable that sends its request when
 * subscribed.
 */
package app.network.api;

import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.beans.RequestJsonBean;
import com.garvoza.classroom.entity.request.AccountUidListBean;
import com.garvoza.classroom.entity.user.AccountDetailBean;
import com.garvoza.classroom.entity.user.AccountListBean;
import com.garvoza.classroom.entity.user.SwitchAccountBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AccountApi {

    @Headers({"Content-type:application/json"})
    @POST("/garvoza/api/user/udb/xk/user/account/list")
    Observable<HttpDataBean<List<AccountDetailBean>>> queryAccountDetails(@Body RequestJsonBean<AccountUidListBean> params);

    /**
     * Retrofit omits a form field whose value is null, so a caller can send account or phone
     * alone.
     */
    @FormUrlEncoded
    @POST("/api/udb/user/account/list")
    Observable<HttpDataBean<AccountListBean>> queryAccountList(@Field("account") String account, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("/api/udb/login/account")
    Observable<HttpDataBean<SwitchAccountBean>> loginByAccount(@Field("account") String account);

}
