/*
 * Uploads a new avatar image and then saves the profile with it, and the view shows a loading
 * message before the upload starts. Each API is created at the call, and results are left to
 * BasePresenter.
 */
package app.classroom.core.mvp.presenter;

import com.garvoza.classroom.entity.user.UserCustomInfoBean;
import com.tanzhou.common.beans.RequestJsonBean;

import app.classroom.core.mvp.view.ModifyAvatarView;
import app.network.RetrofitClient;
import app.network.api.FileApi;
import app.network.api.UserProfileApi;
import lib.base.core.mvp.BasePresenter;
import okhttp3.MultipartBody;

public class ModifyAvatarPresenter extends BasePresenter<ModifyAvatarView> {

    public ModifyAvatarPresenter(ModifyAvatarView view) {
        super(view);
    }

    public void uploadImage(MultipartBody.Part file, String fileType) {
        view.showLoading("上传中...");
        // Only file and fileType are filled in; the last two arguments stay null.
        addDisposable(RetrofitClient.create(FileApi.class).uploadFile(file, fileType, null, null));
    }

    public void updateUserInfo(UserCustomInfoBean bean) {
        // Call this after the upload so bean can carry the new image URL.
        addDisposable(RetrofitClient.create(UserProfileApi.class).updateCustomInfo(new RequestJsonBean<>(bean)));
    }
}
