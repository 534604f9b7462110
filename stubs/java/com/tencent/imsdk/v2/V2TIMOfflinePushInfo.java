// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMOfflinePushInfo (title and text a message
// would carry into an offline push; kept on the message).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
