package talnebex.net.facetofacejobprojrct.support;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubs.api.ApiServer;

/**
 * Runs a test in Robolectric against one API stand-in server for the whole JVM. The server's
 * package is loaded outside the sandboxes, so every test sees the same server, and the app's base
 * URL (system property "api.base.url") and WeChat's API ("wx.api.url") point at it before any app
 * class reads them.
 */
public class AppRunner extends RobolectricTestRunner {
    private static ApiServer server;

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        server();
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
            System.setProperty("wx.api.url", server.weChatUrl());
        }
        return server;
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return AppTestLifecycle.class;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.api")
                .doNotAcquireClass(AppRunner.class)
                .build();
    }
}
