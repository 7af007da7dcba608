/*
 * Names three message roles, each holding lowercase text in its role field.
 */
package com.galvibex.generatemaster.bean;

public enum AiDoubaoRole {

    User("user"),
    Assistant("assistant"),
    System("system"),
    ;

    public String role;

    AiDoubaoRole(String role) {
        this.role = role;
    }

}
