package com.garvoza.classroom.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.event.tzim.TzIMReceiveEvent;
import com.google.gson.JsonElement;
import com.tanzhou.commonlib.event.HeartbeatEvent;
import com.tanzhou.commonlib.event.VideoCallEvent;
import com.tz.imkit.service.FloatTipsWinService;
import com.tzedu.imlib.core.TzIMCore;
import com.tzedu.imlib.model.message.ReceiveCustomMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import lib.base.core.util.UserManager;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    BackendStandIn server;
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = BackendStandIn.start("stubs/data/sample.json", 0);
        System.setProperty("classroom.baseUrl", server.getBaseUrl());
        TzIMCore.reset();
    }

    @After
    public void stop() {
        server.stop();
    }

    HomeActivity open() throws Exception {
        StartApp.signIn(server, "13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StartApp.settle(300);
        return home;
    }

    void await(int ms, BooleanSupplier done) throws Exception {
        for (int i = 0; i < ms / 10 && !done.getAsBoolean(); i++) StartApp.settle(10);
        assertTrue(done.getAsBoolean());
    }

    /** Whether the stand-in's list holds an entry whose key is value. */
    boolean stored(String list, String key, String value) {
        synchronized (server) {
            for (JsonElement e : server.getData().getAsJsonArray(list)) if (value.equals(e.getAsJsonObject().get(key).getAsString())) return true;
        }
        return false;
    }

    static String invite(String token) {
        return "{\"msgType\":705,\"extend\":\"{\\\"callType\\\":2,\\\"liveRoomToken\\\":\\\"" + token + "\\\",\\\"nickname\\\":\\\"王老师\\\",\\\"roomNo\\\":\\\"r1\\\"}\"}";
    }

    @Test
    public void tabsShowTheirPageAndReportIt() throws Exception {
        HomeActivity home = open();
        assertTrue(home.studyFragment.isVisible() && home.tabStudy.isSelected());
        home.tabFind.performClick();
        StartApp.settle(50);
        assertTrue(home.findFragment.isVisible() && home.studyFragment.isHidden());
        assertTrue(home.tabFind.isSelected() && !home.tabStudy.isSelected());
        await(3000, () -> server.getData().has("pageAccess") && stored("pageAccess", "page", "find"));
        home.onNewIntent(new Intent().putExtra("index", 3).putExtra("data", "x"));
        StartApp.settle(50);
        assertTrue(home.serviceFragment.isVisible() && home.findFragment.isHidden());
        assertTrue(home.tabService.isSelected() && !home.tabFind.isSelected());
    }

    @Test
    public void forcedUpdateShowsEachTimeOtherVersionsOnce() throws Exception {
        HomeActivity home = open();
        await(3000, () -> home.updateDialog != null && home.updateDialog.isShowing());
        home.updateDialog.dismiss();
        home.presenter.checkAppUpdate();
        StartApp.settle(500);
        assertFalse(home.updateDialog.isShowing());

        server.getData().getAsJsonObject("appVersion").addProperty("upgradeType", 1);
        home.presenter.checkAppUpdate();
        await(3000, () -> home.updateDialog.isShowing());
        home.updateDialog.findViewById(R.id.tv_confirm).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(server.getBaseUrl() + "files/app.apk", browser.getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void callInviteBindsHangUpUnbindsHeartbeatAndStateReported() throws Exception {
        shadowOf(app).grantPermissions("android.permission.SYSTEM_ALERT_WINDOW", "android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        FloatTipsWinService service = Robolectric.buildService(FloatTipsWinService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatTipsWinService.class), service.onBind(new Intent()));
        HomeActivity home = open();
        TzIMCore.peerSendCustom("tea_1", invite("t"));
        StartApp.settle(50);
        Intent bound = shadowOf(app).getNextStartedService();
        assertEquals("t", bound.getStringExtra("liveRoomToken"));
        assertEquals(2, bound.getIntExtra("callmode", 0));
        assertEquals("王老师", bound.getStringExtra("name"));
        assertEquals("tea_1", bound.getStringExtra("sessionId"));
        assertNotNull(service.onUnbindListener);

        EventBus.getDefault().post(new VideoCallEvent(2));
        await(3000, () -> server.getData().has("callStates") && stored("callStates", "sessionId", "tea_1"));
        EventBus.getDefault().post(new HeartbeatEvent(true, false));
        await(8000, () -> server.getData().has("callHeartbeats") && stored("callHeartbeats", "sessionId", "tea_1"));

        TzIMCore.peerSendCustom("tea_1", "{\"msgType\":706}");
        StartApp.settle(50);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(home.callServiceConnection));
        assertNull(home.heartbeatTimer);
    }

    @Test
    public void staleOrTokenlessInviteBindsNothing() throws Exception {
        shadowOf(app).grantPermissions("android.permission.SYSTEM_ALERT_WINDOW", "android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        open();
        ReceiveCustomMessage stale = new ReceiveCustomMessage("tea_1", invite("t"));
        stale.time -= 46_000;
        TzIMCore.peerSend(stale);
        TzIMCore.peerSendCustom("tea_1", invite(""));
        StartApp.settle(50);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void unreadTotalOnMessageTab() throws Exception {
        HomeActivity home = open();
        TzIMCore.peerSendText("tea_1", "你好");
        TzIMCore.peerSendText("tea_2", "在吗");
        TzIMCore.peerSendText("tea_2", "作业");
        StartApp.settle(50);
        assertEquals("3", ((TextView) home.tabMessage.findViewById(R.id.tab_unread)).getText().toString());
        assertEquals(3, EventBus.getDefault().getStickyEvent(TzIMReceiveEvent.class).getUnreadCount());
    }
}
