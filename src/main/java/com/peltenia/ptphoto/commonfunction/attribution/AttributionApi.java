package com.peltenia.ptphoto.commonfunction.attribution;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 功能描述：归因与广告上报接口: each path is named after its method; the encrypted
 * device info and the second value go as form fields.
 */
public interface AttributionApi {

    @FormUrlEncoded
    @POST("report")
    Observable<AdAttributionResp> report(@Field("info") String info, @Field("key") String key);

    @FormUrlEncoded
    @POST("reportAd")
    Observable<AdReportResp> reportAd(@Field("info") String info, @Field("key") String key);

    @FormUrlEncoded
    @POST("fetchAttributionSource")
    Observable<AttributionSourceResp> fetchAttributionSource(@Field("info") String info, @Field("key") String key);
}
