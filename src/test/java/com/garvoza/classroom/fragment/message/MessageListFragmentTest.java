package com.garvoza.classroom.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.mine.MineScreensTest;
import com.garvoza.classroom.entity.event.tzim.IMRecentContactEvent;
import com.tz.imkit.ui.ChatActivity;
import com.tzedu.imlib.core.TzIMCore;
import com.tzedu.imlib.model.other.IMUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MessageListFragmentTest {
    static BackendStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MineScreensTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Home posts the IM's recent contacts; this does the same after a peer's message. */
    static void peerSays(String accid, String text) throws Exception {
        TzIMCore.peerSendText(accid, text);
        MineScreensTest.await(() -> !TzIMCore.getRecentContacts().isEmpty());
        EventBus.getDefault().postSticky(new IMRecentContactEvent(TzIMCore.getRecentContacts()));
    }

    /** J17 and the user info handler's fallbacks. */
    @Test
    public void peerMessageAppearsAndOpensChat() throws Exception {
        MineScreensTest.signIn(server, "13800000001");
        EventBus.getDefault().removeAllStickyEvents();
        MessageListFragment list = MineScreensTest.host(MessageListFragment.newInstance());
        MineScreensTest.await(() -> "stu_100001".equals(TzIMCore.account));

        peerSays("tea_002", "你好");
        MineScreensTest.await(() -> list.recentContacts.size() == 1 && "李老师".equals(list.recentContacts.get(0).getFromNick()));
        list.rcyChat.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).performClick();
        MineScreensTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("tea_002", chat.getStringExtra(ChatActivity.EXTRA_CONTACT_ID));

        peerSays("tea_009", "在吗");
        MineScreensTest.await(() -> list.recentContacts.size() == 2 && list.userBeans != null && list.userBeans.size() == 1);
        IMUserInfo self = TzIMCore.getUserInfo("stu_100001");
        assertEquals("小明", self.getName());
        assertEquals("李老师", TzIMCore.getUserInfo("tea_002").getName());
        IMUserInfo unknown = TzIMCore.getUserInfo("tea_009");
        assertEquals("tea_009", unknown.getName());
        assertEquals("", unknown.getAvatar());
        assertNull(TzIMCore.getUserInfo("nobody"));
        assertNull(TzIMCore.getUserInfo(""));

        int row = "tea_009".equals(list.recentContacts.get(0).getContactId()) ? 0 : 1;
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.rcyChat.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.content).performClick();
        MineScreensTest.await(() -> "检测状态失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
