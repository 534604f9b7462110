// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMCustomElem (payload of a custom message).
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private byte[] data;
    private String description;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "V2TIMCustomElem{data=" + (data == null ? 0 : data.length) + " bytes, description=" + description + "}";
    }
}
