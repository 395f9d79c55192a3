package com.wj.index;

import java.io.Serializable;

/**
 * The signed-in staff member, as the login screen caches it.
 */
public class StaffBO implements Serializable {
    private int personnelId;
    private String account;

    public int getPersonnelId() {
        return personnelId;
    }

    public String getAccount() {
        return account;
    }
}
