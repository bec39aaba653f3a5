/*
 * Parameter names sent to the backend for user sign-up and profile fields, tokens, and redeem
 * requests. The values have to match what the server expects exactly.
 */
package com.velrolia.dailyfreeinternetdata.constants;

public class RequestParams {

    public static final String USERID = "user_id";
    public static final String FIRSTNAME = "user_firstname";
    public static final String LASTNAME = "user_lastname";
    /**
     * The nickname goes out under the key "user_name", not "nickname".
     */
    public static final String NICKNAME = "user_name";
    public static final String SHARE_ID = "user_shareid";
    public static final String MOBILE = "user_number";
    public static final String EMAIL = "user_email";
    public static final String REFFERER = "referrer";
    public static final String PASSWORD = "user_password";
    /**
     * These two keys are camelCase, unlike the snake_case keys around them.
     */
    public static final String USER_TOKEN = "userToken";
    public static final String ANDROID_TOKEN = "androidToken";

    public static final String BALANCE = "balance";
    public static final String DESC = "redeem_desc";
    public static final String REDEEM_NUMBER = "redeem_number";
    public static final String REDEEM_AMOUNT = "redeem_amount";
}
