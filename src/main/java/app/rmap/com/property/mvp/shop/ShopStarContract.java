/*
 * Pairs the star-rating view, which receives the server reply, with a presenter that sends a
 * rating and hands a successful reply back.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.net.ResponseBean;

public interface ShopStarContract {
    interface View extends BaseContractView {
        void showStarData(ResponseBean rb);
    }

    interface Presenter extends BaseContractPresenter{

        void loadStarData(String orderId,String starField,int serVenderStar,int qualityStar,int trafficStar);

        void loadStarDataSuccess(ResponseBean rb);
    }
}
