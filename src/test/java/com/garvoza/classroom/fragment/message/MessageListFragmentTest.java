/*
 * Signs in a student, opens the Messages tab and drives TzIMCore from the peer side. A text from
 * tea_002 must show up as one recent contact under the nickname 李老师, and tapping that row must
 * start ChatActivity with tea_002 as the contact extra. A second text from tea_009 adds a second
 * contact, with a single entry in userBeans. The test then checks what getUserInfo returns for a
 * known account, a contact with no details, an absent id and an empty id. Tapping the tea_009 row
 * must end in the 检测状态失败 toast instead of a chat.
 */
package com.garvoza.classroom.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.garvoza.classroom.AppTestBase;
import com.garvoza.classroom.R;
import com.tz.imkit.ui.ChatActivity;
import com.tzedu.imlib.core.TzIMCore;
import com.tzedu.imlib.model.other.IMUserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MessageListFragmentTest extends AppTestBase {

    /**
     * Only two rows are expected. The row is 0 when accid is the first recent contact and 1
     * otherwise, and the click goes to that row's R.id.content view.
     */
    static void tapRow(MessageListFragment list, String accid) throws Exception {
        click(list.rcyChat, accid.equals(list.recentContacts.get(0).getContactId()) ? 0 : 1, R.id.content);
    }

    /** Messages tab and the user info handler's fallbacks; Home hands the IM's recent contacts on. */
    @Test
    public void peerMessageAppearsAndOpensChat() throws Exception {
        signIn("13800000001");
        MessageListFragment list = openTab(h -> h.tabMessage).messageFragment;
        // The IM account must be the signed-in student before the peer texts below are sent.
        await(() -> "stu_100001".equals(TzIMCore.account));

        TzIMCore.peerSendText("tea_002", "你好");
        await(() -> list.recentContacts.size() == 1 && "李老师".equals(list.recentContacts.get(0).getFromNick()));
        tapRow(list, "tea_002");
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("tea_002", chat.getStringExtra(ChatActivity.EXTRA_CONTACT_ID));

        TzIMCore.peerSendText("tea_009", "在吗");
        await(() -> list.recentContacts.size() == 2 && list.userBeans != null && list.userBeans.size() == 1);
        assertEquals("小明", TzIMCore.getUserInfo("stu_100001").getName());
        // A contact with no details still gets an IMUserInfo, named by its account id with an
        // empty avatar. An absent or empty id gives null.
        IMUserInfo unknown = TzIMCore.getUserInfo("tea_009");
        assertEquals("tea_009", unknown.getName());
        assertEquals("", unknown.getAvatar());
        assertNull(TzIMCore.getUserInfo("nobody"));
        assertNull(TzIMCore.getUserInfo(""));

        tapRow(list, "tea_009");
        await(() -> "检测状态失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
