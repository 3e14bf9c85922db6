/*
 * Holds a user's profile summary: id, UserInfo, an optional address and background, and four
 * counts. The getters for fans, visits and follows return display strings instead of ints. They
 * shorten values above 1000 to thousands with two truncated decimals, while the cats count stays
 * an int. The setters still take ints, so callers store raw numbers and read back formatted text.
 */
package com.zalbevex.myy.data.model.bean;

public class UserBean {
    private String user_id;
    private UserInfo user_info;
    private AddressInfo address;//     地址详细数据 可为空
    private String background;//     背景图 可为空
    /**
     * The counts default to 0, so a count that was never set formats as "0".
     */
    private int follow_count = 0;//     关注数
    private int fans_count = 0;//     粉丝数
    private int visit_count = 0;//     访客数
    private int cats_count = 0;   //     猫證數

    public String getUser_id() {
        return user_id;
    }

    public String getFans_count() {
        // Values above 1000 become X.YZK by truncation, not rounding. For example, 12345 gives 12,
        // then 345/100=3, then 45/10=4, so "12.34K". Exactly 1000 is not shortened and prints
        // "1000", while 1005 prints "1.00K".
        if (fans_count > 1000){
            int fans1 = fans_count / 1000;
            int fans2 = fans_count % 1000 / 100;
            int fans3 = fans_count % 1000 % 100 / 10;
            return fans1+"."+fans2+fans3+"K";
        }
        return  "" + fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public String getVisit_count() {
        // Uses the same formatting as getFans_count: 1999 gives 1, 9 and 9, so "1.99K". Values at
        // or below 1000, including negatives, print as plain integers.
        if (visit_count > 1000){
            int visit1 = visit_count / 1000;
            int visit2 = visit_count % 1000 / 100;
            int visit3 = visit_count % 1000 % 100 / 10;
            return visit1+"."+visit2+visit3+"K";
        }
        return "" + visit_count;
    }

    public void setVisit_count(int visit_count) {
        this.visit_count = visit_count;
    }

    public String getFollow_count() {
        // Uses the same truncating abbreviation: 1050 gives 1, 0 and 5, so it reads "1.05K".
        if (follow_count > 1000){
            int follow1 = follow_count / 1000;
            int follow2 = follow_count % 1000 / 100;
            int follow3 = follow_count % 1000 % 100 / 10;
            return follow1+"."+follow2+follow3+"K";
        }
        return "" + follow_count;
    }

    public int getCats_count() {
        return cats_count;
    }

    public void setCats_count(int cats_count) {
        this.cats_count = cats_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public AddressInfo getAddress() {
        return address;
    }

    public void setAddress(AddressInfo address) {
        this.address = address;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
