package com.peltenia.ptphoto.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal val viewModelStoreProvider = { ownerProducer: () -> ViewModelStoreOwner ->
    ownerProducer().viewModelStore
}
