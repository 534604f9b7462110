/*
 * Pairs each of two documents, the privacy policy and the service protocol, with an integer ID, a
 * name string and start and end offsets for a spannable text range.
 */
package talnebex.net.facetofacejobprojrct.application;

public class  Constants {
   public static final int PRIVACY_ID = 2;
   public static final String PRIVACY_URL = "PrivacyPolicy";
   public static final String SERVICE_URL = "ServiceProtocol";
   public static final int SERVICE_ID = 1;
   public static final int PRIVACY_SPANNABLE_STRING_START = 12;
   public static final int PRIVACY_SPANNABLE_STRING_END = 18;
   public static final int SERVICE_SPANNABLE_STRING_START = 5;
   public static final int SERVICE_SPANNABLE_STRING_END = 11;
}
