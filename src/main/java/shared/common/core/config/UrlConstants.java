package shared.common.core.config;

/**
 * The backend and web page addresses. The base URL is a setting (System property
 * classroom.baseUrl), which runs and tests point at the backend stand-in on this machine.
 */
public class UrlConstants {
    public static final String BASE_URL_PROPERTY = "classroom.baseUrl";

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/");
    }

    /** 我的订单 */
    public static final String ORDER_URL = getBaseUrl() + "h5/order";
    /** 投诉建议 */
    public static final String COMPLAINT_URL = getBaseUrl() + "h5/complaint";

    /** 我的合同 */
    public static String getContractUrl() {
        return getBaseUrl() + "h5/contract";
    }
}
