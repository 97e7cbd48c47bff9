/*
 * Exercises each Retrofit API interface end to end against the local test server that AppTestBase
 * starts, with a user signed in before every test. Replies are read synchronously with
 * blockingFirst, and ok unwraps the payload after asserting the success code. Some tests then
 * inspect the server's recorded data to confirm what a request carried. Several tests chain calls,
 * so a later assertion depends on the state that an earlier write left on the server.
 */
package app.network;

import static org.junit.Assert.*;

import com.garvoza.classroom.AppTestBase;
import com.garvoza.classroom.entity.homework.evaluation.HomeWorkAnswerBean;
import com.garvoza.classroom.entity.request.*;
import com.garvoza.classroom.entity.study.CourseStudyBean;
import com.garvoza.classroom.entity.study.FormulatePlanBean;
import com.garvoza.classroom.entity.user.UserCustomInfoBean;
import com.google.gson.JsonArray;
import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.beans.RequestJsonBean;
import com.tz.imkit.entity.VideoCallRequestBean;

import org.junit.Before;
import org.junit.Test;

import java.net.URL;
import java.util.*;

import app.network.api.*;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Each interface through RetrofitClient against the stand-in; what the stand-in did shows what arrived. */
public class ApiTest extends AppTestBase {
    @Before public void signedIn() { signIn("13800000001"); }

    /**
     * Asserts code "200" and uses the server's msg as the failure message, so a failing call shows
     * the reason; on success it returns the payload.
     */
    static <T> T ok(Observable<HttpDataBean<T>> call) {
        HttpDataBean<T> r = call.blockingFirst();
        assertEquals(r.msg, "200", r.code);
        return r.data;
    }

    @Test public void loginApi() {
        LoginApi api = RetrofitClient.create(LoginApi.class);
        String phone = "13800000002";
        // The reply is ignored; the code is then read from the server's record for this phone and
        // used to log in.
        api.getSmsCode(new HashMap<>(Collections.singletonMap("phone", phone))).blockingFirst();
        String code = server.getSmsCode(phone);
        String token = ok(api.loginByPhone(phone, code)).getToken();
        assertEquals("小红", ok(api.synchronizeUserInfo(new RequestJsonBean<>(new TokenBean(token)))).getUserDetail().getNickname());
    }

    @Test public void accountApi() {
        AccountApi api = RetrofitClient.create(AccountApi.class);
        // Null for both filters; the signed-in account's list in the sample data holds two users.
        assertEquals(2, ok(api.queryAccountList(null, null)).getUserList().size());
        AccountUidListBean uids = new AccountUidListBean();
        uids.uids = Arrays.asList("u2", "u3");
        assertEquals("小明的第二账号", ok(api.queryAccountDetails(new RequestJsonBean<>(uids))).get(0).getNick());
        assertEquals("100002", ok(api.loginByAccount("100002")).getUser().getAccount());
    }

    @Test public void appCommonApi() {
        AppCommonApi api = RetrofitClient.create(AppCommonApi.class);
        assertEquals("1.1.0", ok(api.getNewestVersion()).getVersionName());
        // collectPageAccess is checked by its code alone, then the last pageAccess entry the
        // server logged must name the page that was sent.
        assertEquals("200", api.collectPageAccess(new RequestJsonBean<>(new ColletPageAccessBean("home", "1"))).blockingFirst().code);
        JsonArray log = server.getData().getAsJsonArray("pageAccess");
        assertEquals("home", log.get(log.size() - 1).getAsJsonObject().get("page").getAsString());
    }

    @Test public void callApi() {
        CallApi api = RetrofitClient.create(CallApi.class);
        // A heartbeat and a state report for the same session; the server keeps them in separate
        // lists, and each list is checked by its first entry.
        ok(api.sendHeartbeat(new RequestJsonBean<>(new VideoCallRequestBean("tea_1", "stu_100001", 2, 1))));
        ok(api.reportVideoCallState(new RequestJsonBean<>(new VideoCallRequestBean("tea_1", "stu_100001", 2, 4))));
        assertEquals("tea_1", server.getData().getAsJsonArray("callHeartbeats").get(0).getAsJsonObject().get("sessionId").getAsString());
        assertEquals(4, server.getData().getAsJsonArray("callStates").get(0).getAsJsonObject().get("state").getAsInt());
    }

    @Test public void fileApi() throws Exception {
        FileApi api = RetrofitClient.create(FileApi.class);
        assertEquals("200", api.getStsToken().blockingFirst().code);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "a.txt", RequestBody.create(MediaType.parse("text/plain"), "hello"));
        // The upload returns a URL; fetching it back must yield the uploaded bytes, which shows
        // the file was stored.
        String url = ok(api.uploadFile(part, "1", null, null));
        assertEquals("hello", new String(new URL(url).openStream().readAllBytes()));
    }

    @Test public void homeWorkApi() {
        HomeWorkApi api = RetrofitClient.create(HomeWorkApi.class);
        // The third argument narrows the list: false gives two chapters for g1, true gives one.
        assertEquals(2, ok(api.listHomeWorks("g1", 0, false)).size());
        assertEquals(1, ok(api.listHomeWorks("g1", 0, true)).size());
        // The submit reply is not checked; reading the chapter's detail afterwards must show the
        // stored answer.
        api.submitHomeWork(new RequestJsonBean<>(new HomeWorkAnswerBean("ch1", "q1", "a = 1"))).blockingFirst();
        assertEquals("a = 1", ok(api.getHomeWorkDetail("ch1")).get(0).getMyAnswer());
    }

    @Test public void serviceApi() {
        ServiceApi api = RetrofitClient.create(ServiceApi.class);
        assertEquals(1, ok(api.getServiceRecords(null, 2, 3)).getList().size());
        // Cancelling reservation r1 returns 5, and the next query, filtered by "5", then lists two
        // records.
        assertEquals(Integer.valueOf(5), ok(api.cancelReservation(new RequestJsonBean<>(new CommonParamBean("r1")))));
        assertEquals(2, ok(api.getServiceRecords("5", 1, 10)).getList().size());
        assertEquals(1, ok(api.listMyReservations()).size());
    }

    @Test public void studyApi() {
        StudyApi api = RetrofitClient.create(StudyApi.class);
        // The plan is created first, so the course list read next starts with goods g2; that
        // course's plan id then loads the study time of 45 sent here.
        assertEquals("200", api.formulatePlan(new RequestJsonBean<>(new FormulatePlanBean("g2", "c2", null, 45, "周一"))).blockingFirst().code);
        CourseStudyBean c = ok(api.listStudyCourses(2, 1)).getList().get(0);
        assertEquals("g2", c.getGoodsId());
        assertEquals(45, ok(api.getLearnPlan(c.getStudyPlanId())).getStudyTime());
    }

    @Test public void userProfileApi() {
        UserProfileApi api = RetrofitClient.create(UserProfileApi.class);
        UserCustomInfoBean info = new UserCustomInfoBean();
        info.setNickname("新名字");
        // The update must report true, and the nickname read back must be the one just set.
        assertTrue(ok(api.updateCustomInfo(new RequestJsonBean<>(info))));
        assertEquals("新名字", ok(api.getCustomInfo()).getNickname());
        assertEquals("广东省", api.getProvinceData().blockingFirst().get(0).getProvince());
        assertEquals(2, ok(api.getClockRanking(1, 2, 0)).getPageList().getList().size());
    }
}
