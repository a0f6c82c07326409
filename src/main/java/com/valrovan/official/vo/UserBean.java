package com.valrovan.official.vo;

/**
 * One logged-in or stored account; type 11 is an account/mobile login, 12 a guest.
 */
public class UserBean {

    private String account;
    private String password;
    /**
     * login_token and union_uid are spelled like the LoginResponse.Data fields and the request
     * keys NetMsgHandler sends.
     */
    private String login_token;
    private String union_uid;
    /**
     * The class comment gives 11 and 12; the setter itself accepts any int.
     */
    private int type;
    private boolean bind;
    private boolean guest;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLogin_token() {
        return login_token;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public String getUnion_uid() {
        return union_uid;
    }

    public void setUnion_uid(String union_uid) {
        this.union_uid = union_uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }
}
