/*
 * A read-only user bean with name, phone and department and position ids. Having no setters or
 * constructor, it is filled only reflectively, for example by Gson.
 */
package com.wj.login;

/**
 * A user's details as the server gives them.
 */
public class LoginRespondBO {
    private String name;
    private String phone;
    private int departmentId;
    private int positionId;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public int getPositionId() {
        return positionId;
    }
}
