/*
 * Holds one process-wide instance, created when the class loads, whose GeneralConfig can be read
 * or replaced. setGeneralConfig returns the same instance so calls can be chained.
 */
package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.config;

/**
 * The kit's settings, one instance per process.
 */
public class TUIKitConfigs {
    private static final TUIKitConfigs sConfigs = new TUIKitConfigs();
    private GeneralConfig generalConfig = new GeneralConfig();

    private TUIKitConfigs() {
    }

    public static TUIKitConfigs getConfigs() {
        return sConfigs;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }
}
