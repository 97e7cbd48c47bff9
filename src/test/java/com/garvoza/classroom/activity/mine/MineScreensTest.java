/*
 * Walks the Mine tab flows after a sign-in. The avatar test goes from the Mine tab to the order
 * web page and the personal data screen, then into the avatar editor, where it feeds the picture
 * selector a temp file; it checks that the new URL reaches the Mine tab. The second test goes
 * through settings to account switching and logout. nextStarted and openNext read the intent that
 * the previous click started, so the steps must run in the order written; the home field set by
 * openMineTab is shared with later tab clicks.
 */
package com.garvoza.classroom.activity.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garvoza.classroom.AppTestBase;
import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.HomeActivity;
import com.garvoza.classroom.activity.login.LoginActivity;
import com.garvoza.classroom.activity.web.WebActivity;
import com.garvoza.classroom.entity.login.LoginInfoBean;
import com.garvoza.classroom.fragment.mine.MineFragment;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tzedu.imlib.core.TzIMCore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import lib.base.core.util.UserManager;
import shared.common.core.config.UrlConstants;

public class MineScreensTest extends AppTestBase {
    private HomeActivity home;

    /**
     * Signs in with the first test phone and opens the Mine tab through openTab. It keeps the
     * HomeActivity in home, because the switch test clicks its tab again later, and returns the
     * tab's fragment.
     */
    private MineFragment openMineTab() throws Exception {
        signIn("13800000001");
        home = openTab(h -> h.tabMine);
        return home.mineFragment;
    }

    /** Mine tab, personal data and avatar: an avatar upload the Mine tab then shows; a web page. */
    @Test
    public void avatarUploadShowsOnMineTab() throws Exception {
        MineFragment mine = openMineTab();
        // User info loads asynchronously, so the test waits for the nickname before it checks the
        // account text.
        await(() -> "小明".equals(mine.tvUserName.getText().toString()));
        assertEquals("账号：100001", mine.tvAccountId.getText().toString());

        mine.rootView.findViewById(R.id.rel_order).performClick();
        // The intent that the order row started builds the web screen, so the loaded URL shows
        // what the row asked for.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, nextStarted()).setup().get();
        assertEquals(UrlConstants.ORDER_URL, shadowOf(page.webView).getLastLoadedUrl());

        mine.imgHead.performClick();
        ActivityController<PersonalDataActivity> data = Robolectric.buildActivity(PersonalDataActivity.class, nextStarted()).setup();
        await(() -> "100001".equals(data.get().tvAccount.getText().toString()));
        // The current avatar is kept so the test can check both the extra passed to the editor and
        // that the upload changed the URL.
        String oldAvatar = data.get().userInfo.getHeadimgurl();
        data.get().imgHead.performClick();
        Intent modify = nextStarted();
        assertEquals(oldAvatar, modify.getStringExtra("headImg"));
        // The data screen is paused and stopped as if the editor covered it; restart, start and
        // resume later bring it back after the upload.
        data.pause().stop();
        ModifyAvatarActivity avatar = Robolectric.buildActivity(ModifyAvatarActivity.class, modify).setup().get();
        avatar.btnModifyAvatar.performClick();
        File picked = File.createTempFile("avatar", ".jpg");
        // A few bytes are written to a temp file so that the upload has a real file to send.
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCutPath(picked.getPath());
        // Calling the picture selector's static listener plays the part of a finished crop, with
        // the temp file set as the cut path.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        await(avatar::isFinishing);
        assertNotEquals(oldAvatar, avatar.headImgUrl);

        data.restart().start().resume();
        // The Mine tab's user info carrying the editor's new URL shows that the change spread past
        // the data screen.
        await(() -> avatar.headImgUrl.equals(mine.userInfo.getHeadimgurl()));
    }

    /** Settings, account switch and the switch chain by result type; then log out. */
    @Test
    public void switchAccountThenLogOut() throws Exception {
        MineFragment mine = openMineTab();
        click(mine.rootView.findViewById(R.id.rel_set));
        SetActivity set = (SetActivity) openNext();
        click(set.findViewById(R.id.rel_account_switch));
        AccountSwitchActivity switcher = (AccountSwitchActivity) openNext();
        // The switch list needs both test accounts; their order is not assumed, so current picks
        // the index of account 100001.
        await(() -> switcher.accountList.size() == 2);
        int current = "100001".equals(switcher.accountList.get(0).getAccount()) ? 0 : 1;

        // An empty LoginInfoBean passed to onSuccess must end in the failure toast rather than a
        // switch.
        switcher.onSuccess(new LoginInfoBean());
        assertEquals("切换账号失败,请重试", ShadowToast.getTextOfLatestToast());
        switcher.rvAccount.findViewHolderForAdapterPosition(current).itemView.performClick();
        assertEquals("已是当前账号", ShadowToast.getTextOfLatestToast());
        // 1 - current is the other row; with current 0 it taps row 1, and with current 1 it taps
        // row 0.
        switcher.rvAccount.findViewHolderForAdapterPosition(1 - current).itemView.performClick();
        await(switcher::isFinishing);
        assertEquals("100002", UserManager.getInstance().getAccount());
        assertEquals("stu_100002", TzIMCore.account);

        // A successful switch restarts HomeActivity; clicking the Mine tab again then shows the
        // new account 100002.
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(home.tabMine);
        await(() -> "账号：100002".equals(mine.tvAccountId.getText().toString()));

        // Logout runs from the settings screen that is still open, and it must clear both the
        // login state and the IM account.
        set.findViewById(R.id.tv_logout).performClick();
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(TzIMCore.account);
        while (!LoginActivity.class.getName().equals(nextStarted().getComponent().getClassName())) ;
    }
}
