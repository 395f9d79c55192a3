/*
 * A department reduced to its name, filled reflectively since it has no setter.
 */
package com.wj.mine;

/**
 * A department.
 */
public class DepartmentBO {
    private String name;

    public String getName() {
        return name;
    }
}
