/*
 * Retrofit declarations for profile data: the province list, reading and updating custom user
 * info, and the clock banner and ranking.
 */
package app.network.api;

import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.beans.RequestJsonBean;
import com.garvoza.classroom.entity.RankingBanner;
import com.garvoza.classroom.entity.RankingInfoMainBean;
import com.garvoza.classroom.entity.citydata.ProvinceDTO;
import com.garvoza.classroom.entity.user.UserCustomInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserProfileApi {

    /**
     * This is the only call here not wrapped in HttpDataBean: the JSON is read straight into a
     * list of ProvinceDTO.
     */
    @GET("/res/code/china-area-data.json")
    Observable<List<ProvinceDTO>> getProvinceData();

    @GET("/garvoza/api/user/custom/info")
    Observable<HttpDataBean<UserCustomInfoBean>> getCustomInfo();

    /**
     * Same path as getCustomInfo; the POST sends a UserCustomInfoBean as JSON and gets a Boolean
     * back.
     */
    @Headers({"Content-type:application/json"})
    @POST("/garvoza/api/user/custom/info")
    Observable<HttpDataBean<Boolean>> updateCustomInfo(@Body RequestJsonBean<UserCustomInfoBean> params);

    @GET("/garvoza/api/marketing/app/clock/info")
    Observable<HttpDataBean<RankingBanner>> getClockBanner();

    /**
     * listType is sent under the query name type, and all three parameters are primitives, so each
     * is always present.
     */
    @GET("/garvoza/api/marketing/app/clock/rank")
    Observable<HttpDataBean<RankingInfoMainBean>> getClockRanking(@Query("pageIndex") int pageIndex,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("type") int listType);

}
