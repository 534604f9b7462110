package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * The one-to-one chat being shown: the peer's IM user id ("<userId>-<identity>") and its name.
 */
public class ChatInfo implements Serializable {
    private String id;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
