/*
 * Holds a member's login result as read-only values: the eight private fields have getters but no
 * setter or constructor assigns them, so each stays at its default (0 or null) unless filled by
 * reflection.
 */
package com.jallalor.app.bean;

public class MemberLoginBean {
    private int id;
    private String token;
    private String phone;
    private String nickName;
    private String sex;
    private String cityName;
    private String birthday;
    private String pic;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getCityName() {
        return cityName;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPic() {
        return pic;
    }
}
