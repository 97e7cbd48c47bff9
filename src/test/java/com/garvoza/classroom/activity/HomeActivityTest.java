/*
 * Tests HomeActivity against the local test server and the in-process IM. The tests cover start
 * routing to home or login, tab switching with page reporting, the update prompt, incoming call
 * messages and the unread badge. open signs in, builds the activity and lets its startup calls
 * settle. stored reads the server's JSON to see what a request left there, and invite builds a
 * custom message carrying a room token.
 */
package com.garvoza.classroom.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.garvoza.classroom.AppTestBase;
import com.garvoza.classroom.R;
import com.tanzhou.commonlib.event.HeartbeatEvent;
import com.tanzhou.commonlib.event.VideoCallEvent;
import com.tz.imkit.service.FloatTipsWinService;
import com.tzedu.imlib.core.TzIMCore;
import com.tzedu.imlib.model.message.ReceiveCustomMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import lib.base.core.util.UserManager;

public class HomeActivityTest extends AppTestBase {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        // Granted before each test, so code that checks these permissions sees them as granted.
        shadowOf(app).grantPermissions("android.permission.SYSTEM_ALERT_WINDOW", "android.permission.RECORD_AUDIO", "android.permission.CAMERA");
    }

    HomeActivity open() throws Exception {
        signIn("13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the network replies started during setup reach the main looper before the test goes
        // on.
        settle(300);
        return home;
    }

    boolean stored(String list, String key, String value) {
        // Matches a "key":"value" pair in the list's JSON text, so only string values can be found
        // this way.
        synchronized (server) {
            return server.getData().has(list) && server.getData().get(list).toString().contains("\"" + key + "\":\"" + value + "\"");
        }
    }

    static String invite(String token) {
        // The extend field is itself a JSON string, hence the escaped quotes; an empty token gives
        // a tokenless invite.
        return "{\"msgType\":705,\"extend\":\"{\\\"callType\\\":2,\\\"liveRoomToken\\\":\\\"" + token + "\\\"}\"}";
    }

    @Test
    public void startShowsHomeOrLogin() throws Exception {
        signIn("13800000001");
        assertTrue(StartApp.show().containsAll(Arrays.asList("学习", "发现", "服务", "消息", "我的")));
        // After logout, a freshly built HomeActivity must start the login screen instead.
        UserManager.getInstance().logout();
        Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> String.valueOf(shadowOf(app).getNextStartedActivity()).contains("LoginActivity"));
    }

    @Test
    public void tabsShowTheirPageAndReportIt() throws Exception {
        HomeActivity home = open();
        home.tabFind.performClick();
        settle(50);
        assertTrue(home.findFragment.isVisible() && home.studyFragment.isHidden() && !home.tabStudy.isSelected());
        // The tab switch is reported to the server's pageAccess log; the test waits because the
        // call runs off the main thread.
        await(() -> stored("pageAccess", "page", "find"));
        home.onNewIntent(new Intent().putExtra("index", 3).putExtra("data", "x"));
        settle(50);
        assertTrue(home.serviceFragment.isVisible() && home.findFragment.isHidden());
        assertTrue(home.tabService.isSelected() && !home.tabFind.isSelected());
    }

    @Test
    public void forcedUpdateEachTimeOthersOnce() throws Exception {
        // With the prompted version reset, the first open must show the dialog, and a second check
        // after dismissing it must not.
        UserManager.getInstance().setPromptedVersionCode(0);
        HomeActivity home = open();
        await(() -> home.updateDialog != null && home.updateDialog.isShowing());
        home.updateDialog.dismiss();
        home.presenter.checkAppUpdate();
        settle(500);
        assertFalse(home.updateDialog.isShowing());

        // With upgradeType 1 on the server, the next activity's dialog reappears on every check,
        // and confirming opens the apk URL and finishes the activity.
        server.getData().getAsJsonObject("appVersion").addProperty("upgradeType", 1);
        HomeActivity forced = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> forced.updateDialog != null && forced.updateDialog.isShowing());
        forced.updateDialog.dismiss();
        forced.presenter.checkAppUpdate();
        await(() -> forced.updateDialog.isShowing());
        forced.updateDialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(server.getBaseUrl() + "files/app.apk", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(forced.isFinishing());
    }

    /** The call service that an invite binds. */
    FloatTipsWinService callService() {
        FloatTipsWinService service = Robolectric.buildService(FloatTipsWinService.class).create().get();
        // Makes bindService for this component hand back this service's binder, so the activity's
        // binding succeeds.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatTipsWinService.class), service.onBind(new Intent()));
        return service;
    }

    @Test
    public void callInviteHangUpHeartbeatAndState() throws Exception {
        FloatTipsWinService service = callService();
        HomeActivity home = open();
        // The peer's custom message arrives through the IM; the activity must start the call
        // service with the token, and with callmode 2 taken from callType.
        TzIMCore.peerSendCustom("tea_1", invite("t"));
        settle(50);
        Intent bound = shadowOf(app).getNextStartedService();
        assertEquals("t", bound.getStringExtra("liveRoomToken"));
        assertEquals(2, bound.getIntExtra("callmode", 0));
        assertNotNull(service.onUnbindListener);

        // Posting VideoCallEvent(2) must lead to a state record for session tea_1; the heartbeat
        // event likewise leads to a heartbeat record.
        EventBus.getDefault().post(new VideoCallEvent(2));
        await(() -> stored("callStates", "sessionId", "tea_1"));
        EventBus.getDefault().post(new HeartbeatEvent(true, false));
        await(() -> stored("callHeartbeats", "sessionId", "tea_1"));
        // A message of type 706 must unbind the call connection and clear the heartbeat timer.
        TzIMCore.peerSendCustom("tea_1", "{\"msgType\":706}");
        settle(50);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(home.callServiceConnection));
        assertNull(home.heartbeatTimer);
    }

    /** A stale or tokenless invite binds nothing, and a stale one leaves the rest of its batch handled. */
    @Test
    public void staleOrTokenlessInviteBindsNothingButLaterOnesDo() throws Exception {
        HomeActivity home = open();
        ReceiveCustomMessage stale = new ReceiveCustomMessage("tea_1", invite("t"));
        // Backdated by 46 seconds, so the activity treats it as stale.
        stale.time -= 46_000;
        TzIMCore.peerSend(stale);
        TzIMCore.peerSendCustom("tea_1", invite(""));
        settle(50);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        callService();
        // Both messages go straight to the view model as one batch, to show that the stale one
        // does not stop the fresh one from binding.
        home.chatRoomViewModel.messageLiveData.setValue(Arrays.asList(stale, new ReceiveCustomMessage("tea_1", invite("t"))));
        settle(50);
        assertEquals("t", shadowOf(app).getNextStartedService().getStringExtra("liveRoomToken"));
    }

    @Test
    public void unreadTotalOnMessageTab() throws Exception {
        HomeActivity home = open();
        TzIMCore.peerSendText("tea_1", "你好");
        TzIMCore.peerSendText("tea_2", "在吗");
        settle(50);
        // One text from each of two peers gives an unread total of 2 on the message tab.
        assertEquals("2", ((TextView) home.tabMessage.findViewById(R.id.tab_unread)).getText().toString());
    }
}
