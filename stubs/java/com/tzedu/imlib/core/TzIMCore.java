// Stand-in for the maker's IM library (served by no registry): the in-process IM. It keeps, per
// signed-in account, the recent sessions and their messages; a run or test plays the other party
// with peerSend. Objects that call imLogin are subscribers: their @IMSubscribe methods get
// LOGIN_STATUS and RECENT_CONTACT on the main thread (posted), until their lifecycle is destroyed.
package com.tzedu.imlib.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tzedu.imlib.model.message.ITzMessage;
import com.tzedu.imlib.model.message.MsgDirection;
import com.tzedu.imlib.model.message.MsgTypeEnum;
import com.tzedu.imlib.model.message.ReceiveCustomMessage;
import com.tzedu.imlib.model.message.TzMessage;
import com.tzedu.imlib.model.other.IMSubscribeEnum;
import com.tzedu.imlib.model.other.IMUserInfo;
import com.tzedu.imlib.model.other.IMUserInfoHandler;
import com.tzedu.imlib.model.other.LoginStatus;
import com.tzedu.imlib.model.session.RecentContact;
import com.tzedu.imlib.model.session.TopRecentContact;
import com.tzedu.imlib.reflection.IMSubscribe;
import com.tzedu.imlib.viewmodel.ChatRoomViewModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class TzIMCore {
    static LoginStatus loginStatus = LoginStatus.UNLOGIN;
    public static String account;
    public static IMUserInfoHandler userInfoHandler;
    public static final Set<ChatRoomViewModel> viewModels = Collections.newSetFromMap(new WeakHashMap<>());
    static final List<Object> subscribers = new ArrayList<>();
    static final Map<String, Map<String, RecentContact>> contacts = new HashMap<>();
    static final Map<String, List<ITzMessage>> messages = new HashMap<>();

    private TzIMCore() {
    }

    /** Signs in (any non-empty accid and token) and subscribes the caller. */
    public static void login(Object subscriber, String accid, String token, String appKey) {
        register(subscriber);
        boolean ok = !TextUtils.isEmpty(accid) && !TextUtils.isEmpty(token);
        account = ok ? accid : null;
        loginStatus = ok ? LoginStatus.LOGINED : LoginStatus.UNLOGIN;
        dispatch(IMSubscribeEnum.LOGIN_STATUS);
        dispatch(IMSubscribeEnum.RECENT_CONTACT);
    }

    public static void logout() {
        account = null;
        loginStatus = LoginStatus.UNLOGIN;
        dispatch(IMSubscribeEnum.LOGIN_STATUS);
    }

    static void register(Object subscriber) {
        if (subscribers.contains(subscriber)) return;
        subscribers.add(subscriber);
        if (subscriber instanceof LifecycleOwner) {
            ((LifecycleOwner) subscriber).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) subscribers.remove(subscriber);
            });
        }
    }

    /** The signed-in account's sessions: pinned first, then the latest first. */
    public static List<RecentContact> getRecentContacts() {
        List<RecentContact> list = new ArrayList<>(sessions().values());
        list.sort((a, b) -> a instanceof TopRecentContact != b instanceof TopRecentContact
                ? (a instanceof TopRecentContact ? -1 : 1) : Long.compare(b.time, a.time));
        return list;
    }

    public static List<ITzMessage> getMessages(String contactId) {
        List<ITzMessage> list = messages.get(account + "/" + contactId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static IMUserInfo getUserInfo(String accid) {
        return userInfoHandler == null ? null : userInfoHandler.onPullUserInfo(accid);
    }

    /** Peer side: fromAccid sends the signed-in account a text. */
    public static void peerSendText(String fromAccid, String text) {
        peerSend(new TzMessage(fromAccid, MsgDirection.IN, MsgTypeEnum.TEXT, text, null));
    }

    /** Peer side: fromAccid sends the signed-in account a custom message with this JSON body. */
    public static void peerSendCustom(String fromAccid, String json) {
        peerSend(new ReceiveCustomMessage(fromAccid, json));
    }

    /** Delivers an incoming message (session id = sender): unread +1, message LiveData, RECENT_CONTACT. */
    public static void peerSend(ITzMessage m) {
        if (account == null) throw new IllegalStateException("IM not signed in");
        onMain(() -> {
            store(m, true);
            for (ChatRoomViewModel vm : new ArrayList<>(viewModels)) {
                vm.messageLiveData.setValue(Collections.singletonList(m));
            }
            dispatch(IMSubscribeEnum.RECENT_CONTACT);
        });
    }

    /** The signed-in account sends toAccid a text. */
    public static void send(String toAccid, String text) {
        if (account == null) throw new IllegalStateException("IM not signed in");
        ITzMessage m = new TzMessage(toAccid, MsgDirection.OUT, MsgTypeEnum.TEXT, text, null);
        store(m, false);
        dispatch(IMSubscribeEnum.RECENT_CONTACT);
    }

    public static void markRead(String contactId) {
        RecentContact c = sessions().get(contactId);
        if (c != null && c.unreadCount != 0) {
            c.unreadCount = 0;
            dispatch(IMSubscribeEnum.RECENT_CONTACT);
        }
    }

    public static void setTop(RecentContact contact, boolean top) {
        RecentContact c = sessions().get(contact.contactId);
        if (c == null) return;
        sessions().put(c.contactId, top ? new TopRecentContact(c) : new RecentContact(c));
        dispatch(IMSubscribeEnum.RECENT_CONTACT);
    }

    public static void deleteSession(RecentContact contact) {
        if (sessions().remove(contact.contactId) != null) dispatch(IMSubscribeEnum.RECENT_CONTACT);
    }

    /** Forgets everything (state is static, so tests call this between cases). */
    public static void reset() {
        account = null;
        loginStatus = LoginStatus.UNLOGIN;
        userInfoHandler = null;
        subscribers.clear();
        contacts.clear();
        messages.clear();
        viewModels.clear();
    }

    static Map<String, RecentContact> sessions() {
        Map<String, RecentContact> map = contacts.get(account);
        if (map == null && account != null) contacts.put(account, map = new HashMap<>());
        return map == null ? new HashMap<>() : map;
    }

    static void store(ITzMessage m, boolean unread) {
        String id = m.getSessionId();
        messages.computeIfAbsent(account + "/" + id, k -> new ArrayList<>()).add(m);
        RecentContact c = sessions().get(id);
        if (c == null) sessions().put(id, c = new RecentContact(id));
        c.content = m.getContent();
        c.attachment = m.getAttachment();
        c.msgType = m.getMsgType();
        c.time = m.getTime();
        if (unread) c.unreadCount++;
    }

    static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    static void dispatch(IMSubscribeEnum event) {
        Object arg = event == IMSubscribeEnum.LOGIN_STATUS ? loginStatus : getRecentContacts();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Object s : new ArrayList<>(subscribers)) {
                for (Method method : s.getClass().getMethods()) {
                    IMSubscribe a = method.getAnnotation(IMSubscribe.class);
                    if (a == null || a.value() != event) continue;
                    try {
                        method.invoke(s, arg);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                    }
                }
            }
        });
    }
}
