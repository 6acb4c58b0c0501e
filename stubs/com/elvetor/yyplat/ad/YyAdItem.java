// Stand-in for the YY ad platform's ad item (not served): a plain holder.
package com.elvetor.yyplat.ad;

public class YyAdItem {
    private String imgUrl;
    private long requestId;

    public String getImgUrl() {
        return imgUrl;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
