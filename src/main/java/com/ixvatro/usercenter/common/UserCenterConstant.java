/*
 * Shared user-center constants: the API host, client id and secret, a login RSA public key, and
 * six negative integer failure codes for token failure, wrong or expired verify code, phone
 * already bound, bad phone format and login lockout.
 */
package com.ixvatro.usercenter.common;

public class UserCenterConstant {
    /**
     * Matches the host written into each URL in UserApiService.
     */
    public static final String USERCENTER_API = "https://www.hlj.gov.cn/";

    public static final String CLIENT_ID = "YOUR_CLIENT_ID";

    public static final String CLIENT_SECRECT = "YOUR_CLIENT_SECRET";

    public static final String LOGIN_RSA_PUBKEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDBW2/SxRhuRW8+E2LZK0iwbg8vZmSgzXcU2pvSxt1BBjToEhyhf4M6SHkLTHlIMVEUgioI2P7FJfgqkyITZZpTQm75pn40jgdx5H+tqvmnfDqz3SXtrbJrWY0rHxNud2vNYS+9TRBpM+Pon6KyEB9umU56KRs0iBlGTaPnCOsoewIDAQAB";

    public static final int FAIL_CODE_TOKEN = -2;
    public static final int ERIFYCODE_INCORRECT = -1005;
    public static final int HAVE_BE_BIND = -1007;//已绑定手机
    public static final int PHONE_INCORRECT = -1009;//手机号码格式不正确
    public static final int ERIFYCODE_TIME_OUT = -1006;//验证码已过期

    public static final int FAIL_LOGIN_MORE = -1033;//登录次数过多（系统已锁定）
}
