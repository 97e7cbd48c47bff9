/*
 * Retrofit declarations for study progress: today's plan, the overview, paged course lists, learn
 * plans and their closing or creation, contract checks, chapter trees, level and course details,
 * study and video-complete reports, upcoming courses, and clock share data under the marketing
 * path. GETs carry ids as query parameters; POSTs send RequestJsonBean bodies, and among them only
 * closePlan declares a JSON Content-type header. Several calls return an untyped HttpDataBean, so
 * callers get no typed payload from them.
 */
package app.network.api;

import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.beans.RequestJsonBean;
import com.garvoza.classroom.entity.ClockInfo;
import com.garvoza.classroom.entity.PopBoxBean;
import com.garvoza.classroom.entity.homework.anwser.CourseQuestionMainBean;
import com.garvoza.classroom.entity.homework.anwser.LearnReportBean;
import com.garvoza.classroom.entity.request.CommonParamBean;
import com.garvoza.classroom.entity.study.CheckContractBean;
import com.garvoza.classroom.entity.study.CourseDetailBean;
import com.garvoza.classroom.entity.study.CourseStudyBean;
import com.garvoza.classroom.entity.study.CourseStudyMainBean;
import com.garvoza.classroom.entity.study.FormulatePlanBean;
import com.garvoza.classroom.entity.study.RemovePlanBean;
import com.garvoza.classroom.entity.study.ToDayStudyBean;
import com.garvoza.classroom.entity.study.TotalStudyBean;
import com.garvoza.classroom.entity.study.node.CourseRootNode;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StudyApi {

    @GET("/garvoza/api/study/app/course/study/todayPlan")
    Observable<HttpDataBean<ToDayStudyBean>> getTodayPlan();

    @GET("/garvoza/api/study/app/course/study/overview")
    Observable<HttpDataBean<TotalStudyBean>> getStudyOverview();

    /**
     * Both paging values are primitives and are always sent; the page comes back wrapped in a
     * CourseStudyMainBean.
     */
    @GET("/garvoza/api/study/app/course/study/list")
    Observable<HttpDataBean<CourseStudyMainBean>> listStudyCourses(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("/garvoza/api/study/app/course/study/learnPlan")
    Observable<HttpDataBean<CourseStudyBean>> getLearnPlan(@Query("planId") String planId);

    @Headers({"Content-type:application/json"})
    @POST("/garvoza/api/study/app/course/study/planClose")
    Observable<HttpDataBean> closePlan(@Body RequestJsonBean<RemovePlanBean> params);

    /**
     * Without the JSON Content-type header that closePlan declares, this body keeps the media type
     * the converter gives it.
     */
    @POST("/garvoza/api/study/app/course/study/formulatePlan")
    Observable<HttpDataBean> formulatePlan(@Body RequestJsonBean<FormulatePlanBean> params);

    @GET("/garvoza/api/study/app/course/study/check/contractNew")
    Observable<HttpDataBean<CheckContractBean>> checkContract(@Query("orderId") String orderId);

    @GET("/garvoza/api/study/app/course/study/chapter/contents")
    Observable<HttpDataBean<List<CourseRootNode>>> getChapterContents(@Query("goodsId") String goodsId);

    /**
     * Despite the get prefix this is a POST with a CommonParamBean body and an untyped result;
     * getUpcomingCourses has the same shape.
     */
    @POST("/garvoza/api/study/app/course/study/last/Level")
    Observable<HttpDataBean> getLastLevel(@Body RequestJsonBean<CommonParamBean> params);

    /**
     * submitLearnReport and reportVideoComplete send the same LearnReportBean body, but only this
     * one returns a typed PopBoxBean.
     */
    @POST("/garvoza/api/study/app/course/study/report")
    Observable<HttpDataBean<PopBoxBean>> submitLearnReport(@Body RequestJsonBean<LearnReportBean> params);

    @GET("/garvoza/api/study/app/course/study/level/detail")
    Observable<HttpDataBean<CourseQuestionMainBean>> getLevelDetail(@Query("goodsId") String goodsId, @Query("levelId") String levelId);

    @GET("/garvoza/api/study/app/course/study/course/detail")
    Observable<HttpDataBean<CourseDetailBean>> getCourseDetail(@Query("goodsId") String goodsId);

    @POST("/garvoza/api/study/app/course/study/vedio/complete/report")
    Observable<HttpDataBean> reportVideoComplete(@Body RequestJsonBean<LearnReportBean> params);

    @GET("/garvoza/api/marketing/app/clock/share/info")
    Observable<HttpDataBean<ClockInfo>> getClockShareInfo();

    /**
     * This returns an untyped HttpDataBean, unlike getClockShareInfo, which reads a ClockInfo from
     * the neighbouring share path.
     */
    @GET("/garvoza/api/marketing/app/clock/share/count")
    Observable<HttpDataBean> getClockShareCount();

    @POST("/garvoza/api/study/app/course/study/coming/course")
    Observable<HttpDataBean> getUpcomingCourses(@Body RequestJsonBean<CommonParamBean> params);

}
