/*
 * Builds OkHttp RequestCall objects for the app's backend API, one static method per endpoint, and
 * returns them without running them, so the caller must execute each call and handle its response.
 * Most methods start from buildParams, which makes a fresh list carrying a timestamp key, its md5
 * auth value, devicetype and lantype, plus the stored token and userid when includeUser is true.
 * Each method then appends its own ParamBeans and encodes the whole list into one Base64 "param"
 * form field with CommonUtils.encodeParamsAsBase64. That field is posted through postRequest or
 * createPostBuilder, which also add plain version, devicetype and lantype fields. The currency
 * methods on the home host differ: they send plain fields with no encoded list and no auth.
 */
package app.api;

import android.text.TextUtils;

import com.pelletia.core.http.okhttp.OkHttpUtils;
import com.pelletia.core.http.okhttp.builder.PostFormBuilder;
import com.pelletia.core.http.okhttp.request.RequestCall;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.ParamBean;
import com.pelletia.jiuwei.bean.UserInfo;

import app.core.AppConfig;
import app.data.LevelResolver;
import app.data.UserManager;

import app.util.AppUtils;
import app.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and the class keeps no state of its own. Hosts, language type, token,
 * userid and userno are read from AppPrefs, UserPrefs, AppConfig and LevelResolver each time a
 * request is built, so a change to any of them affects the next call, not calls already built.
 */
public class ApiRequests {

    /**
     * getSystemInfo uses this value to choose the "/Home" path segment, and passes it on as the
     * RequestCall id so a shared callback can tell which host answered.
     */
    public static final int TYPE_HOME = 10;
    /**
     * Any id other than TYPE_HOME, this one included, makes getSystemInfo use the "/api.php"
     * segment; no code here compares an id against this constant directly.
     */
    public static final int TYPE_ALT = 11;

    public static String getBaseUrl() {
        return AppPrefs.hostApiPath.get();
    }

    /**
     * Returns the avatarPath preference, a different preference from hostApiPath, which getBaseUrl
     * reads.
     */
    public static String getServerHost() {
        return AppPrefs.avatarPath.get();
    }

    /**
     * Prefix for the "/Home/Currency/..." endpoints, taken from the AppConfig singleton each time
     * it is called.
     */
    public static String getHomeHost() {
        return AppConfig.getInstance().getSrHost();
    }

    /**
     * Returns AppConfig's app host, which is a separate value from the sr host that getHomeHost
     * returns.
     */
    public static String getSecondaryHost() {
        return AppConfig.getInstance().getAppHost();
    }

    /**
     * Returns an unbuilt builder, so callers can still add the "param" field, file parts or an id
     * before build(). It carries the same three fixed fields that postRequestWithId adds, and
     * lantype is read from AppPrefs at the moment this method is called.
     */
    public static PostFormBuilder createPostBuilder(String url) {
        return OkHttpUtils.post().url(url)
                .addParams("version", "136")
                .addParams("devicetype", "0")
                .addParams("lantype", AppPrefs.lanType.get());
    }

    /**
     * Uses -1 as the request id for every endpoint that does not need its responses told apart.
     */
    public static RequestCall postRequest(String url, String params) {
        return postRequestWithId(url, params, -1);
    }

    /**
     * The params argument must already be the encoded string; it is sent unchanged as the "param"
     * field. The id is stored on the RequestCall so that one callback serving several requests can
     * branch on it.
     */
    public static RequestCall postRequestWithId(String url, String params, int id) {
        return OkHttpUtils.post()
                .url(url)
                .addParams("version", "136")
                .addParams("devicetype", "0")
                .addParams("lantype", AppPrefs.lanType.get())
                .addParams("param", params)
                .id(id)
                .build();
    }

    public static RequestCall getCountryNo() {
        // Uses only the base fields with no token or userid, so it can run before any login.
        String encodedParams = CommonUtils.encodeParamsAsBase64(getBaseParams());
        return postRequest(getBaseUrl() + "/api.php/Api/getCountryno/", encodedParams);
    }

    public static RequestCall getSystemInfo(String url, int id) {
        List<ParamBean> params = getBaseParams();
        // distributeid comes from LevelResolver and is read at build time, as it is in the login,
        // register and recharge methods.
        params.add(new ParamBean("distributeid", LevelResolver.getInstance().getLevel()));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        String endpoint;
        if (id == TYPE_HOME) {
            endpoint = url + "/Home";
        } else {
            endpoint = url + "/api.php";
        }
        return createPostBuilder(endpoint + "/Api/getSystemInfo")
            .addParams("param", encodedParams)
            .id(id)
            .build();
    }

    public static RequestCall getRollPic() {
        String encodedParams = CommonUtils.encodeParamsAsBase64(getBaseParams());
        return postRequest(getBaseUrl() + "/api.php/Api/getRollpic/", encodedParams);
    }

    /**
     * Sends no token because the user is not logged in yet. The password goes into the encoded
     * list exactly as passed, next to the local IP address, the device id from
     * AppUtils.getDeviceId2 and distributeid.
     */
    public static RequestCall loginByPhone(String phoneNo, String countryNo, String password) {
        List<ParamBean> params = getBaseParams();
        params.add(new ParamBean("phoneno", phoneNo));
        params.add(new ParamBean("countryno", countryNo));
        params.add(new ParamBean("password", password));
        params.add(new ParamBean("lastloginip", AppUtils.getLocalIpAddress()));
        params.add(new ParamBean("uuid", AppUtils.getDeviceId2()));
        params.add(new ParamBean("distributeid", LevelResolver.getInstance().getLevel()));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/dologin/", encodedParams);
    }

    /**
     * Logs in with an identity from a third party. The caller supplies the third-party user id,
     * name, avatar URL and token; the same IP, uuid and distributeid fields as loginByPhone are
     * added after them.
     */
    public static RequestCall thirdPartyLogin(String thirdParty, String tpUserId, String tpUserName, String smallHeadPic, String token) {
        List<ParamBean> params = getBaseParams();
        params.add(new ParamBean("thirdparty", thirdParty));
        params.add(new ParamBean("tpuserid", tpUserId));
        params.add(new ParamBean("tpusername", tpUserName));
        params.add(new ParamBean("smallheadpic", smallHeadPic));
        params.add(new ParamBean("token", token));
        params.add(new ParamBean("lastloginip", AppUtils.getLocalIpAddress()));
        params.add(new ParamBean("uuid", AppUtils.getDeviceId2()));
        params.add(new ParamBean("distributeid", LevelResolver.getInstance().getLevel()));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/thirdPartyLogin/", encodedParams);
    }

    /**
     * Base field list for endpoints that do not need a logged-in user. It is the same as
     * buildParams(false).
     */
    private static List<ParamBean> getBaseParams() {
        return buildParams(false);
    }

    /**
     * Returns a new list on every call, so callers can append to it without affecting other
     * requests. The order is auth, key, devicetype, lantype, and then token and userid when
     * includeUser is true.
     */
    private static List<ParamBean> buildParams(boolean includeUser) {
        // One timestamp is read and used for both key and auth. Reading the clock twice could give
        // the two fields different values, and then auth would no longer match the key it is sent
        // with.
        String key = CommonUtils.currentTimestamp();
        // Requests are signed with an md5 of the key and a shared salt
        String auth = CommonUtils.md5(key + "YOUR_AUTH_SALT");
        List<ParamBean> params = new ArrayList<>();
        params.add(new ParamBean("auth", auth));
        params.add(new ParamBean("key", key));
        params.add(new ParamBean("devicetype", "0"));
        params.add(new ParamBean("lantype", AppPrefs.lanType.get()));
        // Token and userid are read from UserPrefs at this moment. Before any login they hold
        // whatever UserPrefs stores at that time, and no check is made here.
        if (includeUser) {
            params.add(new ParamBean("token", UserPrefs.token.get()));
            params.add(new ParamBean("userid", UserPrefs.userId.get()));
        }
        return params;
    }

    /**
     * The page number is sent as text, with a fixed page size of 12. pageType is sent under the
     * key "type".
     */
    public static RequestCall getIndexEmcees(String pageType, int page) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("type", pageType));
        params.add(new ParamBean("pageno", String.valueOf(page)));
        params.add(new ParamBean("pagesize", "12"));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/getIndexEmcees/", encodedParams);
    }

    /**
     * The live type is fixed at "0". The id of the room's host is sent under emceeuserid.
     */
    public static RequestCall enterLiveRoom(String telrorioUserId) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("emceeuserid", telrorioUserId));
        params.add(new ParamBean("livetype", "0"));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/enterToLiveRoom/", encodedParams);
    }

    /**
     * Sends userno from UserPrefs in addition to the userid that buildParams(true) already adds.
     */
    public static RequestCall checkLoginStatus() {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("userno", UserPrefs.userNo.get()));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/checkUserLoginStatus/", encodedParams);
    }

    /**
     * Gives the same form fields as postRequest, but it is built through createPostBuilder and
     * sets no id.
     */
    public static RequestCall getMyInformation() {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("userno", UserPrefs.userNo.get()));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return createPostBuilder(getBaseUrl() + "/api.php/Api/getMyInformation/")
            .addParams("param", encodedParams)
            .build();
    }

    /**
     * Unlike getNearbyEmcees, the coordinates and page arrive as strings and are sent unchanged,
     * and the page size is 2. Version, devicetype and lantype are also placed inside the encoded
     * list, some of them more than once, as well as in the outer form fields. It posts to the same
     * endpoint as getNearbyEmcees.
     */
    public static RequestCall getNearbyEmceesByLocation(String lng, String lat, String page) {
        List<ParamBean> params = getBaseParams();
        params.add(new ParamBean("version", "136"));
        params.add(new ParamBean("devicetype", "0"));
        params.add(new ParamBean("lantype", AppPrefs.lanType.get()));
        params.add(new ParamBean("devicetype", "0"));
        params.add(new ParamBean("lantype", AppPrefs.lanType.get()));
        params.add(new ParamBean("pageno", page));
        params.add(new ParamBean("longitude", lng));
        params.add(new ParamBean("latitude", lat));
        params.add(new ParamBean("pagesize", "2"));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/getNearbyEmcces/", encodedParams);
    }

    /**
     * Sends no token because the user is being created. It adds the verify code and appKey exactly
     * as passed, along with the IP, uuid and distributeid fields that the login methods also use.
     */
    public static RequestCall register(String phoneNo, String countryNo, String verifyCode, String password, String appKey) {
        List<ParamBean> params = getBaseParams();
        params.add(new ParamBean("phoneno", phoneNo));
        params.add(new ParamBean("countryno", countryNo));
        params.add(new ParamBean("verifycode", verifyCode));
        params.add(new ParamBean("password", password));
        params.add(new ParamBean("appkey", appKey));
        params.add(new ParamBean("lastloginip", AppUtils.getLocalIpAddress()));
        params.add(new ParamBean("uuid", AppUtils.getDeviceId2()));
        params.add(new ParamBean("distributeid", LevelResolver.getInstance().getLevel()));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return createPostBuilder(getBaseUrl() + "/api.php/Api/doregister/")
            .addParams("param", encodedParams)
            .build();
    }

    /**
     * Sends only the phone and country number with the base fields; the server's reply on whether
     * the number is registered is left to the caller.
     */
    public static RequestCall checkUsernameRegister(String phoneNo, String countryNo) {
        List<ParamBean> params = getBaseParams();
        params.add(new ParamBean("phoneno", phoneNo));
        params.add(new ParamBean("countryno", countryNo));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/checkUsernameRegister/", encodedParams);
    }

    /**
     * Same field set as checkUsernameRegister, posted to the SMS endpoint.
     */
    public static RequestCall sendVietnamSms(String phoneNo, String countryNo) {
        List<ParamBean> params = getBaseParams();
        params.add(new ParamBean("phoneno", phoneNo));
        params.add(new ParamBean("countryno", countryNo));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/sendVietnamSms/", encodedParams);
    }

    /**
     * The doubles are converted with String.valueOf, which switches to scientific notation for
     * magnitudes below 0.001. For example, a longitude of 0.0005 is sent as "5.0E-4", while 105.85
     * is sent as "105.85".
     */
    public static RequestCall getNearbyEmcees(int page, double longitude, double latitude) {
        List<ParamBean> params = getBaseParams();
        params.add(new ParamBean("pageno", String.valueOf(page)));
        params.add(new ParamBean("longitude", String.valueOf(longitude)));
        params.add(new ParamBean("latitude", String.valueOf(latitude)));
        params.add(new ParamBean("pagesize", "12"));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/getNearbyEmcces/", encodedParams);
    }

    /**
     * Paged with a fixed page size of 10. It identifies the user only through the token and userid
     * fields.
     */
    public static RequestCall getMyMessages(int page) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("pageno", String.valueOf(page)));
        params.add(new ParamBean("pagesize", "10"));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/getMyMessages/", encodedParams);
    }

    /**
     * Sends both the keyword, as nickname, and the room id, as roomno, in a single request with no
     * user fields, so it works while logged out.
     */
    public static RequestCall searchTelrorio(String keyword, String roomId, int page) {
        List<ParamBean> params = getBaseParams();
        params.add(new ParamBean("nickname", keyword));
        params.add(new ParamBean("roomno", roomId));
        params.add(new ParamBean("pagesize", "10"));
        params.add(new ParamBean("pageno", String.valueOf(page)));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/searchTelrorio/", encodedParams);
    }

    public static RequestCall getTopSearchTelrorio() {
        String encodedParams = CommonUtils.encodeParamsAsBase64(getBaseParams());
        return postRequest(getBaseUrl() + "/api.php/Api/topSearchTelrorio/", encodedParams);
    }

    /**
     * The gender value is sent under the key "sex", and all three values go through unchanged.
     */
    public static RequestCall modifyUserInfo(String nickname, String gender, String birthday) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("nickname", nickname));
        params.add(new ParamBean("sex", gender));
        params.add(new ParamBean("birthday", birthday));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/modifyUserInfo/", encodedParams);
    }

    /**
     * Paged with a fixed page size of 10, for the user named by the token and userid fields.
     */
    public static RequestCall getRechargeRecord(int page) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("pageno", String.valueOf(page)));
        params.add(new ParamBean("pagesize", "10"));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/getRechargeRecord/", encodedParams);
    }

    /**
     * Uses a page size of 20, and the int page is handed to ParamBean directly instead of through
     * String.valueOf.
     */
    public static RequestCall getMyEquipments(int page) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("pagesize", "20"));
        params.add(new ParamBean("pageno", page));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/getMyEquipments/", encodedParams);
    }

    /**
     * Sends both the equipment to switch to and the one to replace.
     */
    public static RequestCall modifyUseEquipment(String newEquipmentId, String oldEquipmentId) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("newequipid", newEquipmentId));
        params.add(new ParamBean("oldequipid", oldEquipmentId));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/modifyUseEquipment/", encodedParams);
    }

    /**
     * Sends userno as well as userid, with a fixed page size of 10.
     */
    public static RequestCall getFriendEmcees(int page) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("userno", UserPrefs.userNo.get()));
        params.add(new ParamBean("pagesize", "10"));
        params.add(new ParamBean("pageno", String.valueOf(page)));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/getFriendEmcees/", encodedParams);
    }

    /**
     * Adds version, lantype and devicetype inside the encoded list on top of the values
     * buildParams set, and postRequest adds them again as plain fields. checkIsFriend and
     * getSaleGiftsAndBalance follow the same pattern.
     */
    public static RequestCall checkIsShutup(String telrorioUserId) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("version", "136"));
        params.add(new ParamBean("lantype", AppPrefs.lanType.get()));
        params.add(new ParamBean("devicetype", "0"));
        params.add(new ParamBean("emceeuserid", telrorioUserId));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/checkIsShutup/", encodedParams);
    }

    /**
     * Same field layout as checkIsShutup, posted to the gifts-and-balance endpoint.
     */
    public static RequestCall getSaleGiftsAndBalance(String telrorioUserId) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("version", "136"));
        params.add(new ParamBean("lantype", AppPrefs.lanType.get()));
        params.add(new ParamBean("devicetype", "0"));
        params.add(new ParamBean("emceeuserid", telrorioUserId));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/getSaleGiftsAndBalance/", encodedParams);
    }

    /**
     * Same field layout as checkIsShutup, posted to the friend-check endpoint.
     */
    public static RequestCall checkIsFriend(String telrorioUserId) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("version", "136"));
        params.add(new ParamBean("lantype", AppPrefs.lanType.get()));
        params.add(new ParamBean("devicetype", "0"));
        params.add(new ParamBean("emceeuserid", telrorioUserId));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/checkIsFriend/", encodedParams);
    }

    public static RequestCall addOrDelFriend(String telrorioUserId, boolean add) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("emceeuserid", telrorioUserId));
        // A value of true is sent as "1" and false as "0"; the server decides from this type
        // whether to add or remove.
        params.add(new ParamBean("type", add ? "1" : "0"));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/addOrDelFriend", encodedParams);
    }

    /**
     * Needs no logged-in user; only the host's user id is added to the base fields.
     */
    public static RequestCall getGuardAndSeat(String telrorioUserId) {
        List<ParamBean> params = getBaseParams();
        params.add(new ParamBean("emceeuserid", telrorioUserId));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/getGuardAndSeat/", encodedParams);
    }

    /**
     * Posts plain userid and token fields to the home host with no encoded list and no key or
     * auth. The values are read from UserPrefs when the call is built.
     */
    public static RequestCall getUserInfo() {
        return createPostBuilder(getHomeHost() + "/Home/Currency/getUserInfo/")
            .addParams("userid", UserPrefs.userId.get())
            .addParams("token", UserPrefs.token.get())
            .build();
    }

    /**
     * Uses GET, so type travels as a query parameter. Unlike every other method here, it sends
     * none of the version, devicetype or lantype fields.
     */
    public static RequestCall getCurrencyExchangeRule(String type) {
        return OkHttpUtils.get()
                .url(getHomeHost() + "/Home/Currency/getCurrencyExchangeRule")
                .addParams("type", type)
                .build();
    }

    public static RequestCall currencyExchange(String type, String value) {
        // lantype is read once into this local; it is then added again after the lantype and
        // devicetype that createPostBuilder already set, so both fields appear twice in the form.
        String lanType = AppPrefs.lanType.get();
        return createPostBuilder(getHomeHost() + "/Home/Currency/currencyExchange/")
            .addParams("lantype", lanType)
            .addParams("devicetype", "0")
            .addParams("userid", UserPrefs.userId.get())
            .addParams("token", UserPrefs.token.get())
            .addParams("type", type)
            .addParams("value", value)
            .addParams("version", "136")
            .build();
    }

    /**
     * The feedback text is sent as fbcontent, with no length check here.
     */
    public static RequestCall addFeedback(String feedback) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("fbcontent", feedback));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/addFeedback/", encodedParams);
    }

    /**
     * Sends userno together with a page number and a fixed page size of 10.
     */
    public static RequestCall getMySeeHistory(int page) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("userno", UserPrefs.userNo.get()));
        params.add(new ParamBean("pageno", String.valueOf(page)));
        params.add(new ParamBean("pagesize", "10"));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/getMySeeHistory/", encodedParams);
    }

    /**
     * Sends only the base and user fields; the channel list comes back in the response.
     */
    public static RequestCall getRechargeChannels() {
        List<ParamBean> params = buildParams(true);
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/getRechargeChannels/", encodedParams);
    }

    /**
     * The card pin and serial travel inside the encoded list. It is built through
     * createPostBuilder, so no request id is set.
     */
    public static RequestCall rechargeByCallingCard(String rechargeType, String type, String channelId, String sellerId, String pin, String serial) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("rechargetype", rechargeType));
        params.add(new ParamBean("type", type));
        params.add(new ParamBean("channelid", channelId));
        params.add(new ParamBean("sellerid", sellerId));
        params.add(new ParamBean("pin", pin));
        params.add(new ParamBean("serial", serial));
        params.add(new ParamBean("distributeid", LevelResolver.getInstance().getLevel()));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return createPostBuilder(getBaseUrl() + "/api.php/Api/rechbycallingcard/")
            .addParams("param", encodedParams)
            .build();
    }

    /**
     * Unlike the Visa and Alipay variants, no sellerid is sent. Both amount and showAmount pass
     * through as strings with no parsing.
     */
    public static RequestCall rechargeByBank(String rechargeType, String channelId, String amount, String showAmount) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("rechargetype", rechargeType));
        params.add(new ParamBean("channelid", channelId));
        params.add(new ParamBean("amount", amount));
        params.add(new ParamBean("showamount", showAmount));
        params.add(new ParamBean("distributeid", LevelResolver.getInstance().getLevel()));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return createPostBuilder(getBaseUrl() + "/api.php/Api/rechargeByBank")
            .addParams("param", encodedParams)
            .build();
    }

    /**
     * Same fields as rechargeByAlipay, with sellerid between channelid and amount, posted to the
     * Visa endpoint.
     */
    public static RequestCall rechargeByVisa(String rechargeType, String channelId, String sellerId, String amount, String showAmount) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("rechargetype", rechargeType));
        params.add(new ParamBean("channelid", channelId));
        params.add(new ParamBean("sellerid", sellerId));
        params.add(new ParamBean("amount", amount));
        params.add(new ParamBean("showamount", showAmount));
        params.add(new ParamBean("distributeid", LevelResolver.getInstance().getLevel()));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return createPostBuilder(getBaseUrl() + "/api.php/Api/rechargeByVisa")
            .addParams("param", encodedParams)
            .build();
    }

    /**
     * Same fields as rechargeByVisa, posted to the Alipay endpoint.
     */
    public static RequestCall rechargeByAlipay(String rechargeType, String channelId, String sellerId, String amount, String showAmount) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("rechargetype", rechargeType));
        params.add(new ParamBean("channelid", channelId));
        params.add(new ParamBean("sellerid", sellerId));
        params.add(new ParamBean("amount", amount));
        params.add(new ParamBean("showamount", showAmount));
        params.add(new ParamBean("distributeid", LevelResolver.getInstance().getLevel()));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return createPostBuilder(getBaseUrl() + "/api.php/Api/rechargeByAlipay")
            .addParams("param", encodedParams)
            .build();
    }

    /**
     * Duration and price are handed to ParamBean as ints, without converting them to text first.
     */
    public static RequestCall buyGuard(String telrorioUserId, String guardId, int duration, int price) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("emceeuserid", telrorioUserId));
        params.add(new ParamBean("guardid", guardId));
        params.add(new ParamBean("gdduration", duration));
        params.add(new ParamBean("price", price));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/buyGuard/", encodedParams);
    }

    /**
     * The seat position id and the int price are sent for the given host.
     */
    public static RequestCall buySeat(String telrorioUserId, String seatSeqId, int price) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("emceeuserid", telrorioUserId));
        params.add(new ParamBean("seatseqid", seatSeqId));
        params.add(new ParamBean("price", price));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/buySeat/", encodedParams);
    }

    /**
     * Asks for at most 10 entries of the given list type and range.
     */
    public static RequestCall getTopList(String topListType, String range) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("toplist_type", topListType));
        params.add(new ParamBean("range", range));
        params.add(new ParamBean("limit", "10"));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return createPostBuilder(getBaseUrl() + "/api.php/Api/getTopList")
            .addParams("param", encodedParams)
            .build();
    }

    /**
     * Paged with a fixed page size of 12 and filtered by cateId.
     */
    public static RequestCall getMallInformation(String cateId, int page) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("cateid", cateId));
        params.add(new ParamBean("pageno", String.valueOf(page)));
        params.add(new ParamBean("pagesize", "12"));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return createPostBuilder(getBaseUrl() + "/api.php/Api/getMallInformation/")
            .addParams("param", encodedParams)
            .build();
    }

    /**
     * The id is set on the call so the caller can match each response to the gift action that sent
     * it.
     */
    public static RequestCall sendGift(String telrorioUserId, String giftId, int giftCount, int id, String isFreeGift) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("emceeuserid", telrorioUserId));
        params.add(new ParamBean("giftid", giftId));
        params.add(new ParamBean("giftcount", giftCount));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        // Only the exact string "1" selects the free-gift endpoint. "1".equals also handles a null
        // isFreeGift, which then goes to sendGift.
        String endpoint = "1".equals(isFreeGift) ? "/api.php/Api/sendFreeGift" : "/api.php/Api/sendGift";
        return createPostBuilder(getBaseUrl() + endpoint)
            .addParams("param", encodedParams)
            .id(id)
            .build();
    }

    /**
     * The userid here is the argument, not the logged-in user. getBaseParams adds no userid, so
     * there is only one such field in the list.
     */
    public static RequestCall getPrivileges(String privilegeType, String ownerId, String userId) {
        List<ParamBean> params = getBaseParams();
        params.add(new ParamBean("type", privilegeType));
        params.add(new ParamBean("ownerid", ownerId));
        params.add(new ParamBean("userid", userId));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/getPrivileges/", encodedParams);
    }

    public static RequestCall recordKick(String telrorioUserId, String kickedUserId) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("emceeuserid", telrorioUserId));
        params.add(new ParamBean("kickeduserid", kickedUserId));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        // The kicked user's id is sent alongside the host id. This path has no trailing slash, the
        // same as the other record endpoints.
        return postRequest(getBaseUrl() + "/api.php/Api/recordKick", encodedParams);
    }

    public static RequestCall recordShutup(String telrorioUserId, String mutedUserId) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("emceeuserid", telrorioUserId));
        // The muted user's id is sent under the key "forbidenuserid".
        params.add(new ParamBean("forbidenuserid", mutedUserId));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/recordShutup", encodedParams);
    }

    /**
     * The type chooses both the endpoint and the extra field: 0 adds comid and calls buyEquipment,
     * 1 adds vipid and calls buyVip, and 2 adds niceno and calls buyNiceno. The type is also used
     * as the request id, so the callback can tell purchases apart. For example, type 2 with niceNo
     * "8888" ignores itemId.
     */
    public static RequestCall buyItem(int type, int duration, String itemId, String niceNo) {
        String endpoint = "";
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("userno", UserPrefs.userNo.get()));
        params.add(new ParamBean("duration", String.valueOf(duration)));
        if (type == 0) {
            params.add(new ParamBean("comid", itemId));
            endpoint = getBaseUrl() + "/api.php/Api/buyEquipment";
        } else if (type == 2) {
            params.add(new ParamBean("niceno", niceNo));
            endpoint = getBaseUrl() + "/api.php/Api/buyNiceno";
        } else if (type == 1) {
            params.add(new ParamBean("vipid", itemId));
            endpoint = getBaseUrl() + "/api.php/Api/buyVip";
        }
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequestWithId(endpoint, encodedParams, type);
    }

    /**
     * Asks for the share data of the given host's room.
     */
    public static RequestCall getShareInfo(String telrorioUserId) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("emceeuserid", telrorioUserId));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/getShareInfo", encodedParams);
    }

    /**
     * Records which share type and platform were used for the host.
     */
    public static RequestCall addShareRecord(String telrorioUserId, String shareType, String sharePlatform) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("emceeuserid", telrorioUserId));
        params.add(new ParamBean("sharetype", shareType));
        params.add(new ParamBean("shareplat", sharePlatform));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/addSharerecord", encodedParams);
    }

    /**
     * Sends all three password values as passed; any check that the new and confirm values match
     * is left to the caller or the server.
     */
    public static RequestCall modifyPassword(String oldPwd, String newPwd, String confirmPwd) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("oldpwd", oldPwd));
        params.add(new ParamBean("newpwd", newPwd));
        params.add(new ParamBean("confirmpwd", confirmPwd));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/modifyPassword", encodedParams);
    }

    /**
     * Sends no token. Unlike register, it adds no IP, uuid or distributeid.
     */
    public static RequestCall forgetPassword(String phoneNo, String countryNo, String verifyCode, String password, String appKey) {
        List<ParamBean> params = getBaseParams();
        params.add(new ParamBean("phoneno", phoneNo));
        params.add(new ParamBean("countryno", countryNo));
        params.add(new ParamBean("verifycode", verifyCode));
        params.add(new ParamBean("password", password));
        params.add(new ParamBean("appkey", appKey));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/forgetPassword", encodedParams);
    }

    public static RequestCall createLiveRoom() {
        List<ParamBean> params = buildParams(true);
        // UserManager must already hold user info, because its getters are called with no null
        // check.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // A nice number wins when it is non-empty and is not the literal text "null". For example,
        // a niceno of "null" or "" falls back to the roomno.
        String roomNo = (!TextUtils.isEmpty(userInfo.getNiceno()) && !userInfo.getNiceno().equals("null"))
            ? userInfo.getNiceno()
            : userInfo.getRoomno();
        params.add(new ParamBean("roomno", roomNo));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/createAPPLiveroom", encodedParams);
    }

    /**
     * Sent as multipart, with the file under the part name "file" and its own file name. The file
     * must not be null, because getName is called on it.
     */
    public static RequestCall modifyHeadPic(File file, int type) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("type", type));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return createPostBuilder(getBaseUrl() + "/api.php/Api/modifyHeadPic")
            .addFile("file", file.getName(), file)
            .addParams("param", encodedParams)
            .build();
    }

    /**
     * Only the base fields are sent; no user token is included.
     */
    public static RequestCall banAction() {
        String encodedParams = CommonUtils.encodeParamsAsBase64(getBaseParams());
        return createPostBuilder(getBaseUrl() + "/api.php/Api/banAction")
            .addParams("param", encodedParams)
            .build();
    }

    /**
     * Unlike createLiveRoom, the room number comes from the caller rather than from UserManager.
     */
    public static RequestCall stopLiveRoom(String roomId) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("roomno", roomId));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/stopAPPLiveroom", encodedParams);
    }

    /**
     * The reason is sent under "type". The proof file is attached as the part "file" and must not
     * be null, because getName is called on it.
     */
    public static RequestCall addReport(String reportedId, String reason, String content, File proof) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("reporteduid", reportedId));
        params.add(new ParamBean("type", reason));
        params.add(new ParamBean("content", content));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return createPostBuilder(getBaseUrl() + "/api.php/Api/addReport")
            .addFile("file", proof.getName(), proof)
            .addParams("param", encodedParams)
            .build();
    }

    /**
     * All values pass through as strings, including the ban time and the penalty amount.
     */
    public static RequestCall doBan(String telrorioUserId, String type, String content, String violateLevel, String banTime, String punishMoney) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("emceeuserid", telrorioUserId));
        params.add(new ParamBean("type", type));
        params.add(new ParamBean("content", content));
        params.add(new ParamBean("violatelevel", violateLevel));
        params.add(new ParamBean("bantime", banTime));
        params.add(new ParamBean("punishmoney", punishMoney));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/doBan", encodedParams);
    }

    /**
     * Sends userno with a page number and a fixed page size of 10.
     */
    public static RequestCall getBuyRecord(int page) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("userno", UserPrefs.userNo.get()));
        params.add(new ParamBean("pageno", String.valueOf(page)));
        params.add(new ParamBean("pagesize", "10"));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/getBuyRecord", encodedParams);
    }

    /**
     * The message ids arrive as one string and are sent unchanged; action is sent under "type".
     */
    public static RequestCall delOrReadMessage(String messageIds, String action) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("messageids", messageIds));
        params.add(new ParamBean("type", action));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/delOrReadMessage", encodedParams);
    }

    /**
     * Records a view of the host's room, with a caller-chosen type.
     */
    public static RequestCall addSeeHistory(String telrorioUserId, String type) {
        List<ParamBean> params = buildParams(true);
        params.add(new ParamBean("emceeuserid", telrorioUserId));
        params.add(new ParamBean("type", type));
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/addSeehistory", encodedParams);
    }

    /**
     * Sends only the base fields, with no user token.
     */
    public static RequestCall getTopListRank() {
        String encodedParams = CommonUtils.encodeParamsAsBase64(getBaseParams());
        return postRequest(getBaseUrl() + "/api.php/Api/getTopListRank", encodedParams);
    }

    /**
     * Sends only the base fields, so it works before login.
     */
    public static RequestCall getFilterWords() {
        String encodedParams = CommonUtils.encodeParamsAsBase64(getBaseParams());
        return postRequest(getBaseUrl() + "/api.php/Api/getFilterWords", encodedParams);
    }

    /**
     * Sends the user fields, so the tags returned belong to the logged-in user.
     */
    public static RequestCall getFriendTelrorioTags() {
        List<ParamBean> params = buildParams(true);
        String encodedParams = CommonUtils.encodeParamsAsBase64(params);
        return postRequest(getBaseUrl() + "/api.php/Api/getFriendTelrorioTags", encodedParams);
    }
}
