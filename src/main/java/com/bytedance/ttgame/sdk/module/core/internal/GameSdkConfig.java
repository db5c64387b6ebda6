/*
 * Holds the SDK's login and session state in static fields: ids, token, user id, login way, role
 * data, timings and flags. The static fields are shared by the whole process and have no locking.
 * Only the adid and the last unique id are also saved to SharedPreferences, under the keys "adid"
 * and "unique_id_last", using the context that SdkCoreData returns at call time. Their getters
 * fall back to the saved value when the in-memory field is null or empty, so these two survive a
 * restart. All other state lives only in memory, and resetUserInfo clears part of it.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.SharedPreferencesUtil;
import com.bytedance.ttgame.framework.module.util.StringUtil;

import java.util.UUID;

public class GameSdkConfig {
    public static final int OVERSEA_AID = 1782;
    public static final int DOMESTIC_AID = 1781;
    public static final int DOMESTIC_SDK_APP_ID = 2292;
    public static final int OVERSEA_SDK_APP_ID = 2293;
    public static final String GLOBAL_SDK_VERSION = "2.9.0-alpha58";
    public static final String SDK_VERSION = "2.9.0-alpha58";

    public static final String LOGOUT_BROADCAST_ACTION = "com.bytedance.ttgame.module.account.LOGOUT";
    public static final String LOGOUT_BROADCAST_DATA_SDKOPENID = "gsdk_sdk_open_id";
    /**
     * Stays null until setUniqueId succeeds in this process, so getsUniqueIdLast reads
     * SharedPreferences until then.
     */
    private static String uniqueIdLast = null;
    /**
     * Starts as an empty string, but setUniqueId can set it to null.
     */
    private static String uniqueId = "";
    private static String accessToken = "";
    /**
     * Caches the saved adid; while it is empty, getAdid reads SharedPreferences instead.
     */
    private static String adid = "";
    private static long userId = 0L;
    private static String loginWay;
    private static String awemeName;
    /**
     * Callers write these public fields directly, and resetUserInfo does not clear them.
     */
    public static String serverID ="";
    public static String roleId ="";
    public static String roleName ="";
    private static String userCreateTime = "";
    private static boolean isVerify = false;

    /**
     * Like isExitLogout and isCreateVisitor, this flag is set only through its setter and is not
     * touched by resetUserInfo.
     */
    private static boolean isSwitchLogout = false;

    public static boolean isIsSwitchLogout() {
        return isSwitchLogout;
    }

    public static void setIsSwitchLogout(boolean isSwitchLogout) {
        GameSdkConfig.isSwitchLogout = isSwitchLogout;
    }

    private static boolean isExitLogout = false;

    public static boolean isIsExitLogout() {
        return isExitLogout;
    }

    public static void setIsExitLogout(boolean isExitLogout) {
        GameSdkConfig.isExitLogout = isExitLogout;
    }

    private static String gmPatchVersion = "";

    /**
     * Stays empty until setLoginId is called.
     */
    private static String loginId= "";

    private static int uiFlag;

    public static String sourceToActivation = "";

    public static String boeHeader;

    /**
     * Returns true only for a non-empty id, which is then also saved as the last id and followed
     * by UniqueIdHook.onUniqueIdSet(). A null or empty id still overwrites the current id but
     * leaves the last id untouched and returns false.
     */
    public static boolean setUniqueId(String uniqueId) {
        // The field is set before the hook runs, so anything the hook reads through getUniqueId
        // already sees the new id.
        if (!TextUtils.isEmpty(uniqueId)) {
            GameSdkConfig.uniqueId = uniqueId;
            saveUniqueIdLast(uniqueId);
            UniqueIdHook.onUniqueIdSet();
            return true;
        }
        GameSdkConfig.uniqueId = uniqueId;
        return false;
    }

    public static String getUniqueId() {
        return uniqueId;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        GameSdkConfig.accessToken = accessToken;
    }

    public static void setAdid(String adid) {
        GameSdkConfig.adid = adid;
        // Each call writes the value through to SharedPreferences, so a later process whose field
        // is still empty can read it back in getAdid.
        SharedPreferencesUtil.putString("adid", adid, SdkCoreData.getInstance().getAppContext());
    }

    public static String getAdid() {
        // In a fresh process adid is "", so this falls through to the saved value, which defaults
        // to "" if none was ever written.
        if(!StringUtil.isNullOrEmpty(adid)){
            return adid;
        }
        return SharedPreferencesUtil.getString("adid", SdkCoreData.getInstance().getAppContext(), "");
    }

    public static String getsUniqueIdLast() {
        // The value read from SharedPreferences is not put back into uniqueIdLast, so each call
        // reads storage again until setUniqueId sets the field.
        if(!StringUtil.isNullOrEmpty(uniqueIdLast)){
            return uniqueIdLast;
        }
        return SharedPreferencesUtil.getString("unique_id_last", SdkCoreData.getInstance().getAppContext(), "");
    }

    /**
     * Only the non-empty branch of setUniqueId calls this, so an empty or null id never replaces
     * the saved last id.
     */
    private static void saveUniqueIdLast(String uniqueId) {
        uniqueIdLast = uniqueId;
        SharedPreferencesUtil.putString("unique_id_last", uniqueId, SdkCoreData.getInstance().getAppContext());
    }

    /**
     * The value is 0 at start and again after resetUserInfo.
     */
    public static long getsUserId() {
        return userId;
    }

    public static void setsUserId(long userId) {
        GameSdkConfig.userId = userId;
    }

    public static String getLoginWay() {
        return loginWay;
    }

    public static void setLoginWay(String loginWay) {
        GameSdkConfig.loginWay = loginWay;
    }

    public static String getAwemeName() {
        return awemeName;
    }

    public static void setAwemeName(String awemeName) {
        GameSdkConfig.awemeName = awemeName;
    }
    public static String getUserCreateTime() {
        return userCreateTime;
    }

    public static void setUserCreateTime(String userCreateTime) {
        GameSdkConfig.userCreateTime = userCreateTime;
    }
    public static boolean getsIsVerify() {
        return isVerify;
    }

    public static void setsIsVerify(boolean isVerify) {
        GameSdkConfig.isVerify = isVerify;
    }

    public static void setGMPatchVersion(String patchVersion){
        GameSdkConfig.gmPatchVersion = patchVersion;
    }

    public static String getGMPatchVersion(){
        return GameSdkConfig.gmPatchVersion;
    }

    public static String getLoginId(){
        return GameSdkConfig.loginId;
    }

    /**
     * Takes no argument: each call replaces the login id with a new random UUID string.
     */
    public static void setLoginId(){
        GameSdkConfig.loginId = UUID.randomUUID().toString();
    }
    public static int getUiFlag() {
        return uiFlag;
    }

    public static void setUiFlag(int uiFlag) {
        GameSdkConfig.uiFlag = uiFlag;
    }

    private static boolean isCreateVisitor = false;

    public static boolean isIsCreateVisitor() {
        return isCreateVisitor;
    }

    public static void setIsCreateVisitor(boolean isCreateVisitor) {
        GameSdkConfig.isCreateVisitor = isCreateVisitor;
    }

    private static String loginType;

    public static void setLoginType(String loginType) {
        GameSdkConfig.loginType = loginType;
    }

    public static String getLoginType() {
        return loginType;
    }

    private static String phoneLoginType;

    public static String getPhoneLoginType() {
        return phoneLoginType;
    }

    public static void setPhoneLoginType(String phoneLoginType) {
        GameSdkConfig.phoneLoginType = phoneLoginType;
    }


    /**
     * These three timing values are plain holders set by callers, and resetUserInfo does not clear
     * them.
     */
    private static long startSendLoginCallTime;

    private static long authPassportLoginResDuration;

    private static long firstLoginShowTime;

    public static long getStartSendLoginCallTime() {
        return startSendLoginCallTime;
    }

    public static void setStartSendLoginCallTime(long startSendLoginCallTime) {
        GameSdkConfig.startSendLoginCallTime = startSendLoginCallTime;
    }

    public static long getAuthPassportLoginResDuration() {
        return authPassportLoginResDuration;
    }

    public static void setAuthPassportLoginResDuration(long authPassportLoginResDuration) {
        GameSdkConfig.authPassportLoginResDuration = authPassportLoginResDuration;
    }

    public static long getFirstLoginShowTime() {
        return firstLoginShowTime;
    }

    public static void setFirstLoginShowTime(long firstLoginShowTime) {
        GameSdkConfig.firstLoginShowTime = firstLoginShowTime;
    }

    /**
     * Clears the fields directly, not through setUniqueId, so UniqueIdHook is not called and
     * uniqueIdLast and both saved values stay as they were. The adid, role fields, loginId,
     * awemeName, login types, flags and timings also keep their values. Note that loginWay goes to
     * null while the others go to empty, 0 or false.
     */
    public static void resetUserInfo() {
        GameSdkConfig.uniqueId = "";
        GameSdkConfig.userId = 0;
        GameSdkConfig.accessToken = "";
        GameSdkConfig.loginWay = null;
        GameSdkConfig.isVerify = false;
    }
}
