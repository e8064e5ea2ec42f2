/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, each method returning an
 * RxJava Observable of a decoded reply. Most calls are form-encoded POSTs that take every request
 * parameter through one string map, so the caller picks the field names itself. A few calls send a
 * prebuilt RequestBody or a serialised bean, some take no arguments, and some get their full
 * address through @Url. Replies come wrapped in ResponseBase or ResponseBaseT, as a bare bean, or
 * as a raw ResponseBody for the caller to read. Retrofit generates the implementation, so its
 * instance needs an Rx call adapter and converters for these types.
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
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * A path that begins with a slash resolves against the host root of the base URL and drops any
 * path the base URL has, so such a method reaches the same route whatever path segment the base
 * URL carries.
 */
public interface ISignModel {

    @FormUrlEncoded
    @POST("/app/appMember/login")
    Observable<ResponseBase<MemberLoginBean>> getLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/appMember/updateMember")
    Observable<ResponseBase<MemberLoginBean>> getUpdateMember(@FieldMap Map<String, String> map);

    /**
     * Shares MemberLoginBean with login and update, so a change to that bean changes how all three
     * replies are decoded.
     */
    @FormUrlEncoded
    @POST("/app/appVerificationCode/sendVerificationCode")
    Observable<ResponseBase<MemberLoginBean>> getVerificationCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/appAd/opening")
    Observable<ResponseBase<ResponseOpeningBean>> getOpening(@FieldMap Map<String, String> map);


    /**
     * Opening and chooseAd both decode into ResponseOpeningBean, and getQuotation further down
     * reuses it inside ResponseBaseT, so one bean type serves three ad endpoints.
     */
    @FormUrlEncoded
    @POST("/app/appAd/chooseAd")
    Observable<ResponseBase<ResponseOpeningBean>> getChooseAd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/article/getPageInfo")
    Observable<ResponseBase<HomeNewsArticleBean>> getPageInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/appChooseCar/quickSearch")
    Observable<ResponseBase<ResponseSearch>> getQuickSearch(@FieldMap Map<String, String> map);

    /**
     * Keyword search and quick search share ResponseSearch, while /app/series/search below uses
     * SeriesSearchBean, so choose the method by the path the server expects and not by the bean.
     */
    @FormUrlEncoded
    @POST("/app/series/searchByKeyWord")
    Observable<ResponseBase<ResponseSearch>> getSearch(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/series/search")
    Observable<ResponseBase<SeriesSearchBean>> getSeriesSearch(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/series/getSpecBySeriesWithPrice")
    Observable<ResponseBase<ResponseSeriesWithPrice>> getSeriesWithPrice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/spec/getSpecDetails")
    Observable<ResponseBase<ResponseSpecDetails>> getSpecDetails(@FieldMap Map<String, String> map);

    /**
     * This reply comes in ResponseBaseT rather than ResponseBase. The two wrappers are distinct
     * types, so moving a caller to another endpoint can change which wrapper it has to unpack.
     */
    @FormUrlEncoded
    @POST("/app/spec/getSpecParams")
    Observable<ResponseBaseT<ResponseSpecParams>> getSpecParams(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/appAd/index")
    Observable<ResponseBase<ResponseIndexAdBean>> getIndexAd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/series/getSeriesDetails")
    Observable<ResponseBase<ResponseSeriesDetails>> getSeriesDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/series/getSeriesPic")
    Observable<ResponseBase<ResponseSeriesPic>> getSeriesPic(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/series/getSeriesPicType")
    Observable<ResponseBase<ResponseSeriesPicType>> getSeriesPicType(@FieldMap Map<String, String> map);

    /**
     * The collection endpoints (list, insert, delete, isCollect and escCollect further down) all
     * decode into CollectListBean, whatever each one returns.
     */
    @FormUrlEncoded
    @POST("/app/appCollection/collectList")
    Observable<ResponseBase<CollectListBean>> getCollectList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/appCollection/deleteCollection")
    Observable<ResponseBase<CollectListBean>> getDeleteCollection(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/appCollection/insertCollection")
    Observable<ResponseBase<CollectListBean>> getInsertCollection(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/app/appCollection/isCollect")
    Observable<ResponseBase<CollectListBean>> getIsCollect(@FieldMap Map<String, String> map);

    @POST("/app/token/index")
    Observable<ResponseBody> getToken();

    @GET
    Observable<ResponseBody> downLoadFile(@Url String url);

    @FormUrlEncoded
    @POST("/app/version/index")
    Observable<ResponseBase<ResponseVersion>> getVersion(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/app/appAd/seriesAd")
    Observable<ResponseBase<ResponseSeriesAdBean>> getSeriesAd(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("/app/spec/dealers")
    Observable<ResponseBaseT<ResponseDealers>> getDealers(@FieldMap Map<String, String> map);

    /**
     * The caller supplies both the target address and the body. The request-body converter on the
     * Retrofit instance serialises the CommitBean, and the reply decodes straight into TokenBean
     * with no ResponseBase wrapper.
     */
    @POST
    Observable<TokenBean> getCreate(@Url String url, @Body CommitBean bean);


    @FormUrlEncoded
    @POST("/app/article/getCommentPage")
    Observable<ResponseBase<CommentPageBean>> getCommentPage(@FieldMap Map<String, String> map);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path and not
     * the host root. The two match only when that path is just "/": under a base path of /v1/ this
     * call goes to /v1/app/article/upComment, while cancelUpComment goes to
     * /app/article/cancelUpComment. The raw ResponseBase on these three comment calls leaves the
     * payload type unchecked.
     */
    @FormUrlEncoded
    @POST("app/article/upComment")
    Observable<ResponseBase> upComment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/article/cancelUpComment")
    Observable<ResponseBase> cancelUpComment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/article/saveComment")
    Observable<ResponseBase> saveComment(@FieldMap Map<String, String> map);


    /**
     * The message page and the unread count are decoded as bare beans, so the caller gets no
     * ResponseBase wrapper around them.
     */
    @FormUrlEncoded
    @POST("/app/appMember/getMessagePage")
    Observable<MyMessageBean> getMessageList(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/app/appMember/getMessageInfo")
    Observable<UnreadMessageBean> getUnredMessage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/dealer/getById")
    Observable<ResponseBase<CarDealerDetailResponse>> getDealerDetail(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/app/groupPurchase/getGroupPurchase")
    Observable<ResponseBase<ResponseGroupPurchase>> getGroupPurchase(@FieldMap Map<String, String> map);

    /**
     * getGrouponBrand, getAppOnSalesBrand and getAll all decode into BrandListAllBean inside
     * ResponseBaseT, so a change to that bean reaches all three brand lists.
     */
    @FormUrlEncoded
    @POST("/app/brand/getGrouponBrand")
    Observable<ResponseBaseT<BrandListAllBean>> getGrouponBrand(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("/app/brand/getAppOnSalesBrand")
    Observable<ResponseBaseT<BrandListAllBean>> getAppOnSalesBrand(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/groupPurchase/getGroupPurchaseSeries")
    Observable<ResponseBaseT<SeriesByBrandBean>> getGroupPurchaseSeries(@FieldMap Map<String, String> map);


    /**
     * Unlike the form endpoints, the /api/user/enquiry calls take a RequestBody the caller builds.
     * Its content type and bytes are whatever the caller chose, and Retrofit sends them unchanged.
     */
    @POST("/api/user/enquiry/myEnquiryList")
    Observable<MyInquiryInfo> getEnquiryList(@Body RequestBody body);

    @FormUrlEncoded
    @POST("/app/brand/getGrouponBrandRecommend")
    Observable<ResponseBaseT<ResponseGrouponBrandRecommend>> getGrouponBrandRecommend(@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("/market/getIndexMarket")
    Observable<ResponseBaseT<ResponseIndexMarker>> getIndexMarket(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/market/getList")
    Observable<ResponseBase<ResponseMarketLise>> getMarketLise(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/shopCar/getProvince")
    Observable<ResponseBaseT<ShopProvinceBean>> getProvince(@FieldMap Map<String, String> map);

    /**
     * A GET to an absolute address the caller supplies, which bypasses the base URL, with the
     * reply decoded straight into BdGeoConvertResponse.
     */
    @GET
    Observable<BdGeoConvertResponse> geoConvertByBd(@Url String url);


    @FormUrlEncoded
    @POST("/app/onSales/getOnSalesByCity")
    Observable<ResponseBase<ResponseOnSalesByCity>> getOnSalesByCity(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/onSales/getOnSalesDetails")
    Observable<ResponseBase<ResopnseOnSalesDetails>> getOnSalesDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/series/searchSeriesNum")
    Observable<ResponseBase<SearchSeriesNumBean>> searchSeriesNum(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/series/getOnSale")
    Observable<ResponseBase<ResponseOnSale>> getOnSale(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/app/shopCar/editShopCar")
    Observable<ResponseBase<CommonBean>> getEditShopCar(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/shopCar/delShopCar")
    Observable<ResponseBase<CommonBean>> getDelShopCar(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/shopCar/addToShopCar")
    Observable<ResponseBase<CommonBean>> getAddToShopCar(@FieldMap Map<String, String> map);

    /**
     * Needs no parameters, so it is a plain POST without form encoding, and Retrofit sends an
     * empty body.
     */
    @POST("/app/appMember/uploadToken")
    Observable<ResponseBase<CommonBean>> getUploadToken();

    @FormUrlEncoded
    @POST("/app/shopCar/getCarList")
    Observable<ResponseBase<ShopCartListBean>> getCarList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/shopCar/haveShopCar")
    Observable<ResponseBase<CommonBean>> getHaveShopCar(@FieldMap Map<String, String> map);

    /**
     * As with getCreate, the caller supplies the address and the serialised ShopCartBean, and the
     * reply is decoded as a bare PayBean. getVerCode below follows the same pattern with its own
     * bean types.
     */
    @POST
    Observable<PayBean> getToPay(@Url String url, @Body ShopCartBean bean);

    @FormUrlEncoded
    @POST("/app/shopOrder/getOrderPage")
    Observable<ResponseBase<ShopOrderPageBean>> getOrderPage(@FieldMap Map<String, String> map);

    /**
     * Hits the same path as getOrderPage and differs only in the bean the reply is decoded into,
     * so a caller chooses the shape it needs by choosing the method.
     */
    @FormUrlEncoded
    @POST("/app/shopOrder/getOrderPage")
    Observable<ResponseBase<ShopOrderPageBeanC>> getOrderPageC(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/shopOrder/toRefund")
    Observable<ResponseBase<CommonBean>> getToRefund(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/app/shopCar/getAppearanceBySpec")
    Observable<ResponseBase<ShopAppearanceBySpecBean>> getAppearanceBySpec(@FieldMap Map<String, String> map);

    @POST
    Observable<TestBean> getVerCode(@Url String url,@Body OliveVerifyCodeUploadBean bean);

    @FormUrlEncoded
    @POST("/app/shopOrder/delOrder")
    Observable<ResponseBase<CommonBean>> getDelOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/appHistory/historyList")
    Observable<ResponseBase<HistoryListBean>> getHistoryList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/appHistory/delHistory")
    Observable<ResponseBase<CommonBean>> getDelHistory(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/app/appAd/channelAd")
    Observable<ResponseBaseT<ChannelAdBean>> getChannelAd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/appAd/quotation")
    Observable<ResponseBaseT<ResponseOpeningBean>> getQuotation(@FieldMap Map<String, String> map);


    @POST("/app/article/getChannel")
    Observable<ResponseBaseT<ArticleChannelBean>> getChannel();

    @POST("/app/brand/getAll")
    Observable<ResponseBaseT<BrandListAllBean>> getAll();

    @FormUrlEncoded
    @POST("/app/series/searchSpec")
    Observable<ResponseBaseT<CarModelListResponse>> getCarModelList(@FieldMap Map<String, String> map);

    @POST("/app/series/getLevel")
    Observable<ResponseBaseT<SeriesLevelBean>> getSeriesLevel();

    @FormUrlEncoded
    @POST("/app/series/getSeriesByBrand")
    Observable<ResponseBaseT<SeriesByBrandBean>> getSeriesByBrand(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/article/getDetails")
    Observable<ResponseBase<ArticleDetailsBean>> getArticleDetails(@FieldMap Map<String, String> map);


    @POST("/app/onSales/getRecommendOnSales")
    Observable<ResponseBaseT<ResponseRecommend>> getRecommendOnSales();

    @POST("/app/appChooseCar/getAppChooseCar")
    Observable<ResponseBaseT<ResponseAppChoose>> getAppChoose();


    /**
     * This path also has no leading slash, while getAllCity below keeps one, so the two city lists
     * resolve to the same prefix only under a base URL whose path is "/".
     */
    @POST("app/area/getAliveCity")
    Observable<ResponseBaseT<ResponseAliveCity>> getAliveCity();

    @POST("/app/area/getAllCity")
    Observable<ResponseBaseT<ResponseAliveCity>> getAllCity();

    @FormUrlEncoded
    @POST("/app/appAd/getAd")
    Observable<ResponseBaseT<ResponseAd>> getAd(@FieldMap Map<String, String> map);

    @POST("/api/user/enquiry/getTotalUnreadNum")
    Observable<EnquiryMessageBean> getEnquiryMessage();

    @POST("/api/user/enquiry/readAllEnquiryById")
    Observable<EnquiryReadMessageBean> getEnquiryReadMessage();

    /**
     * The reply's payload is typed as a plain String inside ResponseBase.
     */
    @POST("/api/user/enquiry/askEnquiry")
    Observable<ResponseBase<String>> askEnquiry(@Body RequestBody body);

    @POST("/api/user/enquiry/getUpToDateEnquiry")
    Observable<ResponseBaseT<DateEnquiryBean>> getUpToDateEnquiry();

    @FormUrlEncoded
    @POST("/app/shopOrder/escOrder")
    Observable<ResponseBase<CommonBean>> getEscOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/app/appCollection/escCollect")
    Observable<ResponseBase<CollectListBean>> getEscCollect(@FieldMap Map<String, String> map);


    @POST("/app/recommend/getSelectedRecommendation")
    Observable<ResponseBase<ResponseSelectedRecommendation>> getSelectedRecommendation();

    @FormUrlEncoded
    @POST("/app/recommend/getSelectedRecommendation")
    Observable<ResponseBase<SelectedRecommendBean>> getSelectedRecommendation(@Field("cityId") String cityId);

    @POST("/api/user/enquiry/myEnquiryDetail")
    Observable<ResponseBase<EnquiryDetailResponse>> enquiryDetail(@Body RequestBody body);

    @POST("/api/user/enquiry/myEnquiryDetailIsRead")
    Observable<ResponseBase<String>> enquiryDetailIsRead(@Body RequestBody body);


}
