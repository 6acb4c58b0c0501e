// Stand-in for the Baidu search SDK (not served): a city that has results for a keyword, with their number.
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
    public int num;
}
