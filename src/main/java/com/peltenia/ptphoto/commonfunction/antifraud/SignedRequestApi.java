package com.peltenia.ptphoto.commonfunction.antifraud;

import com.peltenia.ptphoto.data.model.bean.PhraseConfigResp;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 功能描述：带签名（加密设备信息）的请求接口: the path is named after its method; the encrypted
 * device info and the second value go as form fields, as in AttributionApi.
 */
public interface SignedRequestApi {

    @FormUrlEncoded
    @POST("getPhraseConfig")
    Observable<PhraseConfigResp> getPhraseConfig(@Field("info") String info, @Field("key") String key);
}
