/*
 * Shows one homework question at a time from a syllabus section. Each question has its image,
 * video or audio attachment, and either an answer box or, once answered, the saved answer with the
 * reference answer and analysis. initData reads the syllabus id and asks the presenter for the
 * questions; onSuccess stores them and draws the current index through showQuestion. The previous
 * and next buttons move index and redraw. Submit sends the typed answer, and onSubmitSuccess
 * reloads the list so the same question comes back in its answered state. One MediaPlayer serves
 * every question and is released on each redraw, on completion and when the view is destroyed.
 */
package com.garvoza.classroom.fragment.homework.evaluation;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvoza.classroom.R;
import com.garvoza.classroom.base.XBaseFragment;
import com.garvoza.classroom.customview.video.AGVideo;
import com.garvoza.classroom.entity.homework.anwser.CourseQuestionListBean;
import com.garvoza.classroom.entity.homework.evaluation.HomeWorkAnswerBean;

import module.base.core.util.ImageLoader;
import shared.classroom.core.mvp.presenter.HomeworkListPresenter;
import shared.classroom.core.mvp.view.HomeworkListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业章节的题目：逐题显示附件、作答、提交，上一题和下一题.
 */
public class WriteEvaluationFragment extends XBaseFragment<HomeworkListPresenter> implements HomeworkListView {

    @BindView(R.id.nestScroll)
    NestedScrollView nestScroll;
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    @BindView(R.id.tv_answer_type)
    TextView tvAnswerType;
    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.liner_annex)
    LinearLayout linerAnnex;
    @BindView(R.id.annex_type_img)
    ImageView annexTypeImg;
    @BindView(R.id.annex_video_cardView)
    CardView annexVideoCardView;
    @BindView(R.id.annex_type_video)
    AGVideo annexTypeVideo;
    @BindView(R.id.seek_progress_vioce)
    SeekBar seekProgressVioce;
    @BindView(R.id.annex_current_time_vioce)
    TextView annexCurrentTimeVioce;
    @BindView(R.id.annex_total_time_vioce)
    TextView annexTotalTimeVioce;
    @BindView(R.id.annex_vioce_ivbtn)
    ImageView annexVioceIvbtn;
    @BindView(R.id.rel_annex_type_vioce)
    RelativeLayout relAnnexTypeVioce;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.edt_answer)
    EditText edtAnswer;
    @BindView(R.id.tv_my_answer_content)
    TextView tvMyAnswerContent;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_answer_analysis)
    TextView tvAnswerAnalysis;
    @BindView(R.id.liner_bot)
    LinearLayout linerBot;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_last_submit)
    Button btnLastSubmit;
    @BindView(R.id.btn_next_submit)
    Button btnNextSubmit;
    @BindView(R.id.recy_comment)
    RecyclerView recyComment;

    private String syllabusId;
    /**
     * Zero-based position in questions of the question on screen; it is kept across reloads, so a
     * just-submitted question stays on screen.
     */
    private int index;
    /**
     * Replaced as a whole by the list from each successful load, never merged.
     */
    private List<CourseQuestionListBean> questions = new ArrayList<>();
    /**
     * Null whenever no audio is loaded; playVoice creates it on the first tap and stopVoice
     * releases and clears it.
     */
    private MediaPlayer player;

    public static WriteEvaluationFragment newInstance(String syllabusId) {
        WriteEvaluationFragment fragment = new WriteEvaluationFragment();
        Bundle args = new Bundle();
        args.putString("syllabusId", syllabusId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_write_evaluation;
    }

    @Override
    public HomeworkListPresenter createPresenter() {
        return new HomeworkListPresenter(this);
    }

    @Override
    public void initData() {
        // Expects the arguments bundle set by newInstance.
        syllabusId = getArguments().getString("syllabusId");
        presenter.getHomeWorkDetail(syllabusId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object data) {
        // An empty result only shows a message and leaves the views as they were, while onClick
        // then ignores every button.
        questions = (List<CourseQuestionListBean>) data;
        if (questions.isEmpty()) {
            showMessage("暂无题目");
            return;
        }
        // A reload that returns fewer questions falls back to the first one, e.g. index 4 with 3
        // questions becomes index 0.
        if (index >= questions.size()) {
            index = 0;
        }
        showQuestion();
    }

    /**
     * 附件类型 1 图片，2 视频，3 音频；已作答的题显示我的答案、参考答案和解析.
     */
    private void showQuestion() {
        // Reads the question at index, so callers must keep questions non-empty and index within 0
        // to size minus 1.
        CourseQuestionListBean q = questions.get(index);
        // Releases the previous question's audio before the new question is drawn, so it cannot
        // keep playing under it.
        stopVoice();
        // The counter is one-based: index 0 of 5 questions shows 1/5.
        tvSerialNumber.setText((index + 1) + "/" + questions.size());
        // Type 1 gets the question-and-answer label; every other type value gets the practical
        // label.
        tvAnswerType.setText(q.getType() == 1 ? "问答题" : "实操题");
        tvAnswerTitle.setText(q.getTitle());
        // A null or empty attachment URL forces 0 and hides the whole attachment area, whatever
        // annexType says. Audio is not loaded here but on the play tap.
        int annex = TextUtils.isEmpty(q.getAnnexUrl()) ? 0 : q.getAnnexType();
        linerAnnex.setVisibility(annex == 0 ? View.GONE : View.VISIBLE);
        annexTypeImg.setVisibility(annex == 1 ? View.VISIBLE : View.GONE);
        annexVideoCardView.setVisibility(annex == 2 ? View.VISIBLE : View.GONE);
        relAnnexTypeVioce.setVisibility(annex == 3 ? View.VISIBLE : View.GONE);
        if (annex == 1) {
            ImageLoader.load(activity, q.getAnnexUrl(), annexTypeImg);
        } else if (annex == 2) {
            annexTypeVideo.setUp(q.getAnnexUrl(), q.getTitle());
        }

        // Any non-null saved answer, even an empty string, counts as answered. The input and
        // submit button then hide, and the saved answer, reference answer and analysis show.
        boolean answered = q.getMyAnswer() != null;
        int shown = answered ? View.VISIBLE : View.GONE;
        edtAnswer.setVisibility(answered ? View.GONE : View.VISIBLE);
        // Cleared on every redraw so text typed for one question does not carry over to the next.
        edtAnswer.setText("");
        btnSubmit.setVisibility(answered ? View.GONE : View.VISIBLE);
        tvMyAnswerContent.setVisibility(shown);
        tvMyAnswerContent.setText(q.getMyAnswer());
        tvAnswer.setVisibility(shown);
        // A null reference answer or analysis shows as its label with nothing after it.
        tvAnswer.setText("参考答案：" + (q.getAnswer() == null ? "" : q.getAnswer()));
        tvAnswerAnalysis.setVisibility(shown);
        tvAnswerAnalysis.setText("解析：" + (q.getAnalysis() == null ? "" : q.getAnalysis()));
        // Each button is disabled at its end of the list, and onClick re-checks the same bounds.
        btnLastSubmit.setEnabled(index > 0);
        btnNextSubmit.setEnabled(index < questions.size() - 1);
        recyComment.setVisibility(View.GONE);
        // Each question starts scrolled to the top.
        nestScroll.scrollTo(0, 0);
    }

    @OnClick({R.id.annex_vioce_ivbtn, R.id.btn_submit, R.id.btn_last_submit, R.id.btn_next_submit})
    public void onClick(View v) {
        // With no questions loaded every button is ignored, because each branch reads
        // questions.get(index).
        if (questions.isEmpty()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.annex_vioce_ivbtn) {
            playVoice(questions.get(index).getAnnexUrl());
        } else if (id == R.id.btn_submit) {
            // Trimmed, so input of only spaces is rejected as empty.
            String answer = edtAnswer.getText().toString().trim();
            if (TextUtils.isEmpty(answer)) {
                showMessage("请输入答案");
            } else {
                // The outcome arrives in onSubmitSuccess or onFailure.
                presenter.submitHomeWork(new HomeWorkAnswerBean(syllabusId, questions.get(index).getId(), answer));
            }
        } else if (id == R.id.btn_last_submit && index > 0) {
            index--;
            showQuestion();
        } else if (id == R.id.btn_next_submit && index < questions.size() - 1) {
            index++;
            showQuestion();
        }
    }

    /**
     * 播放或暂停音频附件.
     */
    private void playVoice(String url) {
        // The first tap creates the player and prepares it asynchronously. Playback starts in the
        // prepared callback, which also sets the total time. Later taps toggle pause and resume on
        // the same player.
        if (player == null) {
            try {
                player = new MediaPlayer();
                player.setDataSource(url);
                player.setOnPreparedListener(mp -> {
                    annexTotalTimeVioce.setText(formatTime(mp.getDuration()));
                    mp.start();
                });
                // On completion the player is released, so the next tap loads the audio again from
                // the start.
                player.setOnCompletionListener(mp -> stopVoice());
                player.prepareAsync();
            } catch (Exception e) {
                // A setup failure releases the partly built player, so the next tap starts over.
                stopVoice();
                showMessage("音频加载失败");
            }
        } else if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    private void stopVoice() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Resets the progress bar and elapsed time even when there was no player.
        seekProgressVioce.setProgress(0);
        annexCurrentTimeVioce.setText(formatTime(0));
    }

    private String formatTime(int ms) {
        // Minutes are not wrapped into hours: 125000 ms gives 02:05 and 3700000 ms gives 61:40.
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    @Override
    public void onSubmitSuccess() {
        showMessage("提交成功");
        // index is unchanged, so the submitted question is redrawn with its saved answer.
        presenter.getHomeWorkDetail(syllabusId);
    }

    @Override
    public void onFailure(String code, String msg) {
        handleError(msg, code);
    }

    @Override
    public void onDestroyView() {
        // Frees the player when the view goes away so audio does not outlive the screen.
        stopVoice();
        super.onDestroyView();
    }
}
