package app.data;

import android.text.TextUtils;

import app.core.ThreadPools;
import app.util.ParseUtil;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.MyDriversInfoBean;
import com.pelletia.jiuwei.bean.UserInfo;
import com.pelletia.jiuwei.db.DaoManager;

/**
 * <p> 管理当前登录用户
 */

public class UserManager {
    /**
     * TAG is not read by any method here.
     */
    private static final String TAG = UserManager.class.getSimpleName();
    private UserInfo userInfo = null;

    private static UserManager instance;

    private UserManager() {

    }

    /**
     * Created lazily on first call, and every caller then shares the one instance.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }

        return instance;
    }

    /**
     * 设置当前用户信息
     *
     * @param userInfo 新用户信息
     */
    public synchronized void setUserInfo(UserInfo userInfo) {
        // The memory copy is replaced before the save is queued, so getUserInfo returns the new
        // value even while the database write is still pending.
        this.userInfo = userInfo;

        // 保存当前用户信息到数据库
        ThreadPools.getDefaultExecutor().execute(new UserInfoSaveTask(this, userInfo));
    }

    /**
     * 获取当前用户信息
     *
     * @return 用户信息, 为空表示未登录或登录过期
     */
    public synchronized UserInfo getUserInfo() {
        // Null means nothing was set in this process or logout() cleared it. The info is reloaded
        // by the user id kept in preferences, and the result may still be null.
        if (userInfo == null) {
            // 从数据库获取用户信息
            userInfo = DaoManager.getInstance().getCachedDao().getUserInfo(UserPrefs.userId.get());
        }

        return userInfo;
    }
    /**
     * 设置免费礼物数和装备数
     */
    public synchronized void setFreeGiftCountAndEquipNumber(String freeGiftCount,String equipnumber){
        // The lazy reload is done through getUserInfo, and the result may still be null.
        if(getUserInfo()!=null)
        {
            userInfo.setFreegiftcount(freeGiftCount);
            userInfo.setEquipnumber(equipnumber);
        }
    }
    /**
     * 设置大头像
     *
     * @param bigheadpic
     */
    public synchronized void setBigheadpic(String bigheadpic) {
        if(getUserInfo()!=null){
            userInfo.setBigheadpic(bigheadpic);
        }

    }

    /**
     * 设置头像
     *
     * @param avatar
     */
    public synchronized void setAvatar(String avatar) {

        if(getUserInfo()!=null){
            userInfo.setSmallheadpic(avatar);
        }

    }

    /**
     * 设置收益
     *
     * @param earnmoney
     */
    public synchronized void setEarnmoney(String earnmoney) {

        if(getUserInfo()!=null){
            userInfo.setEarnmoney(earnmoney);
        }
    }

    /**
     * 设置VIP
     *
     * @param vipid
     */
    public synchronized void setVipid(String vipid) {

        if(getUserInfo()!=null){
            userInfo.setVipid(vipid);
        }
    }

    /**
     * 设置靓号
     *
     * @param niceno
     */
    public synchronized void setNiceno(String niceno) {
        if(getUserInfo()!=null){
            userInfo.setNiceno(niceno);
        }
    }
    /**
     * 设置装备信息
     */
    public synchronized void setDriverInfo(MyDriversInfoBean driverInfo) {
        if(getUserInfo()!=null){
            userInfo.setEquipmentinfo(driverInfo);
        }
    }

    /**
     * 设置装备数
     *
     * @param equipnumber
     */
    public synchronized void setEquipnumber(String equipnumber) {
        if(getUserInfo()!=null){
            userInfo.setEquipnumber(equipnumber);
        }
    }

    /**
     * 添加关注数
     *
     * @param amount 要添加的值
     */
    public synchronized void addFriendCount(int amount) {
        if(getUserInfo()!=null){
            // The base is the friend count stored in preferences, not the userInfo field. Negative
            // results are clamped to 0, so a stored 30 plus -50 gives 0, not -20.
            int newBalance = ParseUtil.parseIntSafe(UserPrefs.friendCount.get()) + amount;
            if (newBalance < 0) {
                newBalance = 0;
            }

            // The same value goes to userInfo and to preferences so that the two stay equal.
            userInfo.setFriendcount(newBalance + "");
            UserPrefs.friendCount.set(newBalance+"");
        }
    }

    /**
     * 添加钻石
     *
     * @param amount 要添加的值
     */
    public synchronized void addDiamonds(int amount) {
        if(getUserInfo()!=null){
            String spendMoney = userInfo.getSpendmoney();
            // The value is stored as a string, so it is parsed, added and written back. For
            // example, "120" plus 5 becomes "125".
            long newSpend = ParseUtil.parseLongSafe(spendMoney) + amount;
            userInfo.setSpendmoney(newSpend + "");
        }
    }

    /**
     * 添加友钻
     *
     * @param amount 要添加的值
     */
    public synchronized void addScore(int amount) {
        if(getUserInfo()!=null){
            String earnMoney = userInfo.getEarnmoney();
            long newEarn = ParseUtil.parseLongSafe(earnMoney) + amount;
            userInfo.setEarnmoney(newEarn + "");
        }
    }


    /**
     * 添加等级
     *
     * @param balance  新的余额
     * @param expDiff  增加的经验值
     */
    public synchronized void addLevelExp(long balance, int expDiff) {
        if(getUserInfo()!=null){
            // balance replaces the stored value; only expDiff is added.
            userInfo.setBalance(balance);
            String spendmoneyStr = userInfo.getSpendmoney();
            long newSpend = ParseUtil.parseLongSafe(spendmoneyStr) + expDiff;
            userInfo.setSpendmoney(newSpend + "");

            // 保存余额到本地
            UserPrefs.balance.set(balance);
        }
    }


    /**
     * 更新秀豆和余额
     *
     * @param balance
     * @param xiuCoins
     */
    public synchronized void updateXiuBeanAndBalance(String balance,
                                            String xiuCoins) {
        if(getUserInfo()!=null){

            userInfo.setXiuBean(xiuCoins);


            // xiuCoins is always applied, and the balance whenever one is given, zero too.
            long curBalance = ParseUtil.parseLongSafe(balance);
            if ( !TextUtils.isEmpty(balance) ) {
                userInfo.setBalance(curBalance);

                // 保存余额到本地
                UserPrefs.balance.set(curBalance);
            }
        }
    }


    /**
     * 编辑昵称
     *
     * @param nickName 新昵称
     * @param sex      新性别
     * @param birthday 新生日
     */
    public synchronized void updateProfile(String nickName, String sex, String birthday) {
        if(getUserInfo()!=null){
            userInfo.setNickname(nickName);
            userInfo.setSex(sex);
            userInfo.setBirthday(birthday);
        }
    }

    public synchronized void logout() {
        // The user id stays in preferences, so a later getUserInfo reloads the same record from
        // the database.
        UserPrefs.token.set("");
        userInfo = null;
    }
}
