/*
 * Declares the view and presenter pair for one household record screen. The presenter fetches the
 * record by id or sends star data, then reports each parsed response to the view's success or
 * error method for that kind.
 */
package app.rmap.com.property.mvp.household;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.HouseHoldMineModelBean;
import app.rmap.com.property.mvp.model.bean.StarModleBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface HouseHoldMineContract {

    interface View extends BaseContractView {
        void showData(HouseHoldMineModelBean data);
        void showErrData(HouseHoldMineModelBean data);

        void showStarData(StarModleBean data);
        void showStarErrData(StarModleBean data);
    }

    interface Presenter extends BaseContractPresenter {
        void loadDataSuccess(ResponseObjectBean<HouseHoldMineModelBean> response);

        void loadStarDataSuccess(ResponseObjectBean<StarModleBean> response);
        void loadData(String id);
        /**
         * The presenter forwards these three values to the star model together with a fixed
         * "apply_house" argument.
         */
        void loadStarData(String url_type, String goodsSkuId, String type);
    }
}
