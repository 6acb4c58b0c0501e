// Stand-in for the data-binding mapper of BaseRecyclerViewAdapterHelper (the served AAR has none): like JetpackMvvm's,
// it maps no layout.
package com.chad.library;

public class DataBinderMapperImpl extends me.hgj.jetpackmvvm.DataBinderMapperImpl {
}
