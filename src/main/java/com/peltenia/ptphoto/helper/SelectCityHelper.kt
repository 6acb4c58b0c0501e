/*
 * Keeps a lazily loaded list of LocalCityBean parsed from a JSON text resource and answers
 * name-substring lookups against it, while persisting the selected city and a bus-line search
 * history through MmkvStore2. Callers sharing `instance` share one cityList cache, which
 * findCityByName and filterCities fill on first use, so no separate load call is needed. The
 * selected city lives under one of two keys that saveSelectedCity writes in pairs, and
 * getSavedCity and getSelectedCityType read them primary first. Bus-line history is one JSON array
 * string that addBusLineHistory reads, appends to and rewrites.
 */
package com.peltenia.ptphoto.helper

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvetor.yyplat.util.ContextTextReader
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.LocalCityBean
import com.peltenia.ptphoto.data.model.bean.SearchBusLineHistoryBean

class SelectCityHelper {
    companion object {

        /**
         * Companion initializers run in declaration order, so this block runs once before the key
         * fields below are assigned; its result is discarded.
         */
        init {
            StringDecoder.decode("", "")
        }

        /**
         * saveSelectedCity writes here for cityType 1, and both readers check this key before the
         * secondary one.
         */
        @JvmField
        val primaryCityKey = StringDecoder.decode("", "")

        /**
         * saveSelectedCity writes here for cityType 2.
         */
        @JvmField
        val secondaryCityKey = StringDecoder.decode("", "")

        /**
         * Holds the entire bus-line history as a single JSON array string, not one entry per key.
         */
        @JvmField
        val busLineHistoryKey =  StringDecoder.decode("", "")

        /**
         * SYNCHRONIZED lazy creates a single instance even under concurrent first access, so every
         * caller using it sees the same cached cityList.
         */
        val instance: SelectCityHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SelectCityHelper()
        }
    }

    /**
     * Null means not loaded; it stays null when the resource is blank, unparsable or an empty
     * array, so each later lookup tries loading again.
     */
    private var cityList:ArrayList<LocalCityBean>?=null

    /**
     * Assigns cityList only when at least one city parses; any read or parse exception is printed
     * and leaves cityList untouched.
     */
    private fun loadCities(context: Context) {
        try {
            val citiesJson = ContextTextReader.read(context,StringDecoder.decode("", ""))
            if (!TextUtils.isEmpty(citiesJson)) {
                // The TypeToken subclass keeps the generic List<LocalCityBean> type at runtime so
                // Gson builds LocalCityBean elements instead of untyped maps.
                val citysLocal: List<LocalCityBean> = GsonUtils.fromJson(citiesJson,CityListTypeToken().type)
                if (citysLocal.size>0){
                    cityList = ArrayList()
                    cityList?.addAll(citysLocal)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Builds a new list of sixteen decoded names on each call, so a caller may modify the result
     * without affecting later calls.
     */
    fun getHotCityNames():ArrayList<String>
    {
        val hotCityList = arrayListOf<String>()
        hotCityList.add(StringDecoder.decode("", ""))
        hotCityList.add(StringDecoder.decode("", ""))
        hotCityList.add(StringDecoder.decode("", ""))
        hotCityList.add(StringDecoder.decode("", ""))
        hotCityList.add(StringDecoder.decode("", ""))
        hotCityList.add(StringDecoder.decode("", ""))
        hotCityList.add(StringDecoder.decode("", ""))
        hotCityList.add(StringDecoder.decode("", ""))
        hotCityList.add(StringDecoder.decode("", ""))
        hotCityList.add(StringDecoder.decode("", ""))
        hotCityList.add(StringDecoder.decode("", ""))
        hotCityList.add(StringDecoder.decode("", ""))
        hotCityList.add(StringDecoder.decode("", ""))
        hotCityList.add(StringDecoder.decode("",""))
        hotCityList.add(StringDecoder.decode("",""))
        hotCityList.add(StringDecoder.decode("",""))
        return hotCityList
    }
    /**
     * Returns the first city in resource order whose cityName contains name as a case-sensitive
     * substring; an empty name matches the first city, since every string contains "". Null means
     * no match, no loadable list, or an exception.
     */
    fun findCityByName(context: Context, name:String):LocalCityBean?{
        try {
            if (cityList==null){
                loadCities(context = context)
            }
            if (cityList!=null && cityList!!.size>0) {
               for (city in cityList!!){
                   if (city.cityName.contains(name)){
                       return city
                   }
               }
                return null
            }
            return null
        }catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Same match rule as findCityByName but collects every hit: an empty list means loaded with no
     * match, while null means the list could not be loaded or an exception occurred.
     */
    fun filterCities(context: Context, name:String):List<LocalCityBean>?{
        try {
            if (cityList==null){
                loadCities(context = context)
            }
            if (cityList!=null && cityList!!.size>0) {
                val returnCitiesList = ArrayList<LocalCityBean>()
               for (city in cityList!!){
                   if (city.cityName.contains(name)){
                       returnCitiesList.add(city)
                   }
               }
                return returnCitiesList
            }
            return null
        }catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * An empty stored string counts as unset, so the secondary key is consulted; with neither set,
     * or on exception, a decoded default name is returned.
     */
    fun getSavedCity():String{
        try {
            val city = MmkvStore2.getString(primaryCityKey)
            if (city!=null && city.isNotEmpty()){
                return city
            }
            val secondaryCity = MmkvStore2.getString(secondaryCityKey)
            if (secondaryCity!=null && secondaryCity.isNotEmpty()){
                return secondaryCity
            }
            return StringDecoder.decode("", "")
        }catch (e: Exception) {
            e.printStackTrace()
            return StringDecoder.decode("", "")
        }
    }


    /**
     * Builds a new list of eight decoded titles on each call.
     */
    fun getTabTitles():ArrayList<String>{
        val tabTitles = arrayListOf<String>()
        tabTitles.add(StringDecoder.decode("", ""))
        tabTitles.add(StringDecoder.decode("", ""))
        tabTitles.add(StringDecoder.decode("", ""))
        tabTitles.add(StringDecoder.decode("", ""))
        tabTitles.add(StringDecoder.decode("", ""))
        tabTitles.add(StringDecoder.decode("", ""))
        tabTitles.add(StringDecoder.decode("", ""))
        tabTitles.add(StringDecoder.decode("", ""))
        return tabTitles
    }

    // 2 when the primary key is set, 3 when only the secondary key is set, otherwise 1
    fun getSelectedCityType():Int{
        // Checks keys in the same order as getSavedCity, so the type reported corresponds to the
        // name that method returns.
        try {
            val city = MmkvStore2.getString(primaryCityKey)
            if (city!=null && city.isNotEmpty()){
                return 2
            }
            val secondaryCity = MmkvStore2.getString(secondaryCityKey)
            if (secondaryCity!=null && secondaryCity.isNotEmpty()){
                return 3
            }
            return 1
        }catch (e: Exception) {
            e.printStackTrace()
            return 1
        }
    }
    class CityListTypeToken : TypeToken<List<LocalCityBean>>(){

    }

    /**
     * Used by getBusLineHistory; BusLineHistoryWriteToken below declares the same element type for
     * addBusLineHistory.
     */
    class BusLineHistoryListToken:TypeToken<List<SearchBusLineHistoryBean>>(){

    }

    class BusLineHistoryWriteToken:TypeToken<List<SearchBusLineHistoryBean>>(){

    }
    /**
     * Returns a fresh list in stored order, oldest append first; it is empty when the key is unset
     * or blank, and null only when reading or parsing throws.
     */
    fun getBusLineHistory():List<SearchBusLineHistoryBean>?{
        try {
            val historyBusLine = ArrayList<SearchBusLineHistoryBean>()
            val searchJson = MmkvStore2.getString(busLineHistoryKey)
            if (!TextUtils.isEmpty(searchJson)) {
                val busLineHistory:List<SearchBusLineHistoryBean> = GsonUtils.fromJson(searchJson,BusLineHistoryListToken().type)
                if (busLineHistory.size>0){
                   historyBusLine.addAll(busLineHistory)
                }
            }
            return historyBusLine
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Type 1 stores the name under the primary key and writes null to the secondary, type 2 the
     * reverse; other types store nothing and skip the callback, while an empty name stores nothing
     * but still invokes it. Example: saveSelectedCity(2, "X") makes getSavedCity return "X".
     */
    fun saveSelectedCity(cityType:Int,cityName:String,callback:(()->Unit)?){
        try {
            if (cityName.isNotEmpty()) {
                if (cityType==1) {
                    MmkvStore2.putString(primaryCityKey,cityName)
                    MmkvStore2.putString(secondaryCityKey,null)
                    callback?.invoke()
                }
                if (cityType==2){
                    MmkvStore2.putString(secondaryCityKey,cityName)
                    MmkvStore2.putString(primaryCityKey,null)
                    callback?.invoke()
                }
            }else{
                callback?.invoke()
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A read-modify-write of the whole array: a non-null busLine is appended at the end with no
     * duplicate check or length limit, and a null busLine rewrites nothing but still reaches the
     * callback.
     */
    fun addBusLineHistory(busLine:SearchBusLineHistoryBean?,callback:(()->Unit)?){
        try {
            val historyBusLine = ArrayList<SearchBusLineHistoryBean>()
            val searchJson = MmkvStore2.getString(busLineHistoryKey)
            if (!TextUtils.isEmpty(searchJson)) {
                val busLineHistory:List<SearchBusLineHistoryBean> = GsonUtils.fromJson(searchJson,BusLineHistoryWriteToken().type)
                if (busLineHistory.size>0){
                    historyBusLine.addAll(busLineHistory)
                }
            }
            if (busLine!=null){
                historyBusLine.add(busLine)

                    if (historyBusLine.size>0){
                        val busLineJson = Gson().toJson(historyBusLine)
                        if (busLineJson!=null && busLineJson.isNotEmpty()){
                            MmkvStore2.putString(busLineHistoryKey,busLineJson)
                        }
                    }
                }

            callback?.invoke()
            // Returning here keeps the success path from invoking the callback a second time at
            // the end of the method.
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception, so the caller is still notified when reading, parsing
        // or storing fails.
        callback?.invoke()
    }

}
