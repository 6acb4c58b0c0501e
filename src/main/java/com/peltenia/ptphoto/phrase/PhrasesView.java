/*
 * Result callback for loading phrases. One load ends in one of the two methods; getPhrasesFail
 * carries no reason and getPhrasesSuccess carries the loaded list.
 */
package com.peltenia.ptphoto.phrase;

import com.peltenia.ptphoto.data.model.bean.PhraseBean;

import java.util.List;

/**
 * 功能描述：短语页面，接收 PhraseLoader 的加载结果
 */
public interface PhrasesView {
    void getPhrasesFail();

    void getPhrasesSuccess(List<PhraseBean> beans);
}
