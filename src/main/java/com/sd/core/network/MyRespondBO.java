package com.sd.core.network;

/**
 * The server's answer: its kind and the data, JSON text.
 */
public class MyRespondBO {
    private int kind;
    private String data;

    public int getKind() {
        return kind;
    }

    public String getData() {
        return data;
    }
}
