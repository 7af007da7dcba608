/*
 * Fixed set of five comment entries, each pairing a display name with a comment text.
 * getCommentData refills one static list with all constants in declaration order and returns it.
 */
package com.galvibex.generatemaster.bean;

import java.util.ArrayList;
import java.util.List;

public enum VipCommentData {

    COMMENTATOR1("花开富贵", "这款 APP 太神奇了，很好玩，尤其是图生视频，我超认可！盼持续更新，让我们能一直用，我会大力支持！"),
    COMMENTATOR2("明天会更好", "一款非常不错的AI智能软件，内置功能很多，不管是文案处理还是学习功能，都很好用，给我工作带来了太多便利"),
    COMMENTATOR3("小鹿V", "现在已经离不开这款软件了，每一次做出来的视频都是那么的逼真，还让我生成了爆款视频，大爱～"),
    COMMENTATOR4("树苗", "软件很好，界面美观，反应迅速，给我的自媒体生涯带来了巨大的便利，值得推荐"),
    COMMENTATOR5("阿白", "前段时间压力大，一直在用这个工具，陪伴我度过了那段艰难的日子，里面的陪伴功能很贴心而且真实，强推荐！");

    /**
     * Public and mutable on enum constants, so a change through a field or a setter alters that
     * constant for the whole process.
     */
    public String userName;
    public String userComment;

    private static List<VipCommentData> vipCommentDataList = new ArrayList<>();

    VipCommentData(String userName, String userComment) {
        this.userName = userName;
        this.userComment = userComment;
    }

    public static List<VipCommentData> getCommentData() {
        // Clearing first keeps the list at exactly five entries however often this runs, but it
        // also refills any list returned earlier, since every call returns the same object.
        vipCommentDataList.clear();
        for (VipCommentData vipCommentData : VipCommentData.values()) {
            vipCommentDataList.add(vipCommentData);
        }
        return vipCommentDataList;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
