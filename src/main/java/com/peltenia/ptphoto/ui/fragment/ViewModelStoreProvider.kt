/*
 * Two forms of one lookup, a lambda and a function class, each returning the store of the owner
 * that the producer yields.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal val viewModelStoreProvider = { ownerProducer: () -> ViewModelStoreOwner ->
    ownerProducer().viewModelStore
}

// 直接拿ownerProducer的 viewModelStore
class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    /**
     * The producer runs on every invoke, so each call reads the store of whatever owner it returns
     * at that moment.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
