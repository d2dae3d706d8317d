/*
 * Fetches a fee bill and runs bill actions for the fee-detail view through FeeModel, using
 * Retrofit callbacks. Each request method acts only when a view is attached: it shows progress,
 * passes the bill id to a FeeModel call, reads the raw body as a string and parses it with
 * GsonUtil. A missing or unreadable body, or a network failure, ends in loadDataFailure, which
 * only hides progress. A parsed reply goes to the matching *Success method, which hides progress
 * and either forwards to the view or shows the server message in a dialog.
 */
package app.rmap.com.property.mvp.fee;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.fee.data.FeeInfoBean;
import app.rmap.com.property.mvp.fee.data.FeeModel;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeeDetailPresenter extends BasePresenter<FeeDetailContract.View> implements FeeDetailContract.Presenter {

    /**
     * Created once per presenter and shared by all five request methods.
     */
    private FeeModel mFeeModel;

    public FeeDetailPresenter() {
        super();
        mFeeModel = new FeeModel();
    }

    @Override
    public void loadDetailFeeDataSuccess(ResponseObjectBean<FeeInfoBean> bean) {
        // Checked again because the reply can arrive after the view that started the request has
        // detached.
        if (isViewAttached()) {
            getView().hideProgress();
            if (bean.isSuccess()) {
                // Only the content part of the reply reaches the view; on failure the message is
                // shown instead and the screen keeps its current values.
                getView().showDetailFeeData(bean.getContent());
            } else {
                getView().showComFragmentDialog(bean.getMessage());
            }
        }
    }

    @Override
    public void loadConfirmSuccess(ResponseBean bean) {
        if (isViewAttached()) {
            getView().hideProgress();
            if (bean.isSuccess()) {
                // The view is told first, which in FeeDetailActivity starts a reload, and then the
                // server message is shown; on failure only the message appears.
                getView().showConfirm(bean);
                getView().showComFragmentDialog(bean.getMessage());
            } else {
                getView().showComFragmentDialog(bean.getMessage());
            }
        }
    }

    @Override
    public void loadConfirmInvoiceSuccess(ResponseBean bean) {
        if (isViewAttached()) {
            getView().hideProgress();
            if (bean.isSuccess()) {
                // Same order as loadConfirmSuccess: the view reloads, then the server message
                // appears as a dialog.
                getView().showConfirmInvoice();
                getView().showComFragmentDialog(bean.getMessage());
            } else {
                getView().showComFragmentDialog(bean.getMessage());
            }
        }
    }

    @Override
    public void loadApplyInvoiceSuccess(ResponseBean bean) {
        if (isViewAttached()) {
            getView().hideProgress();
            if (bean.isSuccess()) {
                getView().showApplyInvoice();
                getView().showComFragmentDialog(bean.getMessage());
            } else {
                getView().showComFragmentDialog(bean.getMessage());
            }
        }
    }

    @Override
    public void getOrderStringAboutAliSuccess(ResponseBean bean) {
        if (isViewAttached()) {
            getView().hideProgress();
            if (bean.isSuccess()) {
                // No dialog on success: the whole bean goes to the view, whose message field holds
                // the order string for the pay page.
                getView().showOrderStringAboutAli(bean);
            } else {
                getView().showComFragmentDialog(bean.getMessage());
            }
        }
    }


    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    public void loadDetailFeeData(String id) {
        // With no view attached, the request is not sent at all.
        if (isViewAttached()) {
            getView().showProgress();
            mFeeModel.getFee(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Stays null if the body is absent or reading it throws, which sends control
                    // to loadDataFailure below.
                    ResponseObjectBean<FeeInfoBean> baseResponse = null;
                    try {
                        if (response.body() != null) {
                            // string() reads and consumes the OkHttp body, so it is read only this
                            // once. fromJsonObject returns the reply as a ResponseObjectBean
                            // holding a FeeInfoBean.
                            baseResponse = GsonUtil.fromJsonObject(response.body().string(), FeeInfoBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (baseResponse == null) {
                        loadDataFailure();
                        return;
                    }
                    loadDetailFeeDataSuccess(baseResponse);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Besides hiding progress, this request also prints the stack trace, which the
                    // other requests' onFailure does not.
                    loadDataFailure();
                    t.printStackTrace();
                }
            }, id);
        }
    }

    @Override
    public void loadConfirmData(String id) {
        if (isViewAttached()) {
            getView().showProgress();
            mFeeModel.feeConfirm(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean baseResponse = null;
                    try {
                        if (response.body() != null) {
                            // Action replies are parsed into a plain ResponseBean with fromJson,
                            // with no typed content.
                            baseResponse = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (baseResponse == null) {
                        loadDataFailure();
                        return;
                    }
                    loadConfirmSuccess(baseResponse);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, id);
        }
    }

    @Override
    public void loadConfirmInvoiceData(String id) {
        if (isViewAttached()) {
            getView().showProgress();
            mFeeModel.feeConfirmInvoice(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean baseResponse = null;
                    try {
                        if (response.body() != null) {
                            baseResponse = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (baseResponse == null) {
                        loadDataFailure();
                        return;
                    }
                    // Reached only with a parsed reply; a null result has already returned through
                    // loadDataFailure.
                    loadConfirmInvoiceSuccess(baseResponse);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, id);
        }
    }

    @Override
    public void loadApplyInvoiceData(String id) {
        if (isViewAttached()) {
            getView().showProgress();
            mFeeModel.feeApplyInvoice(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean baseResponse = null;
                    try {
                        if (response.body() != null) {
                            baseResponse = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (baseResponse == null) {
                        loadDataFailure();
                        return;
                    }
                    // Success here leads the view to reload the bill, so the button label reflects
                    // the new invoice state.
                    loadApplyInvoiceSuccess(baseResponse);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, id);
        }
    }


    @Override
    public void getOrderStringAboutAliData(String id) {
        if (isViewAttached()) {
            getView().showProgress();
            // Fetches the payment order string for this bill; the reply flows through
            // getOrderStringAboutAliSuccess to the view.
            mFeeModel.getOrderStringAboutYjf(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean baseResponse = null;
                    try {
                        if (response.body() != null) {
                            baseResponse = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (baseResponse == null) {
                        loadDataFailure();
                        return;
                    }
                    getOrderStringAboutAliSuccess(baseResponse);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A failed order-string request only hides progress, so the pay page is not
                    // opened.
                    loadDataFailure();
                }
            }, id);
        }
    }
}
