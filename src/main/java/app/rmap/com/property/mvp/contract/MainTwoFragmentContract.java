/*
 * Declares a parameterless load for a list plus a top banner, with two success methods that each
 * take an array wrapper while the matching view methods take plain lists.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.main.BannerBean;
import app.rmap.com.property.mvp.model.bean.MainTwoFragmentModelBean;
import app.rmap.com.property.net.ResponseArrayBean;

import java.util.List;

public interface MainTwoFragmentContract {

    interface Presenter extends BaseContractPresenter {
        void loadData();

        void loadDataSuccess(ResponseArrayBean<MainTwoFragmentModelBean> json);

        /**
         * Uses the same BannerBean type as the banner methods of the other main tab contracts.
         */
        void loadDataTopBannerSuccess(ResponseArrayBean<BannerBean> json);

    }

    interface View extends BaseContractView {
        void showData(List<MainTwoFragmentModelBean> data);

        void showBannerTopData(List<BannerBean> data);

    }

}
