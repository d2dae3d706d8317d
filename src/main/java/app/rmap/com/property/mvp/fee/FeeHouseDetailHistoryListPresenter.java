/*
 * Drives a paged fee-history list and per-fee confirm, invoice and payment-order requests, turning
 * FeeModel network callbacks into calls on the attached view. loadData keeps a row offset in
 * start: show and refresh reset it to 0, load-more moves it forward by a page of 20 only when the
 * view already holds that many rows, and a failed load-more moves it back. Each Retrofit callback
 * reads the body as a string and parses it with GsonUtil. A null parse result or a transport
 * failure goes to a failure path, and a parsed result goes to the matching ...Success method. View
 * calls are guarded by isViewAttached because responses can arrive after the view has detached.
 */
package app.rmap.com.property.mvp.fee;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.fee.data.FeeHistoryListBean;
import app.rmap.com.property.mvp.fee.data.FeeModel;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.GsonUtil;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeeHouseDetailHistoryListPresenter extends BasePresenter<FeeHouseDetailHistoryListContract.View> implements FeeHouseDetailHistoryListContract.Presenter{

    /**
     * Performs every network call; built in the constructor so it exists before the first load.
     */
    private FeeModel mFeeModel;//缴费

    /**
     * Offset of the first row of the next page, sent with a page size of 20; loadData and
     * loadListFailure both change it and must keep the same step of 20.
     */
    private int start;

    public FeeHouseDetailHistoryListPresenter() {
        mFeeModel = new FeeModel();
    }

    @Override
    public void loadDataSuccess(final int requestType, List<FeeHistoryListBean> data) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showData( data);
                getView().finishRefreshing();
            }else if(requestType == HttpClient.REFRESH_DATA){
                getView().refreshData( data);
                getView().finishRefreshing();
            }else{
                getView().loadMoreData( data);
                getView().finishLoadMore();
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
    public void loadConfirmSuccess(ResponseBean responseBean) {
        if (isViewAttached()) {
            if (responseBean.isSuccess()) {
                getView().showConfirm();
                getView().showComFragmentDialog(responseBean.getMessage());
            } else {
                getView().showComFragmentDialog(responseBean.getMessage());
            }
        }
    }

    @Override
    public void loadConfirmInvoiceSuccess(ResponseBean responseBean) {
        if (isViewAttached()) {
            if (responseBean.isSuccess()) {
                getView().showConfirmInvoice();
                getView().showComFragmentDialog(responseBean.getMessage());
            } else {
                getView().showComFragmentDialog(responseBean.getMessage());
            }
        }
    }

    @Override
    public void loadApplyInvoiceSuccess(ResponseBean responseBean) {
        if (isViewAttached()) {
            if (responseBean.isSuccess()) {
                getView().showApplyInvoice();
                getView().showComFragmentDialog(responseBean.getMessage());
            } else {
                getView().showComFragmentDialog(responseBean.getMessage());
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {

        }
    }

    /**
     * Moves the offset back for a failed load-more so the same page is asked for again. Example:
     * start 0 with 20 rows becomes 20 and offset 20 is requested; on failure start returns to 0,
     * and the next load-more asks for 20 again. The rollback runs before the attachment check so
     * the offset stays consistent even with no view.
     */
    private void loadListFailure(int requestType) {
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

    @Override
    public void loadData(final int requestType, String fstarCaseId, String feeDate, String feeItemId, String payStatus) {

        // With no view attached nothing is sent and start is left unchanged.
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                start = 0;
            }else if(requestType == HttpClient.REFRESH_DATA){
                start = 0;
            }else if(requestType == HttpClient.LOAD_MORE_DATA) {
                // Compares the rows already shown with the end of the current page. Example: start
                // 0 and 15 rows gives 15 < 20, so there are no more pages: the indicator ends and
                // no request is sent. With 20 rows, start becomes 20 and offset 20 is requested.
                int size    = getView().getDataSize();
                int realLen = start + 20;
                if(size < realLen) {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                }else{
                    start = realLen;
                }
            }



            // start is turned into a String when the call is made, so the request carries the
            // offset computed just above.
            mFeeModel.getFeeHistory(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean responseArrayBean = null;
                    try {
                        // Any exception while reading or parsing the body is caught and leaves
                        // responseArrayBean null, which is then handled as a failed load.
                        responseArrayBean = GsonUtil.fromJsonArray(response.body().string(), FeeHistoryListBean.class);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (responseArrayBean == null) {
                        loadListFailure(requestType);
                        return;
                    }
                    // getContent is cast without a check to the list type the view expects.
                    loadDataSuccess(requestType,(List<FeeHistoryListBean>) responseArrayBean.getContent());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures take the same path as unreadable bodies, so the offset
                    // rollback and indicator handling apply to both.
                    loadListFailure(requestType);
                    t.printStackTrace();
                }
            }, fstarCaseId, feeDate, feeItemId, payStatus,String.valueOf(start),String.valueOf(20));
        }
    }

    @Override
    public void loadConfirmData(String id) {
        // Sent without an attachment check; loadConfirmSuccess checks attachment before touching
        // the view, and failures only reach loadDataFailure.
        mFeeModel.feeConfirm(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBean responseBean = null;
                try {
                    responseBean = GsonUtil.fromJson(response.body().string(), ResponseBean.class);

                } catch (Exception e) {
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
        }, id);

    }

    @Override
    public void loadConfirmInvoiceData(String id) {
        // Same request and parse pattern as loadConfirmData, routed to loadConfirmInvoiceSuccess.
        mFeeModel.feeConfirmInvoice(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBean responseBean = null;
                try {
                    responseBean = GsonUtil.fromJson(response.body().string(), ResponseBean.class);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (responseBean == null) {
                    loadDataFailure();
                    return;
                }
                loadConfirmInvoiceSuccess(responseBean);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadDataFailure();
            }
        }, id);

    }

    @Override
    public void loadApplyInvoiceData(String id) {
        // Same request and parse pattern as loadConfirmData, routed to loadApplyInvoiceSuccess.
        mFeeModel.feeApplyInvoice(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBean responseBean = null;
                try {
                    responseBean = GsonUtil.fromJson(response.body().string(), ResponseBean.class);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (responseBean == null) {
                    loadDataFailure();
                    return;
                }
                loadApplyInvoiceSuccess(responseBean);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadDataFailure();
            }
        }, id);

    }

    @Override
    public void getOrderStringAboutAliData(String feeId) {
        // Progress is shown only when a view is attached. Each outcome hides it again: failures
        // and unparseable bodies below, and parsed responses in getOrderStringAboutAliSuccess.
        if (isViewAttached()) {
            getView().showProgress();
            // The order string is fetched through getOrderStringAboutYjf and delivered to
            // getOrderStringAboutAliSuccess.
            mFeeModel.getOrderStringAboutYjf(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean responseBean = null;
                    try {
                        responseBean = GsonUtil.fromJson(response.body().string(), ResponseBean.class);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (responseBean == null) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                        loadDataFailure();
                        return;
                    }
                    getOrderStringAboutAliSuccess(responseBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (isViewAttached()) {
                        getView().hideProgress();
                    }
                    loadDataFailure();
                }
            }, feeId);
        }

    }

}
