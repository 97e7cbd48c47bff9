/*
 * Shows the user's recent IM conversations and opens a chat when a row is tapped. initData builds
 * the adapter over a list that it keeps and shares, shows an empty state, logs in to IM, and then
 * registers for events. Each IMRecentContactEvent refills that shared list and asks the presenter
 * for user details by contact ID. The presenter's result fills the avatars and nicknames into the
 * contacts and registers a lookup that the IM layer can use for profile data. Pull-to-refresh
 * repeats only the user-detail request, and a row tap asks the presenter for a status before
 * navigating.
 */
package com.garvoza.classroom.fragment.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tanzhou.common.empty.EmptyStateView;
import com.tzedu.imlib.api.IMSessionApi;
import com.tzedu.imlib.api.TzIMApi;
import com.tzedu.imlib.model.other.IMUserInfo;
import com.tzedu.imlib.model.other.IMUserInfoHandler;
import com.tzedu.imlib.model.session.RecentContact;
import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.chat.IMChatAdapter;
import com.garvoza.classroom.base.XBaseFragment;
import com.garvoza.classroom.entity.event.tzim.IMRecentContactEvent;
import com.garvoza.classroom.entity.im.IMChatUserBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import lib.app.route.Router;
import modules.app.core.mvp.presenter.IMMessageListPresenter;
import modules.app.core.mvp.view.IIMMessageListView;
import shared.classroom.core.util.NetworkUtils;
import lib.base.core.util.LogUtil;
import lib.base.core.util.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListFragment extends XBaseFragment<IMMessageListPresenter> implements IIMMessageListView
 ,IMChatAdapter.OnChatActionListener, IMSessionApi, TzIMApi {
  /**
   * 消息列表
   */
  @BindView(R.id.rcy_chat) public RecyclerView rcyChat;
  /**
   * Holds the list; it is hidden while the empty view shows.
   */
  @BindView(R.id.refreshLayout) public SmartRefreshLayout refreshLayout;
  /**
   * Shows either the offline state or the no-messages text.
   */
  @BindView(R.id.emtyView) public EmptyStateView emtyView;

  /**
   * Built once in initRecyclerView over recentContacts, so list changes need notifyDataSetChanged
   * to appear on screen.
   */
  public IMChatAdapter chatAdapter;
  /**
   * The adapter holds this same object, so it is only cleared and refilled and never replaced
   * after initRecyclerView.
   */
  public List<RecentContact> recentContacts;
  /**
   * Contact IDs in the same order as the last event; pull-to-refresh reuses them. It is null
   * before the first non-empty event and after onDestroyView.
   */
  public List<String> contactIds;
  /**
   * The most recent user-detail list from the presenter.
   */
  public List<IMChatUserBean> userBeans;

  //当前处理的会话
  public RecentContact currentContact;

  public static MessageListFragment newInstance() {
    return new MessageListFragment();
  }

  @Override
  public IMMessageListPresenter createPresenter() {
    return new IMMessageListPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_im_chat;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    initRefresh();
  }

  @Override
  public void initData() {
    // The adapter must exist before registerEventBus runs, because a sticky event can be delivered
    // during registration and receiveMsg calls chatAdapter at once.
    initRecyclerView();
    // Starts in the empty or offline state; the first non-empty event hides the empty view and
    // shows the list.
    showEmptyOrError();

    //IM登录
    imLogin(UserManager.getInstance().getImAccid(), UserManager.getInstance().getImToken(), UserManager.getInstance().getImAppKey());

    //IM消息数据
    registerEventBus();
  }

  /**
   * Because the subscription is sticky, the last posted event is delivered when the fragment
   * registers, so contacts posted before the fragment existed still appear.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void receiveMsg(IMRecentContactEvent event) {
    //每次有新消息过来，则更新会话列表
    LogUtil.d("IM", "========IM_data=" + event);
    // An event with a null or empty list only shows the no-messages text and hides the list.
    if (event.getData() != null && event.getData().size() > 0) {
      if (recentContacts != null) {
        // The list is refilled in place so the adapter keeps pointing at the same list object.
        recentContacts.clear();
        recentContacts.addAll(event.getData());
      }
      emtyView.setVisibility(View.GONE);
      refreshLayout.setVisibility(View.VISIBLE);
      // This starts the user-detail request; avatars and nicknames arrive later in onSuccess.
      updateContactIds(event.getData());
    } else {
      //给出空数据提示
      emtyView.setEmptyData(getString(R.string.no_message_received));
      refreshLayout.setVisibility(View.GONE);
    }
    chatAdapter.notifyDataSetChanged();
  }

  /**
   * The IDs keep the event's order, so for contacts [a, b] the presenter receives [a, b].
   */
  private void updateContactIds(List<RecentContact> data) {
    if (contactIds != null) {
      contactIds.clear();
    } else {
      contactIds = new ArrayList<>();
    }
    for (int i = 0; i < data.size(); i++) {
      contactIds.add(data.get(i).getContactId());
    }

    presenter.loadUserInfos(contactIds);
  }

  @Override
  public void onSuccess(Object t) {
    refreshLayout.finishRefresh();
    // Only a List result is handled, and it is treated as user details without any check of the
    // element type.
    if (t instanceof List<?>) {
      userBeans = (List<IMChatUserBean>) t;
      if (userBeans.size() > 0) {
        // Every contact whose ID equals a user's accid takes that user's avatar and nickname. With
        // 3 users and 10 contacts this makes 30 comparisons.
        for (int i = 0; i < userBeans.size(); i++) {
          for (int k = 0; k < recentContacts.size(); k++) {
            if (userBeans.get(i).getAccid().equals(recentContacts.get(k).getContactId())) {
              recentContacts.get(k).setFromAvatar(userBeans.get(i).getHeadimgurl());
              recentContacts.get(k).setFromNick(userBeans.get(i).getNickname());
            }
          }
        }
        // The lookup is registered again on every non-empty result, and it is not registered at
        // all when the result is empty.
        registerUserInfoProvider();
      }
      chatAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 注册用户信息提供者 - 根据用户的id查询用户信息数据
   */
  private void registerUserInfoProvider() {
    // An empty account gives null. The user's own account is served from UserManager. Any other
    // account uses the first contact whose ID matches it, with an empty avatar becoming "" and an
    // empty nickname falling back to the account. An unknown account gives null. For example, a
    // contact "a1" with no nickname yields the name "a1".
    registUserInfoHandler(new IMUserInfoHandler() {
      @Override public IMUserInfo onPullUserInfo(String account) {
        if (TextUtils.isEmpty(account)) {
          return null;
        }
        if (account.equals(UserManager.getInstance().getImAccid())) {
          return new IMUserInfo(account, UserManager.getInstance().getAvatar(), UserManager.getInstance().getNickname());
        } else {
          // recentContacts is read when the lookup runs, not when it is registered, so the lookup
          // sees the latest contents.
          if (recentContacts != null) {
            for (int i = 0; i < recentContacts.size(); i++){
              if (account.equals(recentContacts.get(i).getContactId())){
                String headImage = !TextUtils.isEmpty(recentContacts.get(i).getFromAvatar())? recentContacts.get(i).getFromAvatar():"";
                String nickName = !TextUtils.isEmpty(recentContacts.get(i).getFromNick())? recentContacts.get(i).getFromNick():account;
                return new IMUserInfo(account, headImage, nickName);
              }
            }
          }
        }
        return null;
      }
    });
  }

  private void showEmptyOrError(){
    // A network type of 0 is treated as offline, which shows the offline state and an error
    // message instead of the no-messages text.
    int networkType = NetworkUtils.getNetworkType(activity);
    if (networkType == 0){
      //网络错误
      refreshLayout.setVisibility(View.GONE);
      emtyView.setEmptyState(EmptyStateView.OFFLINE);
      showMessage(getString(R.string.str_network_error));
    }else{
      //没消息
      emtyView.setEmptyData(getString(R.string.no_message_received));
      refreshLayout.setVisibility(View.GONE);
    }
  }

  private void initRecyclerView() {
    // This list object is passed to the adapter and shared with it for the fragment's lifetime.
    recentContacts = new ArrayList<>();
    chatAdapter = new IMChatAdapter(recentContacts);
    rcyChat.setNestedScrollingEnabled(false);
    rcyChat.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    rcyChat.setItemAnimator(new SlideInUpAnimator());
    // The animator was set on the line above; the non-null check only satisfies the getter's
    // nullable return.
    Objects.requireNonNull(rcyChat.getItemAnimator()).setMoveDuration(450);
    rcyChat.setAdapter(chatAdapter);
    chatAdapter.setListener(this);
  }

  /**
   * The swipe menu is closed first, and a position outside the list is ignored.
   */
  @Override public void onItemClick(int position, SwipeMenuLayout menuLayout) {
    menuLayout.smoothClose();
    // The contact is stored so onStatusChecked opens it even if the list changed before the
    // asynchronous result arrives.
    if (position >= 0 && position < recentContacts.size()){
      currentContact = recentContacts.get(position);
      // The result comes back through onStatusChecked, which reads currentContact.
      presenter.checkStatus(recentContacts.get(position).getContactId());
    }
  }

  @Override public void onToggleTop(boolean isTop, int position, SwipeMenuLayout menuLayout) {
    menuLayout.smoothClose();
    // A position at or beyond the list size is ignored.
    if (recentContacts != null && position < recentContacts.size()) {
      if (isTop) {
        addStickTopSession(recentContacts.get(position));
      } else {
        removeStickTopSession(recentContacts.get(position));
      }
    }
  }

  @Override public void onDeleteConfirmed(int position, SwipeMenuLayout menuLayout) {
    menuLayout.smoothClose();
    if (recentContacts != null && position < recentContacts.size()) {
      deleteSession(recentContacts.get(position));
    }
  }

  @Override public void onError(String code, String msg) {
    super.onError(code, msg);
    refreshLayout.finishRefresh();
  }

  /**
   * Results that are not an Integer are ignored. Status 0 shows a failure message. Any other
   * status opens the chat with the contact ID, the ordinal of the session type and that status.
   */
  @Override public void onStatusChecked(Object o) {
    if (o instanceof Integer){
      int status = (int) o;
      // A non-zero status is passed on to the chat screen.
      if (status != 0){
        if (currentContact != null) {
          Router.startChat(activity,currentContact.getContactId(),
                  currentContact.getSessionType().ordinal(), status);
        }
      }else{
        showMessage("检测状态失败");
      }
    }
  }

  public void initRefresh() {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout layout) {
        // A refresh reloads only user details for the IDs already known; with no IDs it stops the
        // indicator at once.
        if (contactIds != null && contactIds.size() > 0){
          presenter.loadUserInfos(contactIds);
        }else{
          layout.finishRefresh();
        }
      }
    });
  }

  /**
   * recentContacts is emptied but kept because the adapter still holds it, while contactIds and
   * userBeans are nulled; updateContactIds creates contactIds again when needed.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (recentContacts != null) {
      recentContacts.clear();
    }
    if (contactIds != null) {
      contactIds.clear();
      contactIds = null;
    }
    if (userBeans != null) {
      userBeans.clear();
      userBeans = null;
    }
  }
}
