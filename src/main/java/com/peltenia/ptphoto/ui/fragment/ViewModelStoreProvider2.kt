/*
 * Lambda that calls the owner producer and returns its ViewModelStore.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal val viewModelStoreProvider2 = { ownerProducer: () -> ViewModelStoreOwner ->
    ownerProducer().viewModelStore
}
