/*
 * Lists a course's homework chapters and opens the chosen chapter's evaluation fragment in a
 * container over the list. The course id and title come from the launching Intent, and the list
 * loads through HomeworkListPresenter. onSuccess and onFailure switch the empty-state view between
 * loading, empty, error and hidden, and tapping that view retries. The list and the adapter share
 * one chapters list, so it is changed in place and never replaced.
 */
package com.garvoza.classroom.activity.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.answer.homework.ChapterSelectAdapter;
import com.garvoza.classroom.base.XBaseActivity;
import com.garvoza.classroom.entity.homework.CourseHomeWorkBean;
import com.garvoza.classroom.fragment.homework.evaluation.WriteEvaluationFragment;

import shared.classroom.core.mvp.presenter.HomeworkListPresenter;
import shared.classroom.core.mvp.view.HomeworkListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一门课程的作业章节，点击章节做题.
 */
public class CourseHomeworkActivity extends XBaseActivity<HomeworkListPresenter> implements HomeworkListView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyStateView emptyView;

    /**
     * Comes from the "goodsId" extra; it is null if the launcher omitted it and is passed to the
     * presenter as it is.
     */
    private String goodsId;
    /**
     * Shared with the adapter; clear and addAll keep the adapter's reference valid.
     */
    private final List<CourseHomeWorkBean> chapters = new ArrayList<>();
    private ChapterSelectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_homework;
    }

    @Override
    public HomeworkListPresenter createPresenter() {
        return new HomeworkListPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        goodsId = getIntent().getStringExtra("goodsId");
        tvTitle.setText(getIntent().getStringExtra("courseName"));
        adapter = new ChapterSelectAdapter(chapters);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> openChapter(position));
        // Tapping the error or empty view requests the list again.
        emptyView.setOnLayoutClickListener(v -> loadChapters());
    }

    @Override
    public void initData() {
        loadChapters();
    }

    private void loadChapters() {
        // The loading state shows before the request, so a retry also replaces the error view.
        emptyView.setEmptyState(EmptyStateView.LOADING);
        presenter.listHomeWorks(goodsId);
    }

    private void openChapter(int position) {
        // Only the tapped row ends up selected: tapping position 2 of 4 sets rows 0, 1 and 3 to
        // false and row 2 to true.
        for (int i = 0; i < chapters.size(); i++) {
            chapters.get(i).setSelect(i == position);
        }
        adapter.notifyDataSetChanged();
        // replace plus addToBackStack means the first Back pops the fragment and shows the list
        // again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, WriteEvaluationFragment.newInstance(chapters.get(position).getSyllabusId()))
                .addToBackStack(null)
                .commit();
    }

    @OnClick(R.id.tv_back)
    public void onBack() {
        onBackPressed();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object data) {
        chapters.clear();
        // The cast assumes the presenter's only success value is a list of chapters.
        chapters.addAll((List<CourseHomeWorkBean>) data);
        adapter.notifyDataSetChanged();
        // An empty list shows the no-homework message instead of hiding the view.
        if (chapters.isEmpty()) {
            emptyView.setEmptyData("暂无作业");
        } else {
            emptyView.setEmptyState(EmptyStateView.HIDDEN);
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        handleError(msg, code);
        // The error state lets the layout click set in initView retry.
        emptyView.setEmptyState(EmptyStateView.ERROR);
    }
}
