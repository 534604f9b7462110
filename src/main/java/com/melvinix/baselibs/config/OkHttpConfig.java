/*
 * Lazily created singleton holding no state; getInstance is synchronized so concurrent first calls
 * create a single instance.
 */
package com.melvinix.baselibs.config;

public class OkHttpConfig {
    // singleton holder
    public static OkHttpConfig instance;

    // 获得实例
    public static synchronized OkHttpConfig getInstance() {
        if (instance == null) {
            instance = new OkHttpConfig();
        }
        return instance;
    }

    private OkHttpConfig() {
    }


}
