/*
 * Loads the clock-day ranking one page at a time and passes both the page and any failure to
 * FindView.
 */
package app.module.core.mvp.presenter;

import com.garvoza.classroom.entity.RankingInfoMainBean;

import app.module.core.mvp.view.FindView;
import app.network.RetrofitClient;
import app.network.api.UserProfileApi;
import lib.base.core.mvp.BasePresenter;

public class FindPresenter extends BasePresenter<FindView> {
    /**
     * This is public so callers paging the list use the same size the request sends.
     */
    public static final int PAGE_SIZE = 10;
    private final UserProfileApi api = RetrofitClient.create(UserProfileApi.class);

    public FindPresenter(FindView view) {
        super(view);
    }

    /** One page (from 1) of the clock-day ranking. */
    public void getRankingList(int pageIndex) {
        // The third argument, 1, is sent unchanged with every page.
        addDisposable(api.getClockRanking(pageIndex, PAGE_SIZE, 1), new BaseObserver<RankingInfoMainBean>() {
            @Override
            public void onSuccess(RankingInfoMainBean data) {
                view.onSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                view.onError(code, msg);
            }
        });
    }
}
