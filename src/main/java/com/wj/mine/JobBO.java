package com.wj.mine;

/**
 * A job (position).
 */
public class JobBO {
    private String name;

    public String getName() {
        return name;
    }
}
