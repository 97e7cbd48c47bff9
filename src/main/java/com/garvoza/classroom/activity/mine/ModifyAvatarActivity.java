/*
 * Shows the user's current avatar and replaces it with a photo the user picks or takes, cropped to
 * a square. The button opens the picker, the picker result calls submitAvatar, and submitAvatar
 * uploads the cropped file through the presenter. The presenter then answers twice through
 * onSuccess: first with the uploaded image URL as a String, which is sent as a profile update,
 * then with a Boolean for the outcome of that update. avatarFile and headImgUrl carry the values
 * from one step to the next.
 */
package com.garvoza.classroom.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.garvoza.classroom.R;
import com.garvoza.classroom.base.XBaseActivity;
import com.garvoza.classroom.entity.user.UserCustomInfoBean;

import module.base.core.util.ImageLoader;
import app.classroom.core.mvp.presenter.ModifyAvatarPresenter;
import app.classroom.core.mvp.view.ModifyAvatarView;
import shared.classroom.core.util.NetworkUtils;
import app.classroom.core.util.PictureImageEngine;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModifyAvatarActivity extends XBaseActivity<ModifyAvatarPresenter> implements ModifyAvatarView {

    @BindView(R.id.img_head_big)
    public ImageView imgHeadBig;
    @BindView(R.id.btn_modify_avatar)
    public Button btnModifyAvatar;

    /**
     * Cropped image from the latest pick; it is replaced on each successful selection.
     */
    public File avatarFile;
    public String headImgUrl;

    @Override
    public ModifyAvatarPresenter createPresenter() {
        return new ModifyAvatarPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The current avatar URL comes from the "headImg" intent extra passed by whichever screen
        // opened this one.
        ImageLoader.loadImage(this, getIntent().getStringExtra("headImg"), imgHeadBig);
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.btn_modify_avatar)
    public void onClick(View view) {
        // The only id handled is the modify button; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_modify_avatar:
                openPictureSelector();
                break;
        }
    }

    private void openPictureSelector() {
        // Allows a single image from the gallery or camera, returned right after one pick, cropped
        // at a fixed 1:1 ratio with the frame shown and the grid hidden, at crop quality 90, then
        // compressed.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .isCamera(true).theme(R.style.picture_white_style).maxSelectNum(1).selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true).imageEngine(PictureImageEngine.getInstance()).isAndroidQTransform(true).isEnableCrop(true).isCompress(true)
                .withAspectRatio(1, 1).showCropFrame(true).showCropGrid(false).cutOutQuality(90).minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Cancelling the picker or returning no media leaves avatarFile unchanged
                        // and uploads nothing.
                        if (result != null && result.size() > 0) {
                            // Uses the crop output path, so the uploaded file is the square crop
                            // and not the original photo.
                            avatarFile = new File(result.get(0).getCutPath());
                            if (avatarFile.exists()) {
                                submitAvatar();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    private void submitAvatar() {
        // A network type of 0 is taken as no connection, and the upload stops before any request
        // is built.
        if (NetworkUtils.getNetworkType(this)==0) {
            showMessage(getString(R.string.up_network_state));
            return;
        }
        if (avatarFile != null && avatarFile.exists()) {
            // The file is sent as the multipart part "file" with content type image/jpeg, under
            // its own file name.
            RequestBody file = RequestBody.create(MediaType.parse("image/jpeg"), avatarFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", avatarFile.getName(), file);
            presenter.uploadImage(body, "1");
        } else {
            showMessage("请选择文件");
        }
    }


    @Override
    public void onPause3() {

    }

    @Override
    public void onSuccess(Object o) {
        // A String result is the URL of the uploaded image, which goes to a second request that
        // saves it in the profile.
        if (o instanceof String) {
            headImgUrl = (String) o;
            //更新用户信息
            UserCustomInfoBean bean = new UserCustomInfoBean();
            bean.setHeadimgurl(headImgUrl);
            presenter.updateUserInfo(bean);
        } else if (o instanceof Boolean) {
            // Only a true update result closes the screen; false shows a failure message and keeps
            // the screen open so the user can pick again.
            if ((Boolean) o) {
                showMessage(getString(R.string.modify_success));
                finish();
            } else {
                showMessage(getString(R.string.modify_fail));
            }
        }
    }

    @Override
    public void onError(Object o) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_avatar;
    }


}
