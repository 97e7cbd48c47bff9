/*
 * Retrofit declarations for service bookings and chat: listing the user's reservations and service
 * records, listing services by course or by goods, loading a service's detail and a teacher's time
 * slots, reserving and cancelling, and checking service status and chat user details by accid.
 * Reads are GETs with query parameters; the three POSTs send RequestJsonBean bodies marked as
 * JSON.
 */
package app.network.api;

import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.beans.RequestJsonBean;
import com.garvoza.classroom.entity.im.IMChatUserBean;
import com.garvoza.classroom.entity.request.CommonParamBean;
import com.garvoza.classroom.entity.request.ReserveServiceParamBean;
import com.garvoza.classroom.entity.service.MySubscribeBean;
import com.garvoza.classroom.entity.service.OneServiceBean;
import com.garvoza.classroom.entity.service.ReserveServiceBean;
import com.garvoza.classroom.entity.service.ServiceDetailsBean;
import com.garvoza.classroom.entity.service.ServiceItemBean;
import com.garvoza.classroom.entity.service.ServiceRecordMainBean;
import com.garvoza.classroom.entity.service.SubscribeTimeMainBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ServiceApi {

    /**
     * No leading slash, like cancelReservation, so Retrofit resolves it against the base URL's own
     * path instead of the host root that the absolute paths use.
     */
    @GET("garvoza/api/service/app/service/reserve/list")
    Observable<HttpDataBean<List<MySubscribeBean>>> listMyReservations();

    /**
     * The Java names differ from the wire names: index is sent as pageIndex and size as pageSize;
     * status is a String, so a null status is left out of the URL.
     */
    @GET("/garvoza/api/service/app/service/record/log")
    Observable<HttpDataBean<ServiceRecordMainBean>> getServiceRecords(@Query("status") String status, @Query("pageIndex") int index, @Query("pageSize") int size);

    @GET("/garvoza/api/study/app/course/study/service/course/list")
    Observable<HttpDataBean<List<OneServiceBean>>> listCourseServices();

    /**
     * productId goes out under the query name serviceProductId, as in getTeacherTimeSlots.
     */
    @GET("/garvoza/api/service/app/service/detail")
    Observable<HttpDataBean<ServiceDetailsBean>> getServiceDetail(@Query("goodsId") String goodsId, @Query("serviceProductId") String productId);

    @GET("/garvoza/api/service/app/service/list")
    Observable<HttpDataBean<List<ServiceItemBean>>> listServices(@Query("goodsId") String goodsId);

    @Headers({"Content-type:application/json"})
    @POST("/garvoza/api/service/app/service/reserve")
    Observable<HttpDataBean<ReserveServiceBean>> reserveService(@Body RequestJsonBean<ReserveServiceParamBean> params);

    @Headers({"Content-type:application/json"})
    @POST("garvoza/api/service/app/service/reserve/cancel")
    Observable<HttpDataBean<Integer>> cancelReservation(@Body RequestJsonBean<CommonParamBean> params);

    @GET("/garvoza/api/service/im/student/service/status")
    Observable<HttpDataBean<Integer>> getServiceStatus(@Query("accid") String accid);

    /**
     * The body wraps a plain list of strings rather than a bean, and the result is a list of
     * IMChatUserBean.
     */
    @Headers({"Content-type:application/json"})
    @POST("/garvoza/api/service/im/student/user/list")
    Observable<HttpDataBean<List<IMChatUserBean>>> listImChatUsers(@Body RequestJsonBean<List<String>> params);

    @GET("/garvoza/api/service/app/service/teacher/time")
    Observable<HttpDataBean<List<SubscribeTimeMainBean>>> getTeacherTimeSlots(@Query("teacherId") String teacherId,
                                                                     @Query("serviceProductId") String productId);
}
