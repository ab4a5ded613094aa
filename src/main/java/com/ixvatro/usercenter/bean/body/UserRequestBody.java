/*
 * Builds request bodies for the user-center calls. Each static factory creates an empty instance
 * and fills only the fields its call needs, leaving the rest at null for Strings and 0 for ints.
 * The fields are package-private and have no getters or setters, so code outside this package can
 * fill them only through the factories. No factory checks its arguments, and nulls are stored as
 * given.
 */
package com.ixvatro.usercenter.bean.body;

public class UserRequestBody {

    String loginName;
    String password;
    String client_id;
    String client_secret;
    int type;
    String phoneValidateCode;//手机验证码
    String phone;//手机号码
    String passwordok;//再次输入密码
    String code;//验证码
    String hasThird;//是否三方登录
    int client_type;

    /**
     * The only factory that sets loginName, password, both client credentials, phoneValidateCode,
     * client_type and type together.
     */
    public static UserRequestBody createRegisterRequestBody(String loginName, String password, String client_id,
                                                            String client_secret, String phoneValidateCode, int client_type, int type) {
        UserRequestBody body = new UserRequestBody();
        body.loginName = loginName;
        body.password = password;
        body.client_id = client_id;
        body.client_secret = client_secret;
        body.phoneValidateCode = phoneValidateCode;
        body.client_type = client_type;
        body.type = type;
        return body;
    }

    /**
     * Same as register but without phoneValidateCode, which stays null.
     */
    public static UserRequestBody createLoginRequestBody(String loginName, String password, String client_id, String client_secret, int client_type, int type) {
        UserRequestBody body = new UserRequestBody();
        body.loginName = loginName;
        body.password = password;
        body.client_id = client_id;
        body.client_secret = client_secret;
        body.client_type = client_type;
        body.type = type;
        return body;
    }

    /**
     * Sets no client credentials, so client_id and client_secret stay null and client_type and
     * type both stay 0.
     */
    public static UserRequestBody createFindPwdRequestBody(String code, String password, String passwordok, String phone){
        UserRequestBody body = new UserRequestBody();
        body.code = code;
        body.password = password;
        body.passwordok = passwordok;
        body.phone = phone;
        return body;
    }

    /**
     * Unlike the password login, this leaves password null and both client_type and type at 0.
     */
    public static UserRequestBody createPhoneLoginRequestBody(String client_id,String client_secret,String loginName, String phoneValidateCode) {
        UserRequestBody body = new UserRequestBody();
        body.client_id = client_id;
        body.client_secret = client_secret;
        body.loginName = loginName;
        body.phoneValidateCode = phoneValidateCode;
        return body;
    }

    /**
     * hasThird is kept as a String, not a boolean, and is passed through unchanged.
     */
    public static UserRequestBody createBindPhoneRequestBody(String phone,String code,String hasThird) {
        UserRequestBody body = new UserRequestBody();
        body.phone =phone;
        body.code = code;
        body.hasThird = hasThird;
        return body;
    }
}
