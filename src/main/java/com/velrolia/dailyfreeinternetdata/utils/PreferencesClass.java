/*
 * Reads and writes user data in two SharedPreferences files. The file named PREF_UNIQUE_ID holds
 * the android token, the user token and the challenge flag. The file "MyPrefs" holds profile
 * fields, balance, share id, default name and version. Every getter reopens its file and reads the
 * key, returning null (or 0 for balance) when the key is absent. Every setter writes with apply.
 * setpreferences fans one registration result out to eight setters across both files.
 */
package com.velrolia.dailyfreeinternetdata.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesClass {
    /**
     * Used both as the name of the first preferences file and as the key under which the android
     * token is stored in it.
     */
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
    private static final String PREF_USER_TOKEN = "PREF_USER_TOKEN";
    /**
     * isChallengeCompleted checks only whether this key is present, never its value.
     */
    private static final String PREF_CHALLENGE = "CHALLENGE_COMPLETED";
    /**
     * Name of the second file, which holds profile, balance, share id and version keys.
     */
    private static final String MyPREFERENCES = "MyPrefs";
    public static final  String TAG = PreferencesClass.class.getSimpleName();
    private Context context;
    /**
     * Each field mirrors the last value this instance read or wrote. The stored file, not the
     * field, is what each getter returns.
     */
    private String first_name,last_name,password,user_phone,referrar,user_id,shareid,default_name,version;
    private int balance;
    public PreferencesClass(Context context) {
        this.context = context;
    }


    /**
     * True only when both the android token and the user token are stored. setpreferences sets
     * only the user token, so setandroidToken must also have been called.
     */
    public boolean isRegisteredUser(){
        SharedPreferences sharedPrefs  = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        String uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
        String userToken = sharedPrefs.getString(PREF_USER_TOKEN,null);
        return uniqueID != null && userToken != null;
    }

    /**
     * Any stored value counts as completed; for example, a stored "no" still returns true.
     */
    public boolean isChallengeCompleted(){
        SharedPreferences sharedPrefs  = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        String challenge_status = sharedPrefs.getString(PREF_CHALLENGE,null);
        return challenge_status != null;
    }

    /**
     * Returns null until setandroidToken has stored a value.
     */
    public String androidToken(){
        SharedPreferences sharedPrefs  = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        return sharedPrefs.getString(PREF_UNIQUE_ID, null);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background. A read
     * right after, in the same process, sees the new token.
     */
    public  void setandroidToken(String androidToken){
        SharedPreferences sharedPrefs  = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(PREF_UNIQUE_ID, androidToken);
        editor.apply();
    }


    public String getUserToken(){
        SharedPreferences sharedPrefs  = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        return  sharedPrefs.getString(PREF_USER_TOKEN,null);
    }

    public  void setUserToken(String userToken){
        SharedPreferences sharedPrefs  = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(PREF_USER_TOKEN, userToken);
        editor.apply();
    }

    /**
     * Reads key "user_firstname" from MyPrefs; null if never set.
     */
    public String getFirst_name() {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        first_name = sharedpreferences.getString("user_firstname",null);
        return first_name;
    }

    /**
     * Passing null is the same as removing the key for the SharedPreferences editor, so the getter
     * then returns null.
     */
    public  void setFirst_name(String first_name) {
        this.first_name = first_name;
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("user_firstname",first_name);
        editor.apply();
    }

    /**
     * Writes "user_id" in MyPrefs without updating the cached user_id field.
     */
    public void setUserId(String user_id){
        SharedPreferences sharedPrefs  = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("user_id", user_id);
        editor.apply();
    }

    public String getUserId() {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        user_id = sharedpreferences.getString("user_id",null);
        return user_id;
    }

    public String getLast_name() {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        last_name = sharedpreferences.getString("user_lastname",null);
        return last_name;
    }

    public  void setLast_name(String last_name) {
        this.last_name = last_name;
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("user_lastname",last_name);
        editor.apply();
    }

    /**
     * Reads "user_password" from MyPrefs as plain text, exactly as setPassword stored it.
     */
    public String getPassword() {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        password = sharedpreferences.getString("user_password",null);
        return password;
    }

    public  void setPassword(String password) {
        this.password = password;
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("user_password",password);
        editor.apply();
    }

    /**
     * Uses key "user_number", which setpreferences fills from its mob_no argument.
     */
    public String getPhoneNumber() {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        user_phone = sharedpreferences.getString("user_number",null);
        return user_phone;
    }

    public  void setPhoneNumber(String user_phone) {
        this.user_phone = user_phone;
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("user_number",user_phone);
        editor.apply();
    }


    /**
     * Key "referrer" in MyPrefs; null if never set.
     */
    public String getReferrar() {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        referrar = sharedpreferences.getString("referrer",null);
        return referrar;
    }

    public  void setReferrar(String referrar) {
        this.referrar = referrar;
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("referrer",referrar);
        editor.apply();
    }

    /**
     * Reads key "user_email" from MyPrefs; null if never set.
     */
    public String getEmail() {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        referrar = sharedpreferences.getString("user_email",null);
        return referrar;
    }

    public  void setEmail(String email) {
        this.referrar = email;
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("user_email",email);
        editor.apply();
    }

    /**
     * Returns 0 when no balance is stored, so a zero balance and a missing one look the same.
     */
    public int getBalance() {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        balance = sharedpreferences.getInt("balance",0);
        return balance;
    }

    public  void setBalance(int balance) {
        this.balance = balance;
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("balance",balance);
        editor.apply();
    }

    /**
     * Null until setpreferences has stored a share id. InstallReferrerReceiver sends this value to
     * the server.
     */
    public String getShareid() {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        shareid = sharedpreferences.getString("user_shareid",null);
        return shareid;
    }

    /**
     * Private, so within the shown code a share id is stored only through setpreferences.
     */
    private void setShareid(String shareid) {
        this.shareid = shareid;
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("user_shareid",shareid);
        editor.apply();
    }

    public String getDefaultName() {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        default_name = sharedpreferences.getString("default_name",null);
        return default_name;
    }

    public  void setDefaultName(String default_name) {
        this.default_name = default_name;
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("default_name",default_name);
        editor.apply();
    }

    public String getVersion() {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        version = sharedpreferences.getString("app_version",null);
        return version;
    }

    /**
     * Stored under "app_version" in MyPrefs.
     */
    public  void setVersion(String version) {
        this.version = version;
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("app_version",version);
        editor.apply();
    }


    /**
     * Writes the user token to the PREF_UNIQUE_ID file and the other seven values to MyPrefs, each
     * with its own apply. Any null argument removes that key instead of storing it.
     */
    public void setpreferences(String userToken, String first_name, String last_name, String password, String mob_no, String email, String referrar,String share_id) {
        setUserToken(userToken);
        setFirst_name(first_name);
        setLast_name(last_name);
        setPassword(password);
        setPhoneNumber(mob_no);
        setEmail(email);
        setReferrar(referrar);
        setShareid(share_id);
    }
}
