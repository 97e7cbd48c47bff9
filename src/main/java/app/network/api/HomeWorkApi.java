/*
 * Retrofit declarations for homework: listing homework per goods, loading a syllabus's questions,
 * checking study status, listing homework courses, and posting answers. Query parameters go in the
 * URL, and the two submit calls send RequestJsonBean bodies marked as JSON and return an untyped
 * HttpDataBean.
 */
package app.network.api;

import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.beans.RequestJsonBean;
import com.garvoza.classroom.entity.homework.CourseHomeWorkBean;
import com.garvoza.classroom.entity.homework.HomeWorkListBean;
import com.garvoza.classroom.entity.homework.anwser.CourseQuestionListBean;
import com.garvoza.classroom.entity.homework.anwser.SubmitAnswerBean;
import com.garvoza.classroom.entity.homework.evaluation.HomeWorkAnswerBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeWorkApi {

    /**
     * status and filterUseService are primitives, so they are always sent, as decimal digits and
     * as true or false; a null goodsId is dropped from the URL.
     */
    @GET("/garvoza/api/study/app/class/homework/list")
    Observable<HttpDataBean<List<CourseHomeWorkBean>>> listHomeWorks(@Query("goodsId") String goodsId, @Query("status") int status, @Query("filterUseService") boolean filterUseService);

    @GET("/garvoza/api/study/app/class/homework/detail")
    Observable<HttpDataBean<List<CourseQuestionListBean>>> getHomeWorkDetail(@Query("syllabusId") String syllabusId);

    @Headers({"Content-type:application/json"})
    @POST("/garvoza/api/study/app/class/homework/submit")
    Observable<HttpDataBean> submitHomeWork(@Body RequestJsonBean<HomeWorkAnswerBean> params);

    @GET("/garvoza/api/study/app/class/homework/course/list")
    Observable<HttpDataBean<List<HomeWorkListBean>>> getCourseHomeWorkList();

    @GET("/garvoza/api/study/app/class/homework/check/study/status")
    Observable<HttpDataBean<Boolean>> checkStudyStatus(@Query("goodsId") String goodsId, @Query("syllabusId") String syllabusId);

    /**
     * The path is under course study rather than the homework paths, and the body is a
     * SubmitAnswerBean, not the HomeWorkAnswerBean that submitHomeWork sends.
     */
    @Headers({"Content-type:application/json"})
    @POST("/garvoza/api/study/app/course/study/study/level/info")
    Observable<HttpDataBean> submitCourseAnswer(@Body RequestJsonBean<SubmitAnswerBean> params);
}
