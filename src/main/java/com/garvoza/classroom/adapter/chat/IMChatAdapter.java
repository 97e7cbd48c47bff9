/*
 * Renders recent chat sessions as swipeable rows with an unread badge, an avatar, the sender's
 * nickname, the time and a one-line message preview chosen by message type. Each row's swipe menu
 * offers pin or unpin and a two-step delete, and content taps also go out through
 * OnChatActionListener. The listener is read when a click happens, not when the row is bound, so
 * it can be set or replaced after the adapter is created. Every per-row view state is reset on
 * each bind, because the RecyclerView reuses rows.
 */
package com.garvoza.classroom.adapter.chat;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.tz.imkit.entity.CustomExtendBean;
import com.tz.imkit.entity.coustommsg.VideoCallCustomInInfo;
import com.tzedu.imlib.model.session.RecentContact;
import com.tzedu.imlib.model.session.TopRecentContact;
import com.garvoza.classroom.R;
import com.garvoza.classroom.customview.SlideDistanceLayout;
import com.garvoza.classroom.entity.im.IMAttachmentBean;

import module.base.core.util.ImageLoader;
import module.base.core.util.JsonUtil;
import module.classroom.core.util.DateUtil;
import module.classroom.core.util.UnreadCountUtil;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class IMChatAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {

    /**
     * Optional; when it is null, menu and item taps do nothing, but the delete confirmation still
     * appears and hides locally.
     */
    private OnChatActionListener listener;

    public void setListener(OnChatActionListener listener) {
        this.listener = listener;
    }

    public IMChatAdapter(@Nullable List<RecentContact> data) {
        super(R.layout.item_chat_list, data);
    }


    /**
     * Overwrites the preview only when the attachment's extend payload parses and carries call
     * type 1 or 2. An empty attachment, any other type, or any parse or null error leaves the text
     * already set by the caller in place.
     */
    private void showCallTypeText(String attachment, TextView tv_msg_content) {
        if (!TextUtils.isEmpty(attachment)) {
            try {
                // The attachment is parsed twice: the outer call info holds the extend field as a
                // JSON string, and that string is parsed again into CustomExtendBean.
                String video_customAttachStr = JsonUtil.fromJson(attachment, VideoCallCustomInInfo.class).getExtend();
                CustomExtendBean customExtendBean = JsonUtil.fromJson(video_customAttachStr, CustomExtendBean.class);
                //语音：1 视频：2
                if (customExtendBean.getCallType() == 1) {
                    tv_msg_content.setText("[语音通话]");
                } else if (customExtendBean.getCallType() == 2) {
                    tv_msg_content.setText("[视频通话]");
                }
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RecentContact data) {

        TextView tv_msg_count = holder.getView(R.id.tv_msg_count);
        TextView tv_msg_max_count = holder.getView(R.id.tv_msg_max_count);
        // Both badge views are passed, so the helper can choose which one shows the count.
        UnreadCountUtil.setUnreadCount(tv_msg_count, tv_msg_max_count, data.getUnreadCount());
        // A session with no avatar URL gets the bundled default avatar, which also replaces any
        // image left by a recycled row.
        if (!TextUtils.isEmpty(data.getFromAvatar()))
            ImageLoader.load(getContext(), data.getFromAvatar(), (ImageView) holder.getView(R.id.head_img));
        else
            ImageLoader.loadResource(getContext(), R.mipmap.img_default_avatar, (ImageView) holder.getView(R.id.head_img));

        holder.setText(R.id.tv_teacher_name, data.getFromNick());//老师名称

        holder.setText(R.id.tv_chat_time, DateUtil.format(new Date(data.getTime()), true));

        TextView tv_msg_content = holder.getView(R.id.tv_msg_content);
        // The ellipsize mode is reset to END on every bind, because FILE rows switch it to MIDDLE
        // and that view may later be reused for a text message.
        tv_msg_content.setEllipsize(TextUtils.TruncateAt.END);

        switch (data.getMsgType()) {
            case TIP:
            case NOTIFICATION:
            case CUSTOM:
                // This is the fallback label; showCallTypeText may replace it with a voice or
                // video call label.
                tv_msg_content.setText("[系统消息]");
                showCallTypeText(data.getAttachment(), tv_msg_content);
                break;
            case FILE:
                // Cleared first, so a file without a name leaves no text from a recycled row.
                tv_msg_content.setText("");
                if (data.getAttachment() != null) {
                    IMAttachmentBean fileAttachment = JsonUtil.fromJson(data.getAttachment(), IMAttachmentBean.class);
                    if (fileAttachment != null && fileAttachment.getName() != null) {
                        tv_msg_content.setText(fileAttachment.getName());
                        // Middle truncation keeps both the start and the end of a long file name
                        // visible.
                        tv_msg_content.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    }
                }
                break;
            default:
                // Content must be non-null here, or requireNonNull throws. A recall notice is
                // matched after trimming and prefixed with "the other party", so it reads as the
                // peer's action.
                if (Objects.requireNonNull(data.getContent()).trim().equals("撤回了一条消息")) {
                    tv_msg_content.setText("对方" + data.getContent().trim());
                } else {
                    tv_msg_content.setText(data.getContent());
                }
                break;
        }


        // Pinned sessions arrive as TopRecentContact. They get the unpin label and a tinted
        // background, and other rows clear the background so no tint carries over.
        if (data instanceof TopRecentContact) {
            holder.setText(R.id.tv_right_top, "取消\n置顶");
            holder.getView(R.id.content).setBackgroundColor(Color.parseColor("#F7F8FC"));
        } else {
            holder.setText(R.id.tv_right_top, "置顶");
            holder.getView(R.id.content).setBackground(null);
        }
        holder.setText(R.id.tv_right_del, "删除");
        holder.setText(R.id.tv_right_del_confirm, "确定删除");
        // The delete confirmation is hidden on every bind so a reused row never opens with it
        // showing.
        holder.getView(R.id.tv_right_del_confirm).setVisibility(View.GONE);

        holder.getView(R.id.tv_right_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The flag is true when the row is not pinned yet, meaning "pin it". The
                    // position is read at click time so it reflects any inserts or removals since
                    // binding.
                    listener.onToggleTop(!(data instanceof TopRecentContact), holder.getLayoutPosition(), (SwipeMenuLayout) holder.getView(R.id.swipeMenuLayout));
                }
            }
        });

        holder.getView(R.id.tv_right_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first delete tap only reveals the confirm button. Deletion is reported only
                // from the confirm tap.
                holder.getView(R.id.tv_right_del_confirm).setVisibility(View.VISIBLE);
            }
        });

        holder.getView(R.id.tv_right_del_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteConfirmed(holder.getLayoutPosition(), (SwipeMenuLayout) holder.getView(R.id.swipeMenuLayout));
                }
            }
        });

        holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getLayoutPosition(), (SwipeMenuLayout) holder.getView(R.id.swipeMenuLayout));
                }
            }
        });

        ((SlideDistanceLayout) holder.getView(R.id.main_layout)).setOnScrollListener(new SlideDistanceLayout.OnScrollListener() {
            @Override
            public void onScroll(float percent) {
                // Any slide of the row hides a pending delete confirmation, so closing the menu
                // discards a half-done delete.
                holder.getView(R.id.tv_right_del_confirm).setVisibility(View.GONE);
            }
        });

    }


    public interface OnChatActionListener {
        void onToggleTop(boolean isTop, int position, SwipeMenuLayout menuLayout);

        void onItemClick(int position, SwipeMenuLayout menuLayout);

        void onDeleteConfirmed(int position, SwipeMenuLayout menuLayout);
    }
}
