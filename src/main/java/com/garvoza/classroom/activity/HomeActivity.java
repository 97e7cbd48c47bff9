package com.garvoza.classroom.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.tanzhou.commonlib.event.HeartbeatEvent;
import com.tanzhou.commonlib.event.VideoCallEvent;
import com.tanzhou.commonlib.event.VideoCallToVoiceEvent;
import com.tz.imkit.entity.CustomExtendBean;
import com.tz.imkit.entity.VideoCallRequestBean;
import com.tz.imkit.entity.coustommsg.BaseIMCustomMsg;
import com.tz.imkit.entity.coustommsg.VideoCallCustomInInfo;
import com.tz.imkit.service.FloatTipsWinService;
import com.tzedu.imlib.api.IMControllerApi;
import com.tzedu.imlib.api.IMSessionApi;
import com.tzedu.imlib.api.TzIMApi;
import com.tzedu.imlib.model.message.CustomMessage;
import com.tzedu.imlib.model.message.ITzMessage;
import com.tzedu.imlib.model.message.MsgDirection;
import com.tzedu.imlib.model.message.ReceiveCustomMessage;
import com.tzedu.imlib.model.other.IMSubscribeEnum;
import com.tzedu.imlib.model.other.LoginStatus;
import com.tzedu.imlib.model.session.RecentContact;
import com.tzedu.imlib.reflection.IMSubscribe;
import com.tzedu.imlib.viewmodel.ChatRoomViewModel;
import com.garvoza.classroom.R;
import com.garvoza.classroom.base.XBaseActivity;
import com.garvoza.classroom.customview.LottieTabView;
import com.garvoza.classroom.entity.event.PlanUpdateEvent;
import com.garvoza.classroom.entity.event.StudySwitchEvent;
import com.garvoza.classroom.entity.event.SwitchFragmentEvent;
import com.garvoza.classroom.entity.event.tzim.IMRecentContactEvent;
import com.garvoza.classroom.entity.event.tzim.TzIMReceiveEvent;
import com.garvoza.classroom.entity.login.AppUpDataBean;
import com.garvoza.classroom.entity.request.ColletPageAccessBean;
import com.garvoza.classroom.fragment.find.FindFragment;
import com.garvoza.classroom.fragment.message.MessageListFragment;
import com.garvoza.classroom.fragment.mine.MineFragment;
import com.garvoza.classroom.fragment.service.HomeServiceFragment;
import com.garvoza.classroom.fragment.study.StudyMainFragment;

import app.classroom.core.dialog.PromptDialog;
import app.classroom.core.dialog.UpdateDialog;
import app.classroom.core.mvp.presenter.HomePresenter;
import app.classroom.core.mvp.view.HomeView;
import app.classroom.core.util.CallServiceUtils;
import app.classroom.core.util.MarketUtils;
import module.base.core.util.JsonUtil;
import lib.base.core.util.LogUtil;
import lib.base.core.util.UserManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import me.leolin.shortcutbadger.ShortcutBadger;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.azhon.appupdate.manager.DownloadManager;
import com.gyf.immersionbar.ImmersionBar;

public class HomeActivity extends XBaseActivity<HomePresenter> implements HomeView , TzIMApi, IMControllerApi, IMSessionApi {
    @BindView(R.id.homeFl)
    public FrameLayout homeFl;
    @BindView(R.id.tab_layout)
    public LinearLayout tabLayout;
    @BindView(R.id.tab_study)
    public LottieTabView tabStudy;
    @BindView(R.id.tab_find)
    public LottieTabView tabFind;
    @BindView(R.id.tab_service)
    public LottieTabView tabService;
    @BindView(R.id.tab_message)
    public LottieTabView tabMessage;
    @BindView(R.id.tab_mine)
    public LottieTabView tabMine;
    public FindFragment findFragment;
    public HomeServiceFragment serviceFragment;
    public MessageListFragment messageFragment;
    public MineFragment mineFragment;
    public StudyMainFragment studyFragment;

    /**
     * Every fragment added to homeFl, so that showFragment can hide all but one.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public long lastBackPressTime;

    public static final String FRAGMENT_TAG_FIND = "findFragment";
    public static final String FRAGMENT_TAG_SERVICE = "serviceFragment";
    public static final String FRAGMENT_TAG_STUDY = "studyFragment";
    public static final String FRAGMENT_TAG_MESSAGE = "messageFragment";
    public static final String FRAGMENT_TAG_MINE = "mineFragment";
    public int selectedIndex;  //当前选中的tab
    /**
     * The default 10 matches the study case in setStatusBarStyle.
     */
    public int studyTabIndex = 10; //标题颜色
    public View titleView;
    public int unreadCount;
    public UpdateDialog updateDialog;
    public String pendingData;// 通过 Intent 传入的数据
    public Timer heartbeatTimer;
    public TimerTask heartbeatTask;

    /**
     * Overwritten by the call type of each 705 invitation.
     */
    public int callMode = 1; //音视频通话类型1代表视频音频
    public String callerName; //音视频通话主播的名称
    public String callerAvatar; //音视频通话主播的头像
    public String sessionId = ""; //音视频置换会话id
    public String liveRoomToken; //直播房间token
    public String roomNo; //直播房间号

    public ChatRoomViewModel chatRoomViewModel;//全局数据监听

    // 绑定服务
    public ServiceConnection callServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to FloatTipsWinService.LocalBinder. The service's unbind listener
            // calls back here so this activity's binding is released too.
            FloatTipsWinService.LocalBinder binder = (FloatTipsWinService.LocalBinder) service;
            LogUtil.i("call", "绑定");
            binder.getService().setOnUnbindListener(new FloatTipsWinService.OnUnbindListener() {
                @Override
                public void onUnbind() {
                    unbindCallService();
                    LogUtil.i("call", "解绑");

                }
            });

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.i("call", "异常解绑");
        }
    };

    //解绑
    private void unbindCallService() {
        // unbindService throws if the connection is not bound, for example after a second 706 or
        // after the service's own unbind callback. The exception is only logged, so repeated calls
        // do no harm.
        try {
            unbindService(callServiceConnection);
        } catch (Exception e) {
            LogUtil.d("zz", "--关闭服务通知异常" + e.getMessage());
        }
    }

    //绑定服务
    private void bindCallService() {
        //启动Service的intent
        Intent intent = new Intent(this, FloatTipsWinService.class);
        //传递参数到service
        Bundle bundle = new Bundle();

        // Values are read from the fields at bind time, so a 705 message must have stored them
        // first.
        bundle.putInt("callmode", callMode);
        bundle.putString("name", callerName);
        bundle.putString("avatar", callerAvatar);
        bundle.putString("sessionId", sessionId);
        bundle.putString("roomNo", roomNo);
        bundle.putString("liveRoomToken", liveRoomToken);

        intent.putExtras(bundle);
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(intent, callServiceConnection, Context.BIND_AUTO_CREATE);
        CallServiceUtils.onServiceBound(this);
    }


    /**
     * Null is skipped because a fragment that was never created was not saved.
     */
    private void addFragment(Fragment fragment) {
        if (fragment != null) {
            fragments.add(fragment);
        }
    }


    private void initDefaultTab(){
        studyFragment = new StudyMainFragment();
        showFragment(studyFragment);
        setStatusBarStyle(studyTabIndex);
    }

    private void initChatRoomViewModel(){
        // The factory's create builds a new instance that is not held in this activity's
        // ViewModelStore, so init is called here by hand.
        chatRoomViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(ChatRoomViewModel.class);
        chatRoomViewModel.init();
        // observeForever is not tied to a lifecycle, so the observer must be removed in onDestroy
        // or it outlives the activity.
        chatRoomViewModel.getMessageLiveData().observeForever(messageObserver);
    }

    /**
     * Any exception is ignored, so this can run from onDestroy even if the observer was never
     * registered.
     */
    public void removeMessageObserver(){
        try {
            chatRoomViewModel.getMessageLiveData().removeObserver(messageObserver);
        }catch (Exception e){

        }
    }

    /**
     * Handles each incoming custom message: type 705 is a call invitation and 706 a hang-up.
     * Outgoing and non-custom messages are ignored. A message that is skipped, such as an expired
     * invitation, leaves the later messages in the same list handled.
     */
    public Observer messageObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
            if (o instanceof List) {
                List<ITzMessage> messageList = (List<ITzMessage>) o;
                if (messageList != null && messageList.size() > 0) {
                    for (ITzMessage message : messageList) {
                        int i = messageList.indexOf(message);
                        if (message.getDirect() == MsgDirection.IN) {
                            if (message instanceof CustomMessage) {

                                BaseIMCustomMsg coustomBody = ((CustomMessage)message).castEntity(BaseIMCustomMsg.class);
                                if (coustomBody!=null) {
                                    LogUtil.d("call","----最新消息下标"+i+"--MsgType="+coustomBody.getMsgType());
                                    if (coustomBody.getMsgType() == 705) {
                                        try {
                                            // 超过45秒的邀请视为过期
                                            long timeSpace = System.currentTimeMillis() - message.getTime();
                                            // The message time is compared with currentTimeMillis,
                                            // so it is in milliseconds. The limit is 45 * 1000 =
                                            // 45000 ms; an invitation sent 50 s ago gives 50000 >
                                            // 45000 and is dropped.
                                            if (timeSpace > 45 * 1000) {
                                                LogUtil.d("call","--超时消息");
                                                continue;
                                            }
                                            LogUtil.d("call","音视频705");
                                            // Any exception in this block, such as a failed cast
                                            // to ReceiveCustomMessage or a failed parse of the
                                            // extend JSON, is only logged as bad 705 data.
                                            VideoCallCustomInInfo info = ((ReceiveCustomMessage)message).castEntity(VideoCallCustomInInfo.class);
                                            if (info != null) {
                                                String paramsjson = info.getExtend();
                                                final CustomExtendBean bean = JsonUtil.fromJson(paramsjson, CustomExtendBean.class);
                                                // State 1 only posts the switch-to-voice event and
                                                // moves on before any call field is overwritten.
                                                if (bean.getState() == 1) {
                                                    LogUtil.d("call","----IM视频转音频");
                                                    EventBus.getDefault().post(new VideoCallToVoiceEvent());
                                                    continue;
                                                }
                                                // These fields must be set before binding, because
                                                // bindCallService copies them into the bind Intent.
                                                // They are overwritten even when the token is empty
                                                // and no bind follows.
                                                sessionId = message.getSessionId();
                                                callMode = bean.getCallType();
                                                callerName = bean.getNickname();
                                                callerAvatar = bean.getHeadImg();
                                                liveRoomToken = bean.getLiveRoomToken();
                                                roomNo = bean.getRoomNo();
                                                LogUtil.d("call","----IM音视频邀请扩展字段="+paramsjson);
                                                // Without a live room token there is nothing to
                                                // join, so no permission check or bind happens.
                                                if(!TextUtils.isEmpty(liveRoomToken)){
                                                    checkCallPermissionAndBind();
                                                }
                                            }
                                        } catch (Exception e) {
                                            LogUtil.d("call","--705数据异常");
                                        }

                                    } else if (coustomBody.getMsgType() == 706) { //(手动挂断)
                                        LogUtil.d("call","----706挂断通知");
                                        EventBus.getDefault().post(new HeartbeatEvent(false,true));
                                        unbindCallService();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void initExtra() {
       // Logs in to IM with the credentials stored in UserManager before the views are set up.
       imLogin(UserManager.getInstance().getImAccid(),UserManager.getInstance().getImToken(), UserManager.getInstance().getImAppKey());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // After recreation the fragments list is empty. Restored fragments are already added, so
        // showFragment would not record them and could not hide them; they are put back in the
        // list here.
        if (savedInstanceState != null) {
            findFragment = (FindFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_FIND);
            serviceFragment = (HomeServiceFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_SERVICE);
            studyFragment = (StudyMainFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_STUDY);
            messageFragment = (MessageListFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_MESSAGE);
            mineFragment = (MineFragment) getSupportFragmentManager().getFragment(savedInstanceState, FRAGMENT_TAG_MINE);
            addFragment(findFragment);
            addFragment(serviceFragment);
            addFragment(studyFragment);
            addFragment(messageFragment);
            addFragment(mineFragment);
        } else {
            // Only on a fresh start; a restored activity keeps whatever fragments it had.
            initDefaultTab();
        }

        tabStudy.select();
        registerEventBus();
        initChatRoomViewModel();
    }

    @NonNull
    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void initData() {
        // The update check result arrives in onSuccess.
        presenter.checkAppUpdate();
    }

    // 监听登录状态
    @IMSubscribe(IMSubscribeEnum.LOGIN_STATUS)
    @Keep
    public void loginStatus(LoginStatus loginStatus){
        LogUtil.d("IM","Login_Status=="+loginStatus+"accid="+UserManager.getInstance().getImAccid());
    }

    @Override
    public void onFailure(Object msg) {

    }

    /**
     * Each tab is created on first use. It sends its own page name, status bar index and
     * PlanUpdateEvent code: study 1000, message 2000, service 3000, mine 4000 and find 5000. The
     * message tab reports the page name "course".
     */
    @OnClick({R.id.tab_study, R.id.tab_find, R.id.tab_service,R.id.tab_message, R.id.tab_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_study:
                if (studyFragment == null) {
                    studyFragment = new StudyMainFragment();
                }
                showFragment(studyFragment);
                tabStudy.select();
                tabFind.unselect();
                tabService.unselect();
                tabMessage.unselect();
                tabMine.unselect();
                setStatusBarStyle(studyTabIndex);
                presenter.collectPageAccess(new ColletPageAccessBean("study","2"));
                EventBus.getDefault().post(new PlanUpdateEvent(PlanUpdateEvent.REFRESH_STUDY_DATA));
                break;
            case R.id.tab_find:
                if (findFragment == null) {
                    findFragment = FindFragment.newInstance();
                }
                showFragment(findFragment);
                tabFind.select();
                tabService.unselect();
                tabStudy.unselect();
                tabMessage.unselect();
                tabMine.unselect();
                setStatusBarStyle(5);
                presenter.collectPageAccess(new ColletPageAccessBean("find","2"));
                EventBus.getDefault().post(new PlanUpdateEvent(PlanUpdateEvent.REFRESH_FIND));
                break;
            case R.id.tab_service:
                if (serviceFragment == null) {
                    serviceFragment = HomeServiceFragment.newInstance(unreadCount);
                }
                showFragment(serviceFragment);
                tabService.select();
                tabFind.unselect();
                tabStudy.unselect();
                tabMessage.unselect();
                tabMine.unselect();
                setStatusBarStyle(3);
                presenter.collectPageAccess(new ColletPageAccessBean("service","2"));
                EventBus.getDefault().post(new PlanUpdateEvent(PlanUpdateEvent.REFRESH_SERVICE));
                break;
            case R.id.tab_message:
                if (messageFragment == null) {
                    messageFragment = MessageListFragment.newInstance();
                }
                showFragment(messageFragment);

                tabMessage.select();
                tabFind.unselect();
                tabService.unselect();
                tabStudy.unselect();
                tabMine.unselect();
                setStatusBarStyle(7);
                presenter.collectPageAccess(new ColletPageAccessBean("course","2"));
                EventBus.getDefault().post(new PlanUpdateEvent(PlanUpdateEvent.REFRESH_VIDEO_CLASS));
                break;
            case R.id.tab_mine:
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance();
                }
                showFragment(mineFragment);
                tabMine.select();
                tabFind.unselect();
                tabService.unselect();
                tabStudy.unselect();
                tabMessage.unselect();
                setStatusBarStyle(4);
                presenter.collectPageAccess(new ColletPageAccessBean("my","2"));
                EventBus.getDefault().post(new PlanUpdateEvent(PlanUpdateEvent.REFRESH_MINE));
                break;
        }
    }

    /**
     * A fragment is added to homeFl only once and then recorded in fragments. Every other recorded
     * fragment is hidden before this one is shown. commitAllowingStateLoss lets this run after
     * state was saved, at the cost of losing that transaction on recreation.
     */
    private void showFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.homeFl, fragment)
                    .commitNowAllowingStateLoss();
            fragments.add(fragment);
        }
        for (Fragment tf : fragments) {
            if (tf != fragment) getSupportFragmentManager().beginTransaction().hide(tf).commitAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }


    @Override
    public void onDestroy() {
        // The dialog is dismissed before super, and the observer, heartbeat and call service are
        // released after it.
        if (updateDialog != null) updateDialog.dismissDialog();
        super.onDestroy();
        removeMessageObserver();
        stopHeartbeat();
        unbindCallService();
    }

    /**
     * 处理最近会话列表
     */
    @IMSubscribe(IMSubscribeEnum.RECENT_CONTACT)
    @Keep
    public void onReceiveList(List<RecentContact> messageList) {
        LogUtil.d("IM", "消息检测");
        // The total is rebuilt from zero on every call. Null entries and null counts add nothing.
        // With an empty or null list the tab badge keeps its previous value, while the posted
        // events and the call below receive 0.
        unreadCount = 0;
        if (messageList != null && messageList.size() > 0) {
            for (int i = 0; i < messageList.size(); i++) {
                if (messageList.get(i) != null &&
                        messageList.get(i).getUnreadCount() != null){
                    unreadCount += messageList.get(i).getUnreadCount();//未读消息总数
                }
            }
            tabMessage.setUnreadCount(unreadCount);
        }
        EventBus.getDefault().postSticky(new TzIMReceiveEvent(unreadCount));
        EventBus.getDefault().postSticky(new IMRecentContactEvent(messageList));
        ShortcutBadger.applyCount(this, unreadCount);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 1500 ms exit. A press at 0 ms shows the toast, and a press
            // at 1200 ms reaches the exit call. Because lastBackPressTime starts at 0, the first
            // press always shows the toast.
            if (System.currentTimeMillis() - lastBackPressTime > 1500) {
                lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                return false;
            }
            ActivityUtils.finishAllActivities();
            return true;
        }
        return false;
    }

    @Override
    public void onRestart() {
        // All five tab codes are posted, so every tab plan refreshes when the activity comes back.
        super.onRestart();
        EventBus.getDefault().post(new PlanUpdateEvent(PlanUpdateEvent.REFRESH_FIND));
        EventBus.getDefault().post(new PlanUpdateEvent(PlanUpdateEvent.REFRESH_STUDY_DATA));
        EventBus.getDefault().post(new PlanUpdateEvent(PlanUpdateEvent.REFRESH_VIDEO_CLASS));
        EventBus.getDefault().post(new PlanUpdateEvent(PlanUpdateEvent.REFRESH_SERVICE));
        EventBus.getDefault().post(new PlanUpdateEvent(PlanUpdateEvent.REFRESH_MINE));
    }


    @Override
    public void onSuccess(Object bean) {
        AppUpDataBean appUpdateBean = (AppUpDataBean) bean;
        if (appUpdateBean != null) {
            // Upgrade type 1 forces the update, is shown on every check, and is not recorded.
            if (appUpdateBean.getUpgradeType() == 1) {
                showUpdateDialog(appUpdateBean, true);
            } else if (appUpdateBean.getVersionCode() != AppUtils.getAppVersionCode() ) {
                // A non-forced update is offered once per version. The version is stored before
                // the dialog shows, so a later check for the same version stays silent.
                if(UserManager.getInstance().getPromptedVersionCode() != appUpdateBean.getVersionCode()) {
                    UserManager.getInstance().setPromptedVersionCode(appUpdateBean.getVersionCode());
                    showUpdateDialog(appUpdateBean, false);
                }
            }
        }
    }

    /**
     * An existing dialog is shown again as built. Its listener keeps the bean and forceUpdate it
     * was first created with. A finishing activity shows none.
     */
    private void showUpdateDialog(final AppUpDataBean bean, final boolean forceUpdate) {
        if (isFinishing()) return;
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(activity, R.style.MyDialogStyle, new UpdateDialog.OnClickListener() {
                @Override
                public void onConfirm(int action) {
                    // If no app market can be opened, the upgrade link is opened in a browser
                    // instead.
                    if (!MarketUtils.getInstance().openMarket(activity, AppUtils.getAppPackageName())) {
                        MarketUtils.getInstance().openBrowser(activity, bean.getUpgradeLink());
                    }
                    // A forced update makes the same call as the second back press after the
                    // market opens.
                    if (forceUpdate) {
                        ActivityUtils.finishAllActivities();
                    }
                }
                @Override
                public void onCancel() {
                }
            }).setCancelOptions(false, false)
                    .setTopImage(R.drawable.img_dialog_update)
                    .setContent(getString(R.string.update_title), bean.getDescribe())
                    .setVersion("V" + bean.getVersionName(), forceUpdate)
                    .setButtons(getString(R.string.talk_later), getString(R.string.str_update_app), forceUpdate)
                    .showDialog();
        } else {
            updateDialog.showDialog();
        }
    }

    public void downloadAndInstallApk(final String url) {
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showMessage(getString(R.string.storage_permission));
                        if (never) XXPermissions.startPermissionActivity(activity, permissions);
                    }
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The download starts only when every requested permission was granted.
                        if(all) {
                            DownloadManager.getInstance(activity)
                                    .setApkName("classroom.apk")
                                    .setApkUrl(url)
                                    .setSmallIcon(R.mipmap.ic_ka_logo)
                                    .download();
                        }else {
                            showMessage(getString(R.string.storage_permission));
                        }
                    }
                });
    }



    /**
     * 切换到选中的 Tab
     */
    private void switchToSelectedTab() {
        // Only index 3 (service) and 10 (study) are handled; any other index changes nothing.
        switch (selectedIndex) {
            case 3: // service
                if (serviceFragment == null) {
                    serviceFragment = new HomeServiceFragment();
                }
                showFragment(serviceFragment);
                // Pending data opens the service page at 1, otherwise at 0. It is cleared
                // afterwards so a later Intent without data lands on page 0.
                serviceFragment.setCurrentPage(!TextUtils.isEmpty(pendingData) ? 1 : 0);
                tabService.select();
                tabFind.unselect();
                tabStudy.unselect();
                tabMessage.unselect();
                tabMine.unselect();
                pendingData = null;
                setStatusBarStyle(selectedIndex);
                break;

            case 10: // study (default)

                if (studyFragment == null) {
                    studyFragment = new StudyMainFragment();
                }
                showFragment(studyFragment);
                tabStudy.select();
                tabFind.unselect();
                tabService.unselect();
                tabMessage.unselect();
                tabMine.unselect();
                EventBus.getDefault().post(new SwitchFragmentEvent(selectedIndex));
                setStatusBarStyle(selectedIndex);
                break;
        }
    }

    /**
     * Any running timer is stopped first, so at most one heartbeat runs. The first beat comes
     * after 5000 ms, then one every 5000 ms. sendHeartbeat runs on the Timer's own thread, not the
     * main thread.
     */
    private void startHeartbeat() {
        stopHeartbeat();
        heartbeatTimer = new Timer();
        heartbeatTask = new TimerTask() {
            @Override
            public void run() {
                presenter.sendHeartbeat();
            }
        };

        // 延迟5秒后每隔5秒执行一次任务
        heartbeatTimer.schedule(heartbeatTask, 5000, 5 * 1000);
    }

    /**
     * A Timer cannot be restarted after cancel, so both references are cleared. Calling this again
     * does nothing.
     */
    private void stopHeartbeat() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            heartbeatTask = null;
        }
    }

    /**
     * 10, 20 and 30 come from the study screen through StudySwitchEvent; 3, 4, 5 and 7 come from
     * the tabs. Any other value leaves the status bar as it is.
     */
    private void setStatusBarStyle(int tabIndex) {
        switch (tabIndex) {
            case 10: //tab_study
                ImmersionBar.with(activity)
                        .reset()
                        .statusBarDarkFont(false, 0.2f)
                        .fitsSystemWindows(false)
                        .statusBarColor(R.color.transparent)
                        .init();
                break;
            case 30:
            case 20:
                ImmersionBar.with(activity)
                        .reset()
                        .statusBarDarkFont(true, 0.2f)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.common_bg_color )
                        .navigationBarColor( android.R.color.white)
                        .autoDarkModeEnable(true, 0.2f)
                        .init();
                break;
            case 3: //tab_service
                ImmersionBar.with(activity)
                        .reset()
                        .statusBarDarkFont(true, 0.2f)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.bg_color)
                        .navigationBarColor(android.R.color.white)
                        .autoDarkModeEnable(true, 0.2f)
                        .init();
                break;

            case  5:
            case  7:
                ImmersionBar.with(activity)
                        .reset()
                        .statusBarDarkFont(true, 0.2f)
                        .fitsSystemWindows(true)
                        .statusBarColor(android.R.color.white)
                        .navigationBarColor(android.R.color.white)
                        .autoDarkModeEnable(true, 0.2f)
                        .init();
                break;
            case 4: //tab_mine
                ImmersionBar.with(activity)
                        .reset()
                        .statusBarDarkFont(true, 0.2f)
                        .transparentStatusBar()
                        .fitsSystemWindows(false)
                        .init();
                break;
        }
    }

    /**
     * 新 Intent 已到达
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Missing "index" falls back to 10, the study tab.
        selectedIndex = getIntent().getIntExtra("index", 10);
        pendingData = getIntent().getStringExtra("data");
        LogUtil.d("home","-----"+selectedIndex + "data="+pendingData);
        switchToSelectedTab();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        LogUtil.d("home","-----"+selectedIndex);
        // Only fragments that were created are saved. The tags must match the ones read back in
        // initView.
        if (findFragment != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_FIND, findFragment);
        }
        if (serviceFragment != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_SERVICE, serviceFragment);
        }
        if (studyFragment != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_STUDY, studyFragment);
        }
        if (messageFragment != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_MESSAGE, messageFragment);
        }
        if (mineFragment != null) {
            getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG_MINE, mineFragment);
        }
        super.onSaveInstanceState(outState);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void studySwitch(StudySwitchEvent event) {
        // Stored so that returning to the study tab reapplies the study screen's own status bar
        // style.
        studyTabIndex = event.getIndex();
        titleView = event.getTitleView();
        setStatusBarStyle(event.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoCallState(VideoCallEvent event) {
        // Only actions 2 and 4 are reported, with the sessionId and callMode left by the last 705
        // invitation.
        switch (event.getAction()){
            case 2:
                presenter.reportVideoCallState(new VideoCallRequestBean(sessionId,UserManager.getInstance().getImAccid(),callMode,2));
                break;
            case 4:
                presenter.reportVideoCallState(new VideoCallRequestBean(sessionId,UserManager.getInstance().getImAccid(),callMode,4));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void heartbeatState(HeartbeatEvent event) {
        // Reporting events start the heartbeat, and all other events stop it.
        if(event.isReport()){
            startHeartbeat();
        }else {
            stopHeartbeat();
        }
    }


    private void checkCallPermissionAndBind() {
        //判断是否已经赋予了悬浮窗、麦克风和相机权限
        if (XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW","android.permission.RECORD_AUDIO","android.permission.CAMERA")) {
            bindCallService();
        } else {
            PromptDialog dialog = new PromptDialog(activity, R.style.MyDialogStyle, new PromptDialog.OnClickListener() {
                @Override
                public void onConfirm(int action) {
                    requestPermissionsForCall();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.setCancelOptions(false,true)
                    .setContent("提示", "收到音视频邀请，请开启相机、麦克风以及悬浮窗权限。")
                    .setButtons(getString(R.string.cancel), getString(R.string.confirm), false)
                    .show();

        }

    }

    private void requestPermissionsForCall() {
        XXPermissions.with(this)
                .permission("android.permission.SYSTEM_ALERT_WINDOW")
                .permission("android.permission.RECORD_AUDIO")
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showMessage(getString(R.string.storage_permission));
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The call binds only when every requested permission was granted.
                        if (all) {
                            bindCallService();
                        } else {
                            showMessage(getString(R.string.storage_permission));
                        }
                    }
                });
    }



}
