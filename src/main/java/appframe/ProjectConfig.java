package appframe;

/**
 * 工程配置。
 */
public class ProjectConfig {
    /** 调试版才由 MockDataInterceptor 用 assets/mock 中的数据应答 */
    private static final boolean DEBUG = false;

    public static boolean isDebug() {
        return DEBUG;
    }
}
