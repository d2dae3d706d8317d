/*
 * Lists a store's goods next to its categories and keeps the list in step with the user's cart.
 * startPresenter loads the goods, showData keeps them and then asks for the cart, and showCartData
 * attaches each good's cart line, sets the total and the pay button, and refreshes the right-hand
 * list. Each plus, minus or remove goes to the presenter, and its success callbacks call
 * startPresenter again, so every change reloads goods and cart from the server. The host activity
 * must be StoreDetailActivity, whose storeId the goods, cart and checkout calls read.
 */
package app.rmap.com.property.mvp.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseFragment;
import app.rmap.com.property.data.shop.CartBean;
import app.rmap.com.property.data.shop.GoodsBean;
import app.rmap.com.property.data.shop.StoreBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.widget.OnRecyclerViewButtonClickListener;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Use the {@link StoreDetailGoodsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StoreDetailGoodsFragment extends BaseFragment<StoreDetailGoodsFragmentContract.View,StoreDetailGoodsFragmentPresenter> implements StoreDetailGoodsFragmentContract.View,View.OnClickListener{

    private static final String TAG = "StoreDetailGoodsFragment";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private View view;
    @BindView(R.id.c_left_body)
    RecyclerView mLeftBody;
    @BindView(R.id.c_right_body)
    RecyclerView mRightBody;
    @BindView(R.id.all_price)
    TextView mTotalPrice;
    @BindView(R.id.goto_gay)
    TextView mGotoPay;
    /**
     * The left list shows the store's categories set by setLeftData; the right list shows goods
     * with their cart counts.
     */
    StoreDetailGoodsLeftFragmentAdapter leftFragmentAdapter;
    StoreDetailGoodsRightFragmentAdapter rightFragmentAdapter;




    /**
     * Goods from the last loadData reply; showCartData attaches cart lines to these same objects
     * before handing them to the right adapter.
     */
    private List<GoodsBean> goodsBeans;

    public StoreDetailGoodsFragment() {
        // Required empty public constructor
    }
    @Override
    public void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.shop_storedetailgoods_fragment, container, false);
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void initData() {

        // Both adapters are created here, so setLeftData and the listeners in initListener rely on
        // initData having run first.
        mLeftBody.setLayoutManager(new LinearLayoutManager(getContext()));
        leftFragmentAdapter=new StoreDetailGoodsLeftFragmentAdapter(getContext());
        mLeftBody.setAdapter(leftFragmentAdapter);

        mRightBody.setLayoutManager(new LinearLayoutManager(getContext()));
        rightFragmentAdapter=new StoreDetailGoodsRightFragmentAdapter(getContext());
        mRightBody.setAdapter(rightFragmentAdapter);

    }

    @Override
    public void initListener() {
        //商品详情
        rightFragmentAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                GoodsBean result = (GoodsBean) object;
                ShopGoodsDetailActivity.show(getActivity(),result.getId());

            }
        });
        //加or减 @param button 1减 其他加
        rightFragmentAdapter.setOnButtonClickListener(new OnRecyclerViewButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position, Object object, int button) {
                // Button 1 is minus: a good with one or fewer in the cart is removed through
                // loadDelCartData, and a larger count drops by one. Any other button adds: a good
                // without a cart line is added with count "1", otherwise its count rises by one.
                GoodsBean result= (GoodsBean) object;
                if (button==1){
                    if (result.getGcsBean().getCount()<=1){
                        mPresenter.loadDelCartData(result.getGcsBean().getId(),result.getGoods_store().getId());
                    }else {
                        updateCart(result,-1);
                    }
                }else {
                    if (result.getGcsBean()==null){
                        mPresenter.loadAddCartData("1",result.getId());
                    }else {
                        updateCart(result,1);
                    }

                }

            }
        });

        mGotoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens checkout for the same store id the page loaded its goods and cart for.
                OrderFreshActivity.show(getActivity(),((StoreDetailActivity)getActivity()).storeId);
            }
        });
    }
    private void updateCart(GoodsBean result,int num){
        // Sends the new total count as a string: a count of 3 with num -1 sends "2", and with num
        // 1 sends "4". A minus at count 1 never reaches this method, because the listener removes
        // the line instead.
        int count = result.getGcsBean().getCount();//数量

        if (num==-1){
            if (count>=2){
                mPresenter.loadUpdateCartData(result.getGcsBean().getId(),String.valueOf(count+num));
            }
        }

        if (num==1){
            mPresenter.loadUpdateCartData(result.getGcsBean().getId(),String.valueOf(count+num));
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public StoreDetailGoodsFragmentPresenter createPresenter() {
        return new StoreDetailGoodsFragmentPresenter();
    }

    @Override
    public void startPresenter() {
        // Fetches only the goods; the cart follows from showData, so one call refreshes both.
        mPresenter.loadData(((StoreDetailActivity)getActivity()).storeId);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment StoreDetailGoodsFragment.
     */
    public static StoreDetailGoodsFragment newInstance(String param1, String param2) {
        // Packs the two strings into the fragment's arguments under param1 and param2.
        StoreDetailGoodsFragment fragment = new StoreDetailGoodsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     *
     * 加载商品
     * @param result 集合
     */
    @Override
    public void showData(ResponseArrayBean<GoodsBean> result) {
        // A null reply stops the chain here: no cart request is made and the list is not
        // refreshed.
        if (result!=null) {
            goodsBeans=result.getContent();
            // The cart is fetched only after the goods are stored, because showCartData matches
            // cart lines against goodsBeans.
            mPresenter.loadCartData(((StoreDetailActivity)getActivity()).storeId);
        }
    }

    /**
     * 显示购物车数据并刷新商品列表
     */

    @Override
    public void showCartData(ResponseArrayBean<CartBean> result) {

        // Finds this store's entry among all cart entries by comparing storeId with each entry's
        // store id; the first match wins.
        CartBean cartBean = null;
        // With both goods and a cart reply, the pay button stays clickable even when this store
        // has nothing in the cart. A missing goods list or cart reply shows ¥ 0 and disables
        // paying.
        if (goodsBeans!=null&&result!=null&&result.getContent()!=null){

            List<CartBean> content = result.getContent();
            for (CartBean bean:content){
                if (((StoreDetailActivity) getActivity()).storeId.equals(bean.getStore().getId())){
                    cartBean=bean;
                    break;
                }
            }
            //更新FooterView
            if (cartBean!=null){
                // The total is a decimal worked out by the server, for example "¥ 41.90".
                mTotalPrice.setText(String.format("¥ %s",cartBean.getTotal_price()));

                // Indexes cart lines by goods id, so each good finds its line in one lookup; if
                // two lines share a goods id, the later one is kept.
                Map<String, CartBean.GcsBean> gcsBeanHashMap = new HashMap<>();
                for (CartBean.GcsBean bean:cartBean.getGcs()){
                    gcsBeanHashMap.put(bean.getGoods().getId(),bean);
                }
                //更新右边数据源
                for (GoodsBean bean:goodsBeans){
                    // Each reload brings fresh goods objects, so a good with no matching line
                    // carries no cart entry from an earlier reply.
                    CartBean.GcsBean gcsBean = gcsBeanHashMap.get(bean.getId());
                    if (gcsBean!=null){
                        bean.setGcsBean(gcsBean);
                    }
                }
            } else {
                mTotalPrice.setText(String.format("¥ %s","0"));
            }
            mGotoPay.setClickable(true);
        }else{
            mTotalPrice.setText(String.format("¥ %s","0"));
            mGotoPay.setClickable(false);
        }

        // Runs on every path, including a null goods list, so the right list always shows what
        // goodsBeans holds now.
        rightFragmentAdapter.clearData();
        rightFragmentAdapter.setData(goodsBeans);
        rightFragmentAdapter.notifyDataSetChanged();


        // Ends the progress that the presenter shows before add, remove and update requests.
        hideProgress();

    }


    /**
     * 添加商品成功后重新获取购物车信息
     * @param result
     */
    @Override
    public void showAddCartData(ResponseBean result) {

        // Reloads goods and cart instead of patching the list locally; the remove and update
        // callbacks do the same.
        startPresenter();
    }

    /**
     * 移除商品成功后重新获取购物车信息
     * @param result
     */
    @Override
    public void showDelCartData(ResponseBean result) {
        startPresenter();
    }

    /**
     * 更新商品成功后重新获取购物车信息
     * @param result
     */
    @Override
    public void showUpdateCartData(ResponseBean result) {
        startPresenter();
    }

    /**
     * 设置商家全部分类数据源
     * @param result
     */
    public void setLeftData(StoreBean result) {
        // Called by the activity when the store arrives; a null store or a null category list
        // leaves the left list as it was.
        if (result!=null){
            if (result.getGoods_ugcs()!=null){
                leftFragmentAdapter.setData(result.getGoods_ugcs());
                leftFragmentAdapter.notifyDataSetChanged();
            }
        }
    }

}
