/*
 * Bridges the app's model interface to network calls. Each method asks CareHTTPService for a proxy
 * built from ISignModel.class, forwards its arguments unchanged to the method of the same name on
 * that proxy, and returns the resulting rx Observable as is. The class has no fields, so it holds
 * no state between calls and its methods need no call order. Most calls go through getService,
 * getCreate alone uses getServices, and seven enquiry-related calls use getServiceByM. No
 * scheduler, retry, error mapping or response check is applied here; all of that falls to whoever
 * subscribes.
 */
package com.jallalor.app.notwork;

import com.jallalor.app.base.ResponseBase;
import com.jallalor.app.base.ResponseBaseT;
import com.jallalor.app.bean.ArticleChannelBean;
import com.jallalor.app.bean.ArticleDetailsBean;
import com.jallalor.app.bean.BdGeoConvertResponse;
import com.jallalor.app.bean.BrandListAllBean;
import com.jallalor.app.bean.CarDealerDetailResponse;
import com.jallalor.app.bean.CarModelListResponse;
import com.jallalor.app.bean.ChannelAdBean;
import com.jallalor.app.bean.CollectListBean;
import com.jallalor.app.bean.CommentPageBean;
import com.jallalor.app.bean.CommitBean;
import com.jallalor.app.bean.CommonBean;
import com.jallalor.app.bean.DateEnquiryBean;
import com.jallalor.app.bean.EnquiryDetailResponse;
import com.jallalor.app.bean.EnquiryMessageBean;
import com.jallalor.app.bean.EnquiryReadMessageBean;
import com.jallalor.app.bean.HistoryListBean;
import com.jallalor.app.bean.HomeNewsArticleBean;
import com.jallalor.app.bean.MemberLoginBean;
import com.jallalor.app.bean.MyInquiryInfo;
import com.jallalor.app.bean.MyMessageBean;
import com.jallalor.app.bean.OliveVerifyCodeUploadBean;
import com.jallalor.app.bean.PayBean;
import com.jallalor.app.bean.ResopnseOnSalesDetails;
import com.jallalor.app.bean.ResponseAd;
import com.jallalor.app.bean.ResponseAliveCity;
import com.jallalor.app.bean.ResponseAppChoose;
import com.jallalor.app.bean.ResponseDealers;
import com.jallalor.app.bean.ResponseGroupPurchase;
import com.jallalor.app.bean.ResponseGrouponBrandRecommend;
import com.jallalor.app.bean.ResponseIndexAdBean;
import com.jallalor.app.bean.ResponseIndexMarker;
import com.jallalor.app.bean.ResponseMarketLise;
import com.jallalor.app.bean.ResponseOnSale;
import com.jallalor.app.bean.ResponseOnSalesByCity;
import com.jallalor.app.bean.ResponseOpeningBean;
import com.jallalor.app.bean.ResponseRecommend;
import com.jallalor.app.bean.ResponseSearch;
import com.jallalor.app.bean.ResponseSelectedRecommendation;
import com.jallalor.app.bean.ResponseSeriesAdBean;
import com.jallalor.app.bean.ResponseSeriesDetails;
import com.jallalor.app.bean.ResponseSeriesPic;
import com.jallalor.app.bean.ResponseSeriesPicType;
import com.jallalor.app.bean.ResponseSeriesWithPrice;
import com.jallalor.app.bean.ResponseSpecDetails;
import com.jallalor.app.bean.ResponseSpecParams;
import com.jallalor.app.bean.ResponseVersion;
import com.jallalor.app.bean.SearchSeriesNumBean;
import com.jallalor.app.bean.SelectedRecommendBean;
import com.jallalor.app.bean.SeriesByBrandBean;
import com.jallalor.app.bean.SeriesLevelBean;
import com.jallalor.app.bean.SeriesSearchBean;
import com.jallalor.app.bean.ShopAppearanceBySpecBean;
import com.jallalor.app.bean.ShopCartBean;
import com.jallalor.app.bean.ShopCartListBean;
import com.jallalor.app.bean.ShopOrderPageBean;
import com.jallalor.app.bean.ShopOrderPageBeanC;
import com.jallalor.app.bean.ShopProvinceBean;
import com.jallalor.app.bean.TestBean;
import com.jallalor.app.bean.TokenBean;
import com.jallalor.app.bean.UnreadMessageBean;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 网络请求实体类
 */

public class ISignBaseModelImpl implements ISignModel {//子类实现model
    /**
     * No-argument call. The proxy is never stored in this class; every call fetches it again from
     * CareHTTPService, so whether a client or proxy is reused depends on that helper alone.
     */
    @Override
    public Observable<ResponseBaseT<ResponseAliveCity>> getAliveCity() {
        // With Retrofit's RxJava adapter, building this Observable sends nothing. Each
        // subscription starts its own HTTP request, so subscribing twice hits the server twice.
        Observable<ResponseBaseT<ResponseAliveCity>> observable = CareHTTPService.getService(ISignModel.class).getAliveCity();
        return observable;
    }

    @Override
    public Observable<ResponseBase<ResponseSpecDetails>> getSpecDetails(@FieldMap Map<String, String> keyMap) {
        // The same Map object reaches the proxy without copying or checking. Any key the endpoint
        // needs must already be in the caller's map, because nothing is added here.
        Observable<ResponseBase<ResponseSpecDetails>> observable = CareHTTPService.getService(ISignModel.class).getSpecDetails(keyMap);
        return observable;
    }

    /**
     * Returns the ResponseBaseT wrapper where getSpecDetails returns ResponseBase. The wrapper is
     * fixed by the interface method being overridden, so changing it here alone will not compile.
     */
    @Override
    public Observable<ResponseBaseT<ResponseDealers>> getDealers(@FieldMap Map<String, String> keyMap) {
        Observable<ResponseBaseT<ResponseDealers>> observable = CareHTTPService.getService(ISignModel.class).getDealers(keyMap);
        return observable;
    }


    @Override
    public Observable<ResponseBase<ResponseSeriesDetails>> getSeriesDetails(@FieldMap Map<String, String> keyMap) {
        Observable<ResponseBase<ResponseSeriesDetails>> observable = CareHTTPService.getService(ISignModel.class).getSeriesDetails(keyMap);
        return observable;
    }

    /**
     * Overloads the getSelectedRecommendation further down, which takes sgTypeKey and yields
     * SelectedRecommendBean instead of ResponseSelectedRecommendation. Java picks between the two
     * by argument count only.
     */
    @Override
    public Observable<ResponseBase<ResponseSelectedRecommendation>> getSelectedRecommendation() {
        Observable<ResponseBase<ResponseSelectedRecommendation>> observable = CareHTTPService.getService(ISignModel.class).getSelectedRecommendation();
        return observable;
    }

    @Override
    public Observable<ResponseBase<ResponseOnSale>> getOnSale(@FieldMap Map<String, String> keyMap) {
        Observable<ResponseBase<ResponseOnSale>> observable = CareHTTPService.getService(ISignModel.class).getOnSale(keyMap);
        return observable;
    }

    /**
     * Keyed form-map lookup that comes back inside a ResponseBaseT envelope. The next two picture
     * calls use ResponseBase.
     */
    @Override
    public Observable<ResponseBaseT<ResponseSpecParams>> getSpecParams(@FieldMap Map<String, String> keyMap) {
        Observable<ResponseBaseT<ResponseSpecParams>> observable = CareHTTPService.getService(ISignModel.class).getSpecParams(keyMap);
        return observable;
    }

    @Override
    public Observable<ResponseBase<ResponseSeriesPicType>> getSeriesPicType(@FieldMap Map<String, String> keyMap) {
        Observable<ResponseBase<ResponseSeriesPicType>> observable = CareHTTPService.getService(ISignModel.class).getSeriesPicType(keyMap);
        return observable;
    }

    /**
     * Each call is an independent request. Nothing in this class orders or links it to
     * getSeriesPicType, so any ordering between the two belongs to the caller.
     */
    @Override
    public Observable<ResponseBase<ResponseSeriesPic>> getSeriesPic(@FieldMap Map<String, String> keyMap) {
        Observable<ResponseBase<ResponseSeriesPic>> observable = CareHTTPService.getService(ISignModel.class).getSeriesPic(keyMap);
        return observable;
    }

    @Override
    public Observable<ResponseBaseT<SeriesLevelBean>> getSeriesLevel() {
        Observable<ResponseBaseT<SeriesLevelBean>> observable = CareHTTPService.getService(ISignModel.class).getSeriesLevel();
        return observable;
    }

    @Override
    public Observable<ResponseBaseT<SeriesByBrandBean>> getSeriesByBrand(@FieldMap Map<String, String> keyMap) {
        Observable<ResponseBaseT<SeriesByBrandBean>> observable = CareHTTPService.getService(ISignModel.class).getSeriesByBrand(keyMap);
        return observable;
    }

    /**
     * BrandListAllBean is also the body of getGrouponBrand and getAppOnSalesBrand, so one
     * subscriber-side handler for that bean can serve all three calls.
     */
    @Override
    public Observable<ResponseBaseT<BrandListAllBean>> getAll() {
        Observable<ResponseBaseT<BrandListAllBean>> observable = CareHTTPService.getService(ISignModel.class).getAll();
        return observable;
    }

    @Override
    public Observable<ResponseBase<ResponseSeriesWithPrice>> getSeriesWithPrice(@FieldMap Map<String, String> keyMap) {
        Observable<ResponseBase<ResponseSeriesWithPrice>> observable = CareHTTPService.getService(ISignModel.class).getSeriesWithPrice(keyMap);
        return observable;
    }

    /**
     * getQuickSearch below yields the same ResponseSearch body from a different proxy method, so
     * result handling can be shared.
     */
    @Override
    public Observable<ResponseBase<ResponseSearch>> getSearch(@FieldMap Map<String, String> keyMap) {
        Observable<ResponseBase<ResponseSearch>> observable = CareHTTPService.getService(ISignModel.class).getSearch(keyMap);
        return observable;
    }

    @Override
    public Observable<TokenBean> getCreate(@Url String url, @Body CommitBean commitInfo) {
        // The result is a bare TokenBean with no ResponseBase envelope, so subscribers get the
        // bean directly.
        Observable<TokenBean> observable = CareHTTPService.getServices(ISignModel.class).getCreate(url,commitInfo);
        return observable;
    }

    /**
     * Yields a raw OkHttp ResponseBody with no converter applied. The subscriber must read and
     * close it, since an unclosed body keeps its connection from being released.
     */
    @Override
    public Observable<ResponseBody> getToken() {
        Observable<ResponseBody> observable = CareHTTPService.getService(ISignModel.class).getToken();
        return observable;
    }

    @Override
    public Observable<ResponseBaseT<ResponseGrouponBrandRecommend>> getGrouponBrandRecommend(@FieldMap Map<String, String> keyMap) {
        Observable<ResponseBaseT<ResponseGrouponBrandRecommend>> observable = CareHTTPService.getService(ISignModel.class).getGrouponBrandRecommend(keyMap);
        return observable;
    }

    /**
     * Same forward pattern with a ResponseBase envelope. The brand and series calls just below use
     * ResponseBaseT instead.
     */
    @Override
    public Observable<ResponseBase<ResponseGroupPurchase>> getGroupPurchase(@FieldMap Map<String, String> keyMap) {
        Observable<ResponseBase<ResponseGroupPurchase>> observable = CareHTTPService.getService(ISignModel.class).getGroupPurchase(keyMap);
        return observable;
    }

    @Override
    public Observable<ResponseBaseT<BrandListAllBean>> getGrouponBrand(@FieldMap Map<String, String> keyMap) {
        Observable<ResponseBaseT<BrandListAllBean>> observable = CareHTTPService.getService(ISignModel.class).getGrouponBrand(keyMap);
        return observable;
    }

    @Override
    public Observable<ResponseBaseT<SeriesByBrandBean>> getGroupPurchaseSeries(@FieldMap Map<String, String> keyMap) {
        Observable<ResponseBaseT<SeriesByBrandBean>> observable = CareHTTPService.getService(ISignModel.class).getGroupPurchaseSeries(keyMap);
        return observable;
    }

    /**
     * No arguments, so every subscription fetches the same endpoint with no parameters from this
     * layer.
     */
    @Override
    public Observable<ResponseBaseT<ResponseAppChoose>> getAppChoose() {
        Observable<ResponseBaseT<ResponseAppChoose>> observable = CareHTTPService.getService(ISignModel.class).getAppChoose();
        return observable;
    }

    /**
     * The parameter is named map here rather than keyMap; the name has no effect, and the map
     * still passes straight through.
     */
    @Override
    public Observable<ResponseBase<ResponseSearch>> getQuickSearch(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<ResponseSearch>> observable = CareHTTPService.getService(ISignModel.class).getQuickSearch(map);
        return observable;
    }

    @Override
    public Observable<ResponseBaseT<ResponseAd>> getAd(@FieldMap Map<String, String> map) {
        Observable<ResponseBaseT<ResponseAd>> observable = CareHTTPService.getService(ISignModel.class).getAd(map);
        return observable;
    }

    @Override
    public Observable<ResponseBody> downLoadFile(@Url String fileUrl) {
        Observable<ResponseBody> observable = CareHTTPService.getService(ISignModel.class).downLoadFile(fileUrl);
        return observable;
    }

    /**
     * getOpening, getQuotation and getChooseAd all carry ResponseOpeningBean. getQuotation wraps
     * it in ResponseBaseT while the other two use ResponseBase, so the unwrapping code differs
     * even though the inner bean is the same.
     */
    @Override
    public Observable<ResponseBase<ResponseOpeningBean>> getOpening(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<ResponseOpeningBean>> observable = CareHTTPService.getService(ISignModel.class).getOpening(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<ResponseIndexAdBean>> getIndexAd(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<ResponseIndexAdBean>> observable = CareHTTPService.getService(ISignModel.class).getIndexAd(map);
        return observable;
    }

    @Override
    public Observable<ResponseBaseT<ResponseOpeningBean>> getQuotation(@FieldMap Map<String, String> map) {
        Observable<ResponseBaseT<ResponseOpeningBean>> observable = CareHTTPService.getService(ISignModel.class).getQuotation(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<ResponseOpeningBean>> getChooseAd(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<ResponseOpeningBean>> observable = CareHTTPService.getService(ISignModel.class).getChooseAd(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<ResponseSeriesAdBean>> getSeriesAd(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<ResponseSeriesAdBean>> observable = CareHTTPService.getService(ISignModel.class).getSeriesAd(map);
        return observable;
    }

    /**
     * getMarketLise and getIndexMarket are separate endpoints with different inner beans; the
     * spelling of the names must match the interface exactly, or the override fails to compile.
     */
    @Override
    public Observable<ResponseBase<ResponseMarketLise>> getMarketLise(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<ResponseMarketLise>> observable = CareHTTPService.getService(ISignModel.class).getMarketLise(map);
        return observable;
    }

    @Override
    public Observable<ResponseBaseT<ResponseIndexMarker>> getIndexMarket(@FieldMap Map<String, String> map) {
        Observable<ResponseBaseT<ResponseIndexMarker>> observable = CareHTTPService.getService(ISignModel.class).getIndexMarket(map);
        return observable;
    }

    /**
     * The map is forwarded as given; any fields the endpoint needs to compare versions must be put
     * in by the caller.
     */
    @Override
    public Observable<ResponseBase<ResponseVersion>> getVersion(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<ResponseVersion>> observable = CareHTTPService.getService(ISignModel.class).getVersion(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<ResponseOnSalesByCity>> getOnSalesByCity(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<ResponseOnSalesByCity>> observable = CareHTTPService.getService(ISignModel.class).getOnSalesByCity(map);
        return observable;
    }

    /**
     * Returns the same ResponseAliveCity body as getAliveCity from a different proxy method, so
     * one city parser can serve both.
     */
    @Override
    public Observable<ResponseBaseT<ResponseAliveCity>> getAllCity() {
        Observable<ResponseBaseT<ResponseAliveCity>> observable = CareHTTPService.getService(ISignModel.class).getAllCity();
        return observable;
    }

    @Override
    public Observable<ResponseBaseT<BrandListAllBean>> getAppOnSalesBrand(@FieldMap Map<String, String> map) {
        Observable<ResponseBaseT<BrandListAllBean>> observable = CareHTTPService.getService(ISignModel.class).getAppOnSalesBrand(map);
        return observable;
    }

    /**
     * No-argument call whose ResponseRecommend body arrives in a ResponseBaseT envelope.
     */
    @Override
    public Observable<ResponseBaseT<ResponseRecommend>> getRecommendOnSales() {
        Observable<ResponseBaseT<ResponseRecommend>> observable = CareHTTPService.getService(ISignModel.class).getRecommendOnSales();
        return observable;
    }

    @Override
    public Observable<ResponseBase<ResopnseOnSalesDetails>> getOnSalesDetails(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<ResopnseOnSalesDetails>> observable = CareHTTPService.getService(ISignModel.class).getOnSalesDetails(map);
        return observable;
    }

    @Override
    public Observable<ResponseBaseT<ShopProvinceBean>> getProvince(@FieldMap Map<String, String> map) {
        Observable<ResponseBaseT<ShopProvinceBean>> observable = CareHTTPService.getService(ISignModel.class).getProvince(map);
        return observable;
    }

    /**
     * From here on, several parameters carry no annotation. Behaviour is the same as the annotated
     * ones, because the interface declaration governs the request.
     */
    @Override
    public Observable<ResponseBase<ShopAppearanceBySpecBean>> getAppearanceBySpec(Map<String, String> map) {
        Observable<ResponseBase<ShopAppearanceBySpecBean>> observable = CareHTTPService.getService(ISignModel.class).getAppearanceBySpec(map);
        return observable;
    }

    /**
     * First of the cart calls. The list comes back as ShopCartListBean, while adding, editing and
     * deleting below each yield a CommonBean.
     */
    @Override
    public Observable<ResponseBase<ShopCartListBean>> getCarList(Map<String, String> map) {
        Observable<ResponseBase<ShopCartListBean>> observable = CareHTTPService.getService(ISignModel.class).getCarList(map);
        return observable;
    }

    /**
     * Each cart change is a separate request. This class does not chain or refresh the list
     * afterwards, so callers that show the cart must call getCarList again themselves.
     */
    @Override
    public Observable<ResponseBase<CommonBean>> getAddToShopCar(Map<String, String> map) {
        Observable<ResponseBase<CommonBean>> observable = CareHTTPService.getService(ISignModel.class).getAddToShopCar(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<CommonBean>> getEditShopCar(Map<String, String> map) {
        Observable<ResponseBase<CommonBean>> observable = CareHTTPService.getService(ISignModel.class).getEditShopCar(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<CommonBean>> getDelShopCar(Map<String, String> map) {
        Observable<ResponseBase<CommonBean>> observable = CareHTTPService.getService(ISignModel.class).getDelShopCar(map);
        return observable;
    }

    @Override
    public Observable<PayBean> getToPay(@Url String fileUrl, @Body ShopCartBean carBean) {
        Observable<PayBean> observable = CareHTTPService.getService(ISignModel.class).getToPay(fileUrl,carBean);
        return observable;
    }

    /**
     * getOrderPage and getOrderPageC take the same kind of map but map the reply to different
     * beans, ShopOrderPageBean and ShopOrderPageBeanC. The caller chooses which shape it expects.
     */
    @Override
    public Observable<ResponseBase<ShopOrderPageBean>> getOrderPage(Map<String, String> map) {
        Observable<ResponseBase<ShopOrderPageBean>> observable = CareHTTPService.getService(ISignModel.class).getOrderPage(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<ShopOrderPageBeanC>> getOrderPageC(Map<String, String> map) {
        Observable<ResponseBase<ShopOrderPageBeanC>> observable = CareHTTPService.getService(ISignModel.class).getOrderPageC(map);
        return observable;
    }

    /**
     * Order cancel, refund and delete all yield CommonBean. Success must be judged from that bean
     * by the subscriber, since this layer inspects nothing.
     */
    @Override
    public Observable<ResponseBase<CommonBean>> getEscOrder(Map<String, String> map) {
        Observable<ResponseBase<CommonBean>> observable = CareHTTPService.getService(ISignModel.class).getEscOrder(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<CommonBean>> getToRefund(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<CommonBean>> observable = CareHTTPService.getService(ISignModel.class).getToRefund(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<CommonBean>> getDelOrder(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<CommonBean>> observable = CareHTTPService.getService(ISignModel.class).getDelOrder(map);
        return observable;
    }

    /**
     * getLogin, getVerificationCode and getUpdateMember all produce MemberLoginBean, so a single
     * member handler can consume any of them.
     */
    @Override
    public Observable<ResponseBase<MemberLoginBean>> getLogin(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<MemberLoginBean>> observable = CareHTTPService.getService(ISignModel.class).getLogin(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<MemberLoginBean>> getVerificationCode(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<MemberLoginBean>> observable = CareHTTPService.getService(ISignModel.class).getVerificationCode(map);
        return observable;
    }

    /**
     * The five collection calls, list, delete, insert, check and cancel, all return
     * CollectListBean regardless of action.
     */
    @Override
    public Observable<ResponseBase<CollectListBean>> getCollectList(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<CollectListBean>> observable = CareHTTPService.getService(ISignModel.class).getCollectList(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<CollectListBean>> getDeleteCollection(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<CollectListBean>> observable = CareHTTPService.getService(ISignModel.class).getDeleteCollection(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<CollectListBean>> getInsertCollection(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<CollectListBean>> observable = CareHTTPService.getService(ISignModel.class).getInsertCollection(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<CollectListBean>> getIsCollect(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<CollectListBean>> observable = CareHTTPService.getService(ISignModel.class).getIsCollect(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<CollectListBean>> getEscCollect(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<CollectListBean>> observable = CareHTTPService.getService(ISignModel.class).getEscCollect(map);
        return observable;
    }

    /**
     * Takes no arguments, so anything the endpoint needs to issue an upload token must come from
     * the proxy's own setup.
     */
    @Override
    public Observable<ResponseBase<CommonBean>> getUploadToken() {
        Observable<ResponseBase<CommonBean>> observable = CareHTTPService.getService(ISignModel.class).getUploadToken();
        return observable;
    }

    @Override
    public Observable<ResponseBase<MemberLoginBean>> getUpdateMember(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<MemberLoginBean>> observable = CareHTTPService.getService(ISignModel.class).getUpdateMember(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<HistoryListBean>> getHistoryList(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<HistoryListBean>> observable = CareHTTPService.getService(ISignModel.class).getHistoryList(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<CommonBean>> getDelHistory(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<CommonBean>> observable = CareHTTPService.getService(ISignModel.class).getDelHistory(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<CommonBean>> getHaveShopCar(@FieldMap Map<String, String> map) {
        Observable<ResponseBase<CommonBean>> observable = CareHTTPService.getService(ISignModel.class).getHaveShopCar(map);
        return observable;
    }

    @Override
    public Observable<TestBean> getVerCode(@Url String fileUrl, @Body OliveVerifyCodeUploadBean verifyCodeUploadBean) {
        Observable<TestBean> stringObservable = CareHTTPService.getService(ISignModel.class).getVerCode(fileUrl,verifyCodeUploadBean);
        return stringObservable;
    }

    /**
     * The RequestBody is built by the caller, which fixes its content type and encoding; it is
     * passed on untouched through getServiceByM.
     */
    @Override
    public Observable<ResponseBase<String>> askEnquiry(RequestBody requestBody){
        Observable<ResponseBase<String>> observable = CareHTTPService.getServiceByM(ISignModel.class).askEnquiry(requestBody);
        return observable;
    }

    /**
     * Returns MyInquiryInfo directly with no envelope, unlike askEnquiry, which uses ResponseBase
     * of String.
     */
    @Override
    public Observable<MyInquiryInfo> getEnquiryList(RequestBody requestBody){
        Observable<MyInquiryInfo> observable = CareHTTPService.getServiceByM(ISignModel.class).getEnquiryList(requestBody);
        return observable;
    }

    /**
     * The address string goes straight to the proxy with no trimming or null check here. How an
     * empty or null value is encoded or rejected depends on the interface declaration.
     */
    @Override
    public Observable<BdGeoConvertResponse> geoConvertByBd(String address) {
        Observable<BdGeoConvertResponse> observable = CareHTTPService.getService(ISignModel.class).geoConvertByBd(address);
        return observable;
    }

    @Override
    public Observable<ResponseBase<CarDealerDetailResponse>> getDealerDetail(Map<String, String> map) {
        Observable<ResponseBase<CarDealerDetailResponse>> observable = CareHTTPService.getService(ISignModel.class).getDealerDetail(map);
        return observable;
    }

    @Override
    public Observable<ResponseBase<HomeNewsArticleBean>> getPageInfo(Map<String, String> map) {
        Observable<ResponseBase<HomeNewsArticleBean>> observable = CareHTTPService.getService(ISignModel.class).getPageInfo(map);
        return observable;
    }

    /**
     * Takes sgTypeKey as a single String rather than a map, so only that one value is sent from
     * this layer.
     */
    @Override
    public Observable<ResponseBase<SelectedRecommendBean>> getSelectedRecommendation(String sgTypeKey) {
        Observable<ResponseBase<SelectedRecommendBean>> observable = CareHTTPService.getService(ISignModel.class).getSelectedRecommendation(sgTypeKey);
        return observable;
    }

    @Override
    public Observable<ResponseBase<SeriesSearchBean>> getSeriesSearch(Map<String, String> keyMap) {
        Observable<ResponseBase<SeriesSearchBean>> observable = CareHTTPService.getService(ISignModel.class).getSeriesSearch(keyMap);
        return observable;
    }

    /**
     * Returns the proxy's Observable directly without a local variable; this behaves exactly like
     * the assign-then-return form used above.
     */
    @Override
    public Observable<ResponseBase<EnquiryDetailResponse>> enquiryDetail(RequestBody requestBody) {
        return CareHTTPService.getServiceByM(ISignModel.class).enquiryDetail(requestBody);
    }

    @Override
    public Observable<ResponseBaseT<CarModelListResponse>> getCarModelList(Map<String, String> map) {
        return CareHTTPService.getService(ISignModel.class).getCarModelList(map);
    }

    /**
     * The method name is spelled getUnredMessage and must match the interface. It returns a bare
     * UnreadMessageBean, while getMessageList returns a bare MyMessageBean.
     */
    @Override
    public Observable<UnreadMessageBean> getUnredMessage(Map<String, String> map) {
        return CareHTTPService.getService(ISignModel.class).getUnredMessage(map);
    }

    @Override
    public Observable<MyMessageBean> getMessageList(Map<String, String> map) {
        return CareHTTPService.getService(ISignModel.class).getMessageList(map);
    }

    @Override
    public Observable<ResponseBase<ArticleDetailsBean>> getArticleDetails(Map<String, String> map) {
        return CareHTTPService.getService(ISignModel.class).getArticleDetails(map);
    }

    @Override
    public Observable<ResponseBase<CommentPageBean>> getCommentPage(Map<String, String> map) {
        return CareHTTPService.getService(ISignModel.class).getCommentPage(map);
    }

    /**
     * Raw ResponseBase with no type argument, so the payload reaches subscribers unchecked.
     * upComment and cancelUpComment below share this shape.
     */
    @Override
    public Observable<ResponseBase> saveComment(Map<String, String> map) {
        return CareHTTPService.getService(ISignModel.class).saveComment(map);
    }

    @Override
    public Observable<ResponseBase> upComment(Map<String, String> map) {
        return CareHTTPService.getService(ISignModel.class).upComment(map);
    }

    @Override
    public Observable<ResponseBase> cancelUpComment(Map<String, String> map) {
        return CareHTTPService.getService(ISignModel.class).cancelUpComment(map);
    }

    @Override
    public Observable<ResponseBase<SearchSeriesNumBean>> searchSeriesNum(Map<String, String> map) {
        return CareHTTPService.getService(ISignModel.class).searchSeriesNum(map);
    }

    /**
     * One of the getServiceByM calls with no arguments, so the request carries only what that
     * service adds itself.
     */
    @Override
    public Observable<ResponseBaseT<DateEnquiryBean>> getUpToDateEnquiry(){
        Observable<ResponseBaseT<DateEnquiryBean>> observable = CareHTTPService.getServiceByM(ISignModel.class).getUpToDateEnquiry();
        return observable;
    }

    @Override
    public Observable<EnquiryMessageBean> getEnquiryMessage(){
        Observable<EnquiryMessageBean> observable = CareHTTPService.getServiceByM(ISignModel.class).getEnquiryMessage();
        return observable;
    }

    /**
     * The result is a bare EnquiryReadMessageBean, while enquiryDetailIsRead below returns
     * ResponseBase of String. The two read-state calls are unwrapped differently.
     */
    @Override
    public Observable<EnquiryReadMessageBean> getEnquiryReadMessage() {
        Observable<EnquiryReadMessageBean> enquiryReadMessageBeanObservable = CareHTTPService.getServiceByM(ISignModel.class).getEnquiryReadMessage();
        return enquiryReadMessageBeanObservable;
    }

    /**
     * Forwards a caller-built RequestBody through getServiceByM. A body that can be written only
     * once cannot be sent again by resubscribing.
     */
    @Override
    public Observable<ResponseBase<String>> enquiryDetailIsRead(RequestBody requestBody) {
        Observable<ResponseBase<String>> enquiryReadMessageBeanObservable = CareHTTPService.getServiceByM(ISignModel.class).enquiryDetailIsRead(requestBody);
        return enquiryReadMessageBeanObservable;
    }

    /**
     * No-argument call for ArticleChannelBean. getChannelAd below takes a map and yields
     * ChannelAdBean, each in a ResponseBaseT envelope.
     */
    @Override
    public Observable<ResponseBaseT<ArticleChannelBean>> getChannel(){
        Observable<ResponseBaseT<ArticleChannelBean>> observable = CareHTTPService.getService(ISignModel.class).getChannel();
        return observable;
    }

    @Override
    public Observable<ResponseBaseT<ChannelAdBean>> getChannelAd(Map<String, String> map){
        Observable<ResponseBaseT<ChannelAdBean>> observable = CareHTTPService.getService(ISignModel.class).getChannelAd(map);
        return observable;
    }


}
