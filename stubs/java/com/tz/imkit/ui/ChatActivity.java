// Stand-in for the maker's IM kit (served by no registry): a plain chat screen. It lists the
// session's messages as text, sends a typed text, and marks the session read while shown.
package com.tz.imkit.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tzedu.imlib.core.TzIMCore;
import com.tzedu.imlib.model.message.ITzMessage;
import com.tzedu.imlib.model.message.MsgDirection;
import com.tzedu.imlib.model.message.MsgTypeEnum;
import com.tzedu.imlib.model.other.IMUserInfo;
import com.tzedu.imlib.viewmodel.ChatRoomViewModel;

import java.util.ArrayList;

public class ChatActivity extends ComponentActivity {
    public static final String EXTRA_CONTACT_ID = "contactId";

    String contactId;
    String name;
    ArrayAdapter<String> adapter;

    /** The stand-in has P2P sessions only and no service-dependent input: type and status are not used. */
    public static void start(Context context, String contactId, int sessionType, int serviceStatus) {
        Intent intent = new Intent(context, ChatActivity.class).putExtra(EXTRA_CONTACT_ID, contactId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contactId = getIntent().getStringExtra(EXTRA_CONTACT_ID);
        IMUserInfo info = TzIMCore.getUserInfo(contactId);
        name = info != null && info.getName() != null ? info.getName() : contactId;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(name);
        root.addView(titleView);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        EditText input = new EditText(this);
        input.setHint("请输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1f));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            TzIMCore.send(contactId, text);
            input.setText("");
            refresh();
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);

        ChatRoomViewModel viewModel = new ViewModelProvider(this).get(ChatRoomViewModel.class);
        viewModel.init();
        viewModel.getMessageLiveData().observe(this, messages -> refresh());
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    void refresh() {
        adapter.clear();
        for (ITzMessage m : TzIMCore.getMessages(contactId)) {
            adapter.add((m.getDirect() == MsgDirection.OUT ? "我" : name) + "：" + text(m));
        }
        TzIMCore.markRead(contactId);
    }

    static String text(ITzMessage m) {
        if (m.getMsgType() == MsgTypeEnum.TEXT) return m.getContent();
        if (m.getMsgType() == MsgTypeEnum.FILE) return "[文件]";
        return "[系统消息]";
    }
}
