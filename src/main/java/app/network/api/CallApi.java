package app.network.api;

import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.beans.RequestJsonBean;
import com.tz.imkit.entity.VideoCallRequestBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 音视频通话上报
 */
public interface CallApi {
    /**
     * 通话心跳
     */
    @POST("/garvoza/api/im/app/call/heartbeat")
    Observable<HttpDataBean<Object>> sendHeartbeat(@Body RequestJsonBean<VideoCallRequestBean> params);

    /**
     * 通话状态
     */
    @POST("/garvoza/api/im/app/call/state")
    Observable<HttpDataBean<Object>> reportVideoCallState(@Body RequestJsonBean<VideoCallRequestBean> params);
}
