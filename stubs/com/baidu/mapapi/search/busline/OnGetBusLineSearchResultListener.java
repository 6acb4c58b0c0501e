// Stand-in for the Baidu search SDK (not served): where BusLineSearch answers.
package com.baidu.mapapi.search.busline;

public interface OnGetBusLineSearchResultListener {
    void onGetBusLineResult(BusLineResult result);
}
