/*
 * Returns the ViewModelStore of the owner that ownerProducer yields on each call, and throws
 * ClassCastException if that result is not a ViewModelStoreOwner.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProviderFirst(private val ownerProducer: () -> Any): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
