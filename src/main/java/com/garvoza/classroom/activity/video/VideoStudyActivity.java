/*
 * Plays course videos chosen from a chapter tree. initView builds the tree adapter, passing in
 * this activity. initData asks CoursePlayPresenter for the chapter contents of the goodsId extra,
 * and onSuccess hands the returned nodes to the adapter. A level click loads that level's video
 * into the player; back and pause go through Jzvd's static player state.
 */
package com.garvoza.classroom.activity.video;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.node.CourseNodeTreeAdapter;
import com.garvoza.classroom.base.XBaseActivity;
import com.garvoza.classroom.customview.video.AGVideo;
import com.garvoza.classroom.entity.study.CourseLevelBean;

import cn.jzvd.Jzvd;
import module.classroom.core.adapter.provider.CourseLevelProvider;
import shared.classroom.core.mvp.presenter.CoursePlayPresenter;

import java.util.List;

/**
 * 课程播放：章节目录，点击关卡播放它的视频.
 */
public class VideoStudyActivity extends XBaseActivity<CoursePlayPresenter> implements CourseLevelProvider.OnLevelClickListener {

    @BindView(R.id.video_player)
    AGVideo videoPlayer;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CourseNodeTreeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_study;
    }

    @Override
    public CoursePlayPresenter createPresenter() {
        return new CoursePlayPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new CourseNodeTreeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter.getChapterContents(getIntent().getStringExtra("goodsId"));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object data) {
        // Every success response replaces the whole tree with the returned nodes.
        adapter.setList((List<BaseNode>) data);
    }

    @Override
    public void onLevelClick(CourseLevelBean level, int position) {
        // Each click sets up the level's video URL and name as the title, then starts playback at
        // once.
        videoPlayer.setUp(level.getVideoUrl(), level.getName());
        videoPlayer.startVideo();
    }

    @OnClick(R.id.tv_back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled back itself, so the activity closes
        // only when it did not.
        if (!Jzvd.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every video is released on each pause, so leaving the screen stops playback; it starts
        // again only on another level click.
        Jzvd.releaseAllVideos();
    }
}
