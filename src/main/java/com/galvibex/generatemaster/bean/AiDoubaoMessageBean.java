/*
 * Holds one chat message as public content and role text fields.
 */
package com.galvibex.generatemaster.bean;

import java.io.Serializable;

public class AiDoubaoMessageBean implements Serializable {

    public String content;
    public String role;

}
