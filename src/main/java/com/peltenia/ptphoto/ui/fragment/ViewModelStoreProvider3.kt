/*
 * Lambda that calls the owner producer and returns its ViewModelStore.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal val viewModelStoreProvider3 = { ownerProducer: () -> ViewModelStoreOwner ->
    ownerProducer().viewModelStore
}
