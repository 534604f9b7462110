package com.melvinix.baselibs.entity;

import java.io.Serializable;

/**
 * Serializable bean with a single string id and its accessors.
 */
public class BaseEntity implements Serializable {
    private String id;

    public BaseEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
