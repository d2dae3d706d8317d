/*
 * Declares four independent loads for one screen, covering announcements, weather, banners and a
 * limit record, each with its own request and success method. Array-wrapped responses pair with
 * view methods taking lists, and object-wrapped responses pair with view methods taking a single
 * bean.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.main.BannerBean;
import app.rmap.com.property.mvp.model.bean.AnnInfoListModelBean;
import app.rmap.com.property.mvp.model.bean.LimitBean;
import app.rmap.com.property.mvp.model.bean.WeatherBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.List;

public interface MainOneFragmentContract {

    interface Presenter extends BaseContractPresenter {
        void loadAnnData(String id);

        void loadAnnDataSuccess(ResponseArrayBean<AnnInfoListModelBean> json);

        void loadWeatherData(String city);

        void loadDataWeatherSuccess(ResponseObjectBean<WeatherBean> json);

        /**
         * Takes both an id and a projectId, while loadAnnData takes only an id.
         */
        void loadBannerData(String id, String projectId);

        void loadDataBannerSuccess(ResponseArrayBean<BannerBean> json);

        void loadLimitData(String projectId);

        void loadDataLimitSuccess(ResponseObjectBean<LimitBean> json);
    }

    interface View extends BaseContractView {
        void showAnnData(List<AnnInfoListModelBean> data);

        void showWeatherData(WeatherBean data);

        void showBannerData(List<BannerBean> data);

        void showLimitData(LimitBean data);

    }

}
