/*
 * Holds one version string, set once in the constructor and exposed by no getter.
 */
package com.ixvatro.message.bean;

public class MsgTopForum {
    private String version;

    public MsgTopForum(String version) {
        this.version = version;
    }
}
