/*
 * Holds one user's record. PrefStorageHelper keeps it as Gson JSON under user_details, so the
 * field names are also the stored keys. Setters exist only for name, email, level and is_added;
 * ids, phone and token stay as received.
 */
package com.zaltemex.starhealthpremiumcalculator.model;

/**
 * A user as the server sends it. is_added is 1 when the user is already in the asking user's team.
 */
public class UserModel {
    /**
     * user_id is the server's own id, such as "4" for a newly inserted user in BackendServerTest.
     * uid is the sign-in uid that getUserById looks users up by.
     */
    private String user_id;
    private String uid;
    private String user_name;
    private String email;
    private String phone;
    private String level;
    private String token;
    private int is_added;

    public String getUser_id() {
        return user_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getToken() {
        return token;
    }

    public int getIs_added() {
        return is_added;
    }

    public void setIs_added(int is_added) {
        this.is_added = is_added;
    }
}
