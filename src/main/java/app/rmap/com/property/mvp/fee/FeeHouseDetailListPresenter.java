/*
 * Loads a house's fee records from FeeModel in pages of 20, and sends fee confirmations and
 * order-string requests, passing each parsed response to the attached view. The start field keeps
 * the paging offset between calls: show and refresh reset it, load-more advances it, and a failed
 * load-more steps it back. Every network result goes through one of the success methods or a
 * failure path. Each of these checks that the view is still attached before touching it, since
 * replies can arrive after the screen is gone.
 */
package app.rmap.com.property.mvp.fee;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.fee.data.FeeInfoBean;
import app.rmap.com.property.mvp.fee.data.FeeModel;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 费用 房屋详情列表
 *
 */

public class FeeHouseDetailListPresenter extends BasePresenter<FeeHouseDetailListContract.View> implements FeeHouseDetailListContract.Presenter {
    private FeeModel mFeeModel = new FeeModel();

    @Override
    public void loadDataSuccess(int requestType, final List<FeeInfoBean> data) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showData(data);
                getView().finishRefreshing();
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().refreshData(data);
                getView().finishRefreshing();
            } else {
                getView().loadMoreData(data);
                getView().finishLoadMore();
            }
            getView().hideProgress();
        }
    }

    @Override
    public void loadConfirmSuccess(ResponseBean responseBean) {
        if (isViewAttached()) {
            getView().hideProgress();
            // Both outcomes show the server message; on success the view is first told to reflect
            // the confirmation.
            if (responseBean.isSuccess()) {
                getView().showConfirm();
                getView().showComFragmentDialog(responseBean.getMessage());
            } else {
                getView().showComFragmentDialog(responseBean.getMessage());
            }
        }
    }

    @Override
    public void getOrderStringAboutAliSuccess(ResponseBean responseBean) {
        if (isViewAttached()) {
            getView().hideProgress();
            if (responseBean.isSuccess()) {
                getView().showOrderStringAboutAli(responseBean);
            } else {
                getView().showComFragmentDialog(responseBean.getMessage());
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    private void loadListFailure(int requestType) {
        // Undoes the advance made in loadData, so a retried load-more asks for the same offset
        // again; for example, a failed request for offset 40 sets start back to 20. This step runs
        // even when the view has detached.
        if (requestType == HttpClient.LOAD_MORE_DATA) {
            start -= 20;
        }
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA || requestType == HttpClient.REFRESH_DATA) {
                getView().finishRefreshing();
            } else {
                getView().finishLoadMore();
            }
        }
        loadDataFailure();
    }

    /**
     * Offset of the most recently requested page, in items. It moves in steps of 20 to match the
     * page size sent with each request.
     */
    private int start;

    @Override
    public void loadData(final int requestType, String data) {
        if (isViewAttached()) {
            // Show and refresh both restart from offset 0. A request type that matches none of the
            // three branches keeps start as it is and still sends a request.
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showProgress();
                start = 0;
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().showProgress();
                start = 0;
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                int size = getView().getDataSize();
                // Another page is requested only when the view already holds a full page per step.
                // For example, with start 0 and 20 items shown, start becomes 20 and offset 20 is
                // requested. With 15 items shown, no request is made. The offset is advanced
                // before the request and is stepped back if the request fails.
                if (size < (start + 20)) {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    start += 20;
                }
            }

            mFeeModel.getFeeListByHouse(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<FeeInfoBean> responseBean = null;
                    try {
                        if (response.body() != null) {
                            // A missing body or an IOException while reading it leaves
                            // responseBean null. That case goes to the list-failure path, so the
                            // indicators stop and the offset is restored.
                            responseBean = GsonUtil.fromJsonArray(response.body().string(), FeeInfoBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseBean == null) {
                        loadListFailure(requestType);
                        return;
                    }
                    loadDataSuccess(requestType, responseBean.getContent());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadListFailure(requestType);
                }
            }, data, String.valueOf(start), String.valueOf(20));
        }
    }

    @Override
    public void loadConfirmData(String feeId) {
        if (isViewAttached()) {
            getView().showProgress();
            // Shows progress before the call. Every outcome, including an unreadable body or a
            // transport failure, ends in hideProgress through loadConfirmSuccess or
            // loadDataFailure.
            mFeeModel.feeConfirm(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean responseBean = null;
                    try {
                        if (response.body() != null) {
                            responseBean = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseBean == null) {
                        loadDataFailure();
                        return;
                    }
                    loadConfirmSuccess(responseBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, feeId);
        }
    }

    @Override
    public void getOrderStringAboutAliData(String feeId) {
        if (isViewAttached()) {
            getView().showProgress();
            // Follows the same flow as loadConfirmData. On success the whole ResponseBean goes to
            // showOrderStringAboutAli, and when the server reports failure only its message is
            // shown.
            mFeeModel.getOrderStringAboutYjf(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean responseBean = null;
                    try {
                        if (response.body() != null) {
                            responseBean = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseBean == null) {
                        loadDataFailure();
                        return;
                    }
                    getOrderStringAboutAliSuccess(responseBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, feeId);
        }
    }

}
