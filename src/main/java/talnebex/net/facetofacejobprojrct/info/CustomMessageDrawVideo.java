/*
 * Decodes a chat message's custom element bytes as JSON into a CustomVideoMessage and, if the
 * payload passes a version check, hands it to CustomVideoTIMUIController to build the bubble.
 * Messages of other element types return silently. Payloads that fail to parse, parse to null, or
 * carry an unsupported version are logged and skipped, so the parent gets no content view.
 */
package talnebex.net.facetofacejobprojrct.info;

import com.alibaba.fastjson.JSON;
import com.melvinix.baselibs.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import talnebex.net.facetofacejobprojrct.http.bean.CustomVideoMessage;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.message.MessageInfo;

public class CustomMessageDrawVideo implements IOnCustomMessageDrawListener {

    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
        //自定义视频消息绘制
        if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            // 不是自定义消息
            return;
        }

        V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
        CustomVideoMessage data = null;
        try {
            // The bytes are turned into a String with the platform default charset. A parse
            // exception is only logged and leaves data null, so the null branch below logs the
            // payload a second time and returns.
            data = JSON.parseObject(new String(customElem.getData()), CustomVideoMessage.class);
        } catch (Exception e) {
            LogUtil.d("invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
        }

        if (data == null) {
            LogUtil.d("No Custom Data: " + new String(customElem.getData()));
            return;
        } else if (data.version != 1) {
            if (data.version != 4 || !data.businessID.equals("share_video")) {
                LogUtil.d("unsupported version: " + data);
                return;
            }
        }

        CustomVideoTIMUIController.onDraw(parent, data);
    }
}
