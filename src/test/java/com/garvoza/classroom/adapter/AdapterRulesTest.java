/*
 * Checks the binding rules of four list adapters without the app server. Each test builds beans by
 * hand and binds them in a RecyclerView through show, then reads the views of chosen rows with
 * row, text and background. Expected values are traced per row: ranking medals and caps, chat
 * preview text and the pinned row, time-slot headers and colours, and study-plan row types and
 * percentages.
 */
package com.garvoza.classroom.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.chat.IMChatAdapter;
import com.garvoza.classroom.adapter.service.SubscribeTimeAdapter;
import com.garvoza.classroom.customview.BGAProgressBar;
import com.garvoza.classroom.entity.RankingListInfoBean;
import com.garvoza.classroom.entity.service.SubscribeTimeSlotBean;
import com.garvoza.classroom.entity.study.StudyPlanBean;
import com.tzedu.imlib.model.message.MsgTypeEnum;
import com.tzedu.imlib.model.session.RecentContact;
import com.tzedu.imlib.model.session.TopRecentContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {

    /**
     * The app theme is wrapped around the application, so that layouts which use theme attributes
     * inflate.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // The fixed 1080 by 20000 size lays out every row of these short lists;
        // findViewHolderForAdapterPosition returns null for a row that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /**
     * Reads, through Robolectric's shadow, the resource id that the row view's background drawable
     * was created from.
     */
    private static int background(RecyclerView list, int position, int id) {
        return shadowOf(row(list, position, id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void rankingShowsMedalsNumbersAndCaps() {
        List<RankingListInfoBean> data = new ArrayList<>();
        // Ranks 1 to 3 get medals; 7 and 1000 show as numbers; 1001 shows as 1000+; 0 shows as a
        // dash.
        for (int rank : new int[]{1, 2, 3, 7, 1000, 1001, 0}) {
            RankingListInfoBean bean = new RankingListInfoBean();
            bean.ranking = rank;
            data.add(bean);
        }
        RecyclerView list = show(new RankingAdapter(data));
        int[] medals = {R.drawable.ic_no1, R.drawable.ic_no2, R.drawable.ic_no3};
        for (int i = 0; i < 3; i++) {
            ImageView medal = (ImageView) row(list, i, R.id.ivRanking);
            assertEquals(View.VISIBLE, medal.getVisibility());
            assertEquals(medals[i], shadowOf(medal.getDrawable()).getCreatedFromResId());
            assertEquals(View.INVISIBLE, row(list, i, R.id.tvRanking).getVisibility());
        }
        // These texts belong to rows 3 to 6 in turn, whose medal views must all be INVISIBLE.
        String[] texts = {"7", "1000", "1000+", "-"};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(View.INVISIBLE, row(list, i + 3, R.id.ivRanking).getVisibility());
            assertEquals(texts[i], text(list, i + 3, R.id.tvRanking));
        }
    }

    private static RecentContact contact(MsgTypeEnum type, String content, String attachment, int unread) {
        RecentContact c = new RecentContact("t" + unread);
        c.msgType = type;
        c.content = content;
        c.attachment = attachment;
        c.unreadCount = unread;
        c.time = System.currentTimeMillis();
        return c;
    }

    @Test
    public void chatListShowsTextByTypeAndThePinnedRow() {
        // Rows in order: a custom call with callType 1, a custom call with callType 2, a
        // notification whose attachment is not JSON, a file whose name comes from its attachment,
        // a text with the recall phrase padded by spaces, and plain text.
        List<RecentContact> data = new ArrayList<>(Arrays.asList(
                contact(MsgTypeEnum.CUSTOM, null, "{\"extend\":\"{\\\"callType\\\":1}\"}", 0),
                contact(MsgTypeEnum.CUSTOM, null, "{\"extend\":\"{\\\"callType\\\":2}\"}", 5),
                contact(MsgTypeEnum.NOTIFICATION, null, "not json", 120),
                contact(MsgTypeEnum.FILE, null, "{\"name\":\"讲义.pdf\"}", 0),
                contact(MsgTypeEnum.TEXT, " 撤回了一条消息 ", null, 0),
                contact(MsgTypeEnum.TEXT, "你好", null, 0)));
        // Wrapping the last contact in TopRecentContact makes it the pinned row.
        data.set(5, new TopRecentContact(data.get(5)));
        RecyclerView list = show(new IMChatAdapter(data));

        // The padded recall text becomes 对方撤回了一条消息 without the spaces, and the JSON that cannot be
        // parsed still gives the system message label.
        String[] texts = {"[语音通话]", "[视频通话]", "[系统消息]", "讲义.pdf", "对方撤回了一条消息", "你好"};
        for (int i = 0; i < texts.length; i++) assertEquals(texts[i], text(list, i, R.id.tv_msg_content));
        // An unread count of 0 hides the count and 5 shows it, while 120 hides the count and shows
        // the max-count view instead.
        assertEquals(View.GONE, row(list, 0, R.id.tv_msg_count).getVisibility());
        assertEquals("5", text(list, 1, R.id.tv_msg_count));
        assertEquals(View.VISIBLE, row(list, 2, R.id.tv_msg_max_count).getVisibility());
        assertEquals(View.GONE, row(list, 2, R.id.tv_msg_count).getVisibility());

        // The unpinned row offers 置顶 and has no background; the pinned row offers 取消\n置顶 and has a
        // 0xFFF7F8FC colour background.
        assertEquals("置顶", text(list, 4, R.id.tv_right_top));
        assertEquals(null, row(list, 4, R.id.content).getBackground());
        assertEquals("取消\n置顶", text(list, 5, R.id.tv_right_top));
        assertEquals(0xFFF7F8FC, ((ColorDrawable) row(list, 5, R.id.content).getBackground()).getColor());
    }

    private static SubscribeTimeSlotBean slot(int range, int status) {
        SubscribeTimeSlotBean bean = new SubscribeTimeSlotBean();
        bean.timeRange = range;
        bean.reservationStatus = status;
        bean.timeQuantum = "09:00-10:00";
        return bean;
    }

    @Test
    public void subscribeTimeShowsHeadersLinesAndColours() {
        // Time ranges 1 and 2 share the 上午 header, 3 and 4 share 下午, and 7 stands alone. Status 0
        // is open and 1 is full.
        RecyclerView list = show(new SubscribeTimeAdapter(Arrays.asList(
                slot(1, 0), slot(2, 1), slot(3, 1), slot(4, 0), slot(7, 0))));
        // A group's first row shows the header and a bottom line, its second row shows a top line,
        // and the lone row 4 shows only the header.
        int[][] expected = { // header, top line, bottom line
                {View.VISIBLE, View.GONE, View.VISIBLE}, {View.GONE, View.VISIBLE, View.GONE},
                {View.VISIBLE, View.GONE, View.VISIBLE}, {View.GONE, View.VISIBLE, View.GONE},
                {View.VISIBLE, View.GONE, View.GONE}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], row(list, i, R.id.tv_range_name).getVisibility());
            assertEquals(expected[i][1], row(list, i, R.id.dash_view_top).getVisibility());
            assertEquals(expected[i][2], row(list, i, R.id.dash_view_bot).getVisibility());
        }
        assertEquals("上午", text(list, 0, R.id.tv_range_name));
        assertEquals("下午", text(list, 2, R.id.tv_range_name));
        // The open slot shows 预约 in theme_dark over the gradient background; the full slot shows
        // 满员 in app_theme_text_un with grey backgrounds.
        int open = context.getResources().getColor(R.color.theme_dark);
        int full = context.getResources().getColor(R.color.app_theme_text_un);
        assertEquals("预约", text(list, 0, R.id.tv_state));
        assertEquals(open, ((TextView) row(list, 0, R.id.tv_state)).getCurrentTextColor());
        assertEquals("满员", text(list, 1, R.id.tv_state));
        assertEquals(full, ((TextView) row(list, 1, R.id.tv_state)).getCurrentTextColor());
        assertEquals(R.drawable.shape_theme_gradient_radius10, background(list, 0, R.id.view_item_bg_style));
        assertEquals(R.drawable.shape_graya4_radius_10, background(list, 1, R.id.view_item_bg_style));
        assertEquals(R.drawable.shape_oval_spot_gray, background(list, 1, R.id.view_spot_bg));
    }

    private static StudyPlanBean plan(int type, int learned, int target) {
        StudyPlanBean bean = new StudyPlanBean();
        bean.itemShowType = type;
        bean.planStudyTimeProgress = learned;
        bean.targetTimeProgress = target;
        bean.learnedLevelCount = 3;
        bean.totalLevelCount = 10;
        bean.tipStr = "添加学习计划";
        return bean;
    }

    @Test
    public void studyPlanShowsRowTypesAndPercent() {
        // Show types 5, 3, 0 and 4 must map, row by row, to the header time, header add, normal
        // and header finish holders; the last row repeats type 5 with a target of 0.
        RecyclerView list = show(new StudyPlanAdapter(context, Arrays.asList(
                plan(5, 45, 60), plan(3, 0, 0), plan(0, 0, 0), plan(4, 0, 0), plan(5, 10, 0))));
        Class<?>[] holders = {StudyPlanAdapter.HeaderTimeViewHolder.class, StudyPlanAdapter.HeaderAddViewHolder.class,
                StudyPlanAdapter.NormalViewHolder.class, StudyPlanAdapter.HeaderFinishViewHolder.class};
        for (int i = 0; i < holders.length; i++) {
            assertEquals(holders[i], list.findViewHolderForAdapterPosition(i).getClass());
        }
        // 45 learned out of a 60 target gives 45 / 60 = 0.75, shown as 75% and progress 75; row 4,
        // with a zero target, shows 0%.
        assertEquals("75%", text(list, 0, R.id.tv_percent));
        assertEquals(75, ((BGAProgressBar) row(list, 0, R.id.progressBar)).getProgress());
        assertEquals("45", text(list, 0, R.id.tvStudyTime));
        assertEquals("0%", text(list, 4, R.id.tv_percent));
        assertEquals("添加学习计划", text(list, 1, R.id.btn_add_plan));
        // The chapter text comes from the 3 and 10 level counts that plan sets on every bean.
        assertEquals("已学3章/共10章", text(list, 2, R.id.tvChapter));
        assertEquals("今日目标未完成", text(list, 2, R.id.tvState));
    }
}
