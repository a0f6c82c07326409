// Stand-in for the game-centre vendor's client API type of the same name (not served on any registry): only the members this project calls.
package com.meizu.gamesdk.model.model;

/** A player's real-name record as the vendor's server reports it. */
public class MzAuthInfo {
    private int age;
    private String birthday;
    private String id;
    private int id_type;
    private boolean oversea;
    private int verify_status;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_type(int id_type) {
        this.id_type = id_type;
    }

    public void setOversea(boolean oversea) {
        this.oversea = oversea;
    }

    public int getVerify_status() {
        return verify_status;
    }

    public void setVerify_status(int verify_status) {
        this.verify_status = verify_status;
    }
}
