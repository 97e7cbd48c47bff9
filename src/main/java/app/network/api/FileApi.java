/*
 * Retrofit declarations for file calls: fetching an STSBean, uploading one multipart file part,
 * and requesting a video transcode with a JSON body; upload and transcode both return a String
 * payload.
 */
package app.network.api;

import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.beans.RequestJsonBean;
import com.garvoza.classroom.entity.homework.anwser.VideoTranscodeBean;
import com.garvoza.classroom.entity.study.STSBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface FileApi {

    @GET("/garvoza/api/common/oss/stsToken")
    Observable<HttpDataBean<STSBean>> getStsToken();

    @Multipart
    @POST("/garvoza/api/common/file/upload")
    Observable<HttpDataBean<String>> uploadFile(@Part MultipartBody.Part part, @Query("fileType") String fileType, @Query("project") String project, @Query("module") String module);

    @POST("/garvoza/api/common/file/videoTranscode")
    Observable<HttpDataBean<String>> transcodeVideo(@Body RequestJsonBean<VideoTranscodeBean> params);

}
