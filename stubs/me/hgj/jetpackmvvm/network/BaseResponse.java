// Stand-in for JetpackMvvm (not served, customised fork): the server envelope a request unwraps (isSuccess, code, data,
// message).
package me.hgj.jetpackmvvm.network;

public abstract class BaseResponse<T> {

    public abstract boolean isSuccess();

    public abstract String getResponseCode();

    public abstract T getResponseData();

    public abstract String getResponseMsg();

    public abstract String getAppendInfos();

    public abstract long getTimeStamps();
}
