/*
 * Retrofit declarations for the newest-version lookup and for reporting a page access; each
 * returns an RxJava Observable.
 */
package app.network.api;

import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.beans.RequestJsonBean;
import com.garvoza.classroom.entity.login.AppUpDataBean;
import com.garvoza.classroom.entity.request.ColletPageAccessBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AppCommonApi {
    /**
     * 获取最新版本信息
     */
    @GET("garvoza/api/user/app/version/newest")
    Observable<HttpDataBean<AppUpDataBean>> getNewestVersion();

    @POST("/garvoza/api/study/app/page/collect")
    Observable<HttpDataBean> collectPageAccess(@Body RequestJsonBean<ColletPageAccessBean> params);


}
