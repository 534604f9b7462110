package com.melvinix.baselibs.entity;

/**
 * A local file to upload: its path and the "type" the server files it under.
 */
public class AttachmentEntity {
    private String url;
    private String type;

    public AttachmentEntity(String url, String type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
