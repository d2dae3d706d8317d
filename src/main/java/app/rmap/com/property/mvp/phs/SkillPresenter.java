/*
 * Loads life-skill pages of 20 entries through SkillModel and routes each result to the attached
 * view by request code. The paging offset is kept in start. The first load and refresh reset it to
 * 0. Load more advances it by 20 only when the view already holds a full page up to the current
 * offset. Each request sends the offset, the count and the session's project id. A load more that
 * fails or yields no parsed body rolls the offset back.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.SkillModel;
import app.rmap.com.property.mvp.model.bean.SkillModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 实现Presenter
 */
public class SkillPresenter
        extends BasePresenter<SkillContract.View>
        implements SkillContract.Presenter
{

    private int start;
    private SkillModel model;

    public SkillPresenter() {
        model = new SkillModel(this);
    }

    @Override
    public void loadDataSuccess(int requestType, List<SkillModelBean> beans) {
        // Results that arrive after the view has detached are dropped.
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showData(beans);
                getView().finishRefreshing();
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().refreshData(beans);
                getView().finishRefreshing();
            } else {
                // Any other code, including LOAD_MORE_DATA, appends rows and ends the load-more
                // spinner.
                getView().loadMoreData(beans);
                getView().finishLoadMore();
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
        }
    }

    @Override
    public void loadData(int requestType) {
        // Saved so that a failed load more can restore the offset it had before this call.
        final int previousStart = start;
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                start = 0;
            } else if (requestType == HttpClient.REFRESH_DATA) {
                start = 0;
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                // 已加载条数不足一页时说明没有更多数据
                if (getView().getDataSize() < start
                        + 20) {
                    // For example, with start 20 and 35 rows, 35 < 40, so the last page was short
                    // and no request is sent; with 40 rows, start becomes 40.
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    start += 20;
                }
            }
        }
        // Remembers the offset this request used, so the rollbacks below undo it only if no later
        // call has changed start since.
        final int requestStart = start;
        model.loadData(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                    Response<ResponseBody> response) {
                ResponseArrayBean<SkillModelBean> bean = null;
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        bean = GsonUtil.fromJsonArray(
                                body.string(),
                                SkillModelBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // bean stays null when the body is missing or reading it throws; the view then
                // receives null, which refreshData and loadMoreData ignore.
                if (bean == null && requestType == HttpClient.LOAD_MORE_DATA && start == requestStart) {
                    start = previousStart;
                }
                loadDataSuccess(requestType, bean == null ? null : bean.getContent());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (requestType == HttpClient.LOAD_MORE_DATA && start == requestStart) {
                    start = previousStart;
                }
                loadDataFailure();
            }
        }, SessionHelper.getInstance().getProjectId(), String.valueOf(start),
                String.valueOf(20));
    }
}
