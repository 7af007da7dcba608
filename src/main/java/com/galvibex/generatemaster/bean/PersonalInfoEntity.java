/*
 * Builds three fixed categories of personal-data entries, each a list of MessageBean rows with a
 * name, purpose, scenario, a count kept as text and collected content. The private builders make
 * these lists once, while the enum initializes, and every caller shares them.
 * getPersonalMessageByTitle finds a category by its name and overwrites counts and content in that
 * shared list from login state, resources, Build fields and two AppUtils classes. It then returns
 * that same list. The row positions set by each builder are the indexes the lookup writes to, so
 * both must change together.
 */
package com.galvibex.generatemaster.bean;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;


import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum PersonalInfoEntity {

    /**
     * Each constant calls a static builder during enum initialization, so each gets its own fresh
     * ArrayList.
     */
    USERMESSAGE(0, "用户网络身份标识信息", getUserMessage()),
    USER_PROCESS(1, "APP应用信息", getUserDeviceConnect()),
    USER_DEVICE(2, "用户设备信息", getDeviceMessage());

    public final int id;
    public final String name;
    /**
     * The reference is final but the list and its rows are not, and writes made by
     * getPersonalMessageByTitle persist across calls for every holder.
     */
    public final List<MessageBean> messageList;

    static public List<PersonalInfoEntity> personalMessageList = new ArrayList<>();

    static {
        // Replaces the empty ArrayList with a fixed-size Arrays.asList view of values(); add or
        // remove on it throws UnsupportedOperationException.
        personalMessageList = Arrays.asList(values());
    }

    PersonalInfoEntity(int id, String name, List<MessageBean> messageList) {
        this.id = id;
        this.name = name;
        this.messageList = messageList;
    }


    /**
     * Three rows at indexes 0 to 2, in the order the lookup writes them.
     */
    static private List<MessageBean> getUserMessage() {
        List<MessageBean> messageList = new ArrayList<>();
        messageList.add(new MessageBean("头像", "个人展示", "在个人中心页面展示", "0", ""));
        messageList.add(new MessageBean("昵称", "个人展示", "在个人中心页面展示", "0", ""));
        messageList.add(new MessageBean("手机号", "个人展示", "在个人中心页面展示", "0", ""));
        return messageList;
    }

    static private List<MessageBean> getUserDeviceConnect() {
        List<MessageBean> messageList = new ArrayList<>();
        messageList.add(new MessageBean("APP名称", "功能适配", "适配当前设备", "1", "火灵AI"));
        messageList.add(new MessageBean("APP下载渠道", "功能适配", "适配当前设备", "1", ""));
        messageList.add(new MessageBean("APP版本号", "功能适配", "适配当前设备", "1", ""));
        return messageList;
    }

    /**
     * Nine rows at indexes 0 to 8; getPersonalMessageByTitle writes to them by position, so
     * inserting or reordering a row shifts what each write hits.
     */
    static private List<MessageBean> getDeviceMessage() {
        List<MessageBean> messageList = new ArrayList<>();
        messageList.add(new MessageBean("设备型号", "功能适配", "适配手机的展示和保障稳定性", "1", ""));
        messageList.add(new MessageBean("设备系统版本", "功能适配", "适配手机的展示和保障稳定性", "1", ""));
        messageList.add(new MessageBean("设备标识(imei)", "身份校验、安全保障", "浏览器启动或具体业务场景", "6", ""));
        messageList.add(new MessageBean("设备标识(oaid)", "身份校验、安全保障", "浏览器启动或具体业务场景", "6", ""));
        messageList.add(new MessageBean("设备标识(imsi)", "身份校验、安全保障", "浏览器启动或具体业务场景", "6", ""));
        messageList.add(new MessageBean("设备标识(android id)", "身份校验、安全保障", "浏览器启动或具体业务场景", "6", ""));
        messageList.add(new MessageBean("MAC地址", "身份校验、安全保障", "浏览器启动或具体业务场景", "6", ""));
        messageList.add(new MessageBean("应用列表", "三方登录识别唤起客户端", "三方登录时", "1", "特殊格式内容暂不支持查看"));
        messageList.add(new MessageBean("WIFI列表、BSSID", "功能适配", "下载时判断非wifi场景可等待以节省流量", "1", "特殊格式内容暂不支持查看"));
        return messageList;
    }

    /**
     * Searches the categories linearly by exact name. On a match it fills that category's rows in
     * place and returns the shared list. If nothing matches, including a null title
     * (name.equals(null) is false), it returns the first category's list without writing to it.
     */
    public static List<MessageBean> getPersonalMessageByTitle(Activity activity, String title, int userDeviceType) {
        String model = "unknown";
        for (int i = 0; i < personalMessageList.size(); i++) {
            if (personalMessageList.get(i).name.equals(title)) {
                List<MessageBean> messageList = personalMessageList.get(i).messageList;
                if (title.equals("用户网络身份标识信息")) {
                    // Both branches give rows 0 and 1 the count "0" and empty content; only row 2
                    // differs, "0" and empty for a guest, otherwise "1" and the phone number.
                    if (app.util.AppUtils.isGuest()) {
                        messageList.get(0).setCollectNum("0");
                        messageList.get(0).setCollectContent("");
                        messageList.get(1).setCollectNum("0");
                        messageList.get(1).setCollectContent("");
                        messageList.get(2).setCollectNum("0");
                        messageList.get(2).setCollectContent("");
                    } else {
                        messageList.get(0).setCollectNum("0");
                        messageList.get(0).setCollectContent("");
                        messageList.get(1).setCollectNum("0");
                        messageList.get(1).setCollectContent("");
                        messageList.get(2).setCollectNum("1");
                        messageList.get(2).setCollectContent(app.util.AppUtils.getUserData().getPhoneNum());
                    }
                } else if (title.equals("APP应用信息")) {
                    messageList.get(0).setCollectNum("1");
                    messageList.get(0).setCollectContent(activity.getResources().getString(R.string.app_name));
                    messageList.get(1).setCollectNum("1");
                    // Overwrites the empty text the builder gave row 1.
                    messageList.get(1).setCollectContent("NUll");
                    messageList.get(2).setCollectNum("1");
                    // Concatenating with "" turns the version code into text, for example 12
                    // becomes "12".
                    messageList.get(2).setCollectContent("" + AppUtils.getVersionCode(activity));
                } else if (title.equals("用户设备信息")) {
                    String brand;
                    // Lowercases the brand, or uses "unknown" when it is empty or reading it
                    // throws; for example "ABC" becomes "abc".
                    try {
                        String value = Build.BRAND;
                        if (!TextUtils.isEmpty(value)) {
                            brand = value.toLowerCase();
                        } else {
                            brand = "unknown";
                        }
                    } catch (Throwable e) {
                        brand = "unknown";
                    }
                    try {
                        String value = Build.MODEL;
                        if (!TextUtils.isEmpty(value)) {
                            model = value.toLowerCase();
                        }
                    } catch (Throwable e) {
                        // model stays "unknown"
                    }
                    // With BRAND "ABC" and MODEL "Z-10" this gives "abc z-10"; if both are
                    // unavailable it gives "unknown unknown".
                    messageList.get(0).setCollectContent(brand + " " + model);
                    // Caches the release string in the shared AppUtils.osVersion only while it is
                    // empty, so later calls reuse it; a release of "13" gives "Android 13".
                    if (TextUtils.isEmpty(AppUtils.osVersion)) {
                        AppUtils.osVersion = Build.VERSION.RELEASE;
                    }
                    messageList.get(1).setCollectContent("Android " + AppUtils.osVersion);
                    // Rows 2 to 6 keep the count "6" from the builder; only their content is
                    // replaced here.
                    messageList.get(2).setCollectContent(AppUtils.getImei());
                    messageList.get(3).setCollectContent(app.util.AppUtils.getUserData().getOaid());
                    messageList.get(4).setCollectContent("");
                    messageList.get(5).setCollectContent(app.util.AppUtils.getUserData().getAndroidId());
                    messageList.get(6).setCollectContent(app.util.AppUtils.getUserData().getMacAddress());
                    // Rows 7 and 8 keep their builder content text and only change their count
                    // from "1" to "5"; row 0 keeps its count "1".
                    messageList.get(7).setCollectNum("5");
                    messageList.get(8).setCollectNum("5");
                }
                return messageList;
            }
        }
        // Reached only when no category name equals title.
        return personalMessageList.get(0).messageList;
    }

    /**
     * A row of five public strings; besides the getters and setters, the fields can be written
     * directly, as the lookup does through setters on shared instances.
     */
    static public class MessageBean implements Serializable {
        public String collectContent;
        /**
         * The count is held as text, for example "0", "1", "5" or "6", not as a number.
         */
        public String collectNum;
        public String messageName;
        public String userGoal;
        public String userScenario;

        /**
         * Arguments run name, goal, scenario, count, content, which differs from the field
         * declaration order, so builder calls must follow this order.
         */
        public MessageBean(String messageName, String userGoal, String userScenario, String collectNum, String collectContent) {
            this.messageName = messageName;
            this.userGoal = userGoal;
            this.userScenario = userScenario;
            this.collectNum = collectNum;
            this.collectContent = collectContent;
        }


        public String getCollectContent() {
            return collectContent;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public String getMessageName() {
            return messageName;
        }

        public String getUserGoal() {
            return userGoal;
        }

        public String getUserScenario() {
            return userScenario;
        }

        public void setCollectContent(String collectContent) {
            this.collectContent = collectContent;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        public void setMessageName(String messageName) {
            this.messageName = messageName;
        }

        public void setUserGoal(String userGoal) {
            this.userGoal = userGoal;
        }

        public void setUserScenario(String userScenario) {
            this.userScenario = userScenario;
        }
    }

}
