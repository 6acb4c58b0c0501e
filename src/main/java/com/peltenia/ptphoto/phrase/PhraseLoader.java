/*
 * Fetches phrase lists for a set of phrase ids and one category and hands them to a PhrasesView,
 * falling back to a phrase list bundled in assets. Online, it builds one request bean per id,
 * appends their JSON to the device info, encrypts the combined string and sends it through the
 * signed Retrofit API. A non-empty reply goes to the view. An empty reply, an error or no network
 * loads the asset copy instead.
 */
package com.peltenia.ptphoto.phrase;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.Response;
import com.peltenia.ptphoto.commonfunction.antifraud.RetrofitClient;
import com.peltenia.ptphoto.commonfunction.antifraud.SignedRequestApi;
import com.peltenia.ptphoto.data.model.bean.PhraseBean;
import com.peltenia.ptphoto.data.model.bean.PhraseConfigResp;
import com.peltenia.ptphoto.data.model.bean.PhraseRequestBean;
import com.peltenia.ptphoto.data.model.bean.PhrasesRespBean;
import com.peltenia.ptphoto.utils.AssetUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PhraseLoader {

    /**
     * May be null. Network replies check it, and the asset path runs only when it is non-null.
     */
    private final PhrasesView view;
    private final String tag = PhraseLoader.class.getSimpleName();

    public PhraseLoader(PhrasesView view) {
        this.view = view;
    }

    /**
     * 请求短语配置，无网络、请求失败或结果为空时读取本地缓存
     */
    public void requestPhrases(int[] phraseIds, int catId) {
        // Offline, no request is sent; the asset copy is the same whatever ids are asked for.
        if (!NetworkUtils.isConnected()) {
            loadCachedPhrases(phraseIds);
            return;
        }
        List<PhraseRequestBean> requested = new ArrayList<>();
        // Example: ids {3, 7} with catId 2 produce two beans, (3, 2) and (7, 2), which are
        // serialized together as one JSON array.
        for (int aPhraseIds : phraseIds) {
            requested.add(new PhraseRequestBean(aPhraseIds, catId));
        }

        String json = GsonUtils.toJson(requested);

        // The JSON follows a separator after the device info, and the whole builder is encrypted
        // before it is sent.
        StringBuilder data = com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfoBuilder.buildInfo(YoYoApplication.instance.getApplicationContext())
                .append(StringDecoder.decode("", "")).append(json);

        SignedRequestApi requestApi = RetrofitClient.getDefaultRetrofit().create(SignedRequestApi
                .class);
        // The call runs on io threads, and replies are observed on the main thread; the timeout
        // sends any reply slower than 5 seconds to the error callback.
        requestApi.getPhraseConfig(com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfoBuilder.encryptInfo(data),
                StringDecoder.decode("", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(5, TimeUnit.SECONDS)
                .subscribe(phraseRspBean -> onPhraseConfig(phraseIds, phraseRspBean),
                        throwable -> onPhraseConfigError(phraseIds, throwable));
    }


    private void onPhraseConfig(int[] phraseIds, PhraseConfigResp phraseConfigResp) throws Exception {
        LogUtils.i(tag, StringDecoder.decode("", "") + phraseConfigResp);
        // A missing response body leaves the list empty, which counts as no data and loads the
        // asset copy.
        PhrasesRespBean phrasesRespBean = phraseConfigResp.getPhrasesRespBean();
        List<PhraseBean> list = new ArrayList<>();
        if (phrasesRespBean != null) {
            list = phrasesRespBean.getPhrases();
        }
        if (list.size() > 0) {
            if (view != null) {
                view.getPhrasesSuccess(list);
            }
        } else {
            loadCachedPhrases(phraseIds);
        }
    }

    private void onPhraseConfigError(int[] phraseIds, Throwable throwable) throws Exception {
        // The asset read runs synchronously, so the view receives the asset result before the
        // failure call below.
        loadCachedPhrases(phraseIds);
        if (view != null) {
            view.getPhrasesFail();
        }
        LogUtils.e(tag, StringDecoder.decode("", "") + throwable);
    }

    /**
     * Read and parse errors are caught here and reported to the view directly, without emitting
     * anything.
     */
    private void readCachedPhrases(ObservableEmitter<Response<List<PhraseBean>>> emitter) throws Exception {
        try {
            Response<List<PhraseBean>> resp = new Response<>();
            resp.setData(GsonUtils.fromJson(AssetUtils.readAssetText(
                    YoYoApplication.instance.getApplicationContext(), StringDecoder.decode(
                            "", "")), new TypeToken<List<PhraseBean>>() {
            }.getType()));
            emitter.onNext(resp);
        } catch (Exception e) {
            e.printStackTrace();
            view.getPhrasesFail();
        }

    }

    private void onCachedPhrases(Response<List<PhraseBean>> resp) throws Exception {
        List<PhraseBean> list = resp.getData();
        // Null or empty parsed data is reported as a failure.
        if (list != null && list.size() > 0) {
            view.getPhrasesSuccess(list);
        } else {
            view.getPhrasesFail();
        }
    }

    private void onCacheError(Throwable throwable) throws Exception {
        LogUtils.e(StringDecoder.decode("", ""));
        view.getPhrasesFail();
    }

    private void loadCachedPhrases(int[] phraseIds) {
        if (view != null) {
            // No scheduler is set, so the asset is read and delivered on the calling thread before
            // this method returns.
            Observable.create(this::readCachedPhrases)
                    .subscribe(this::onCachedPhrases, this::onCacheError);
        }

    }
}
