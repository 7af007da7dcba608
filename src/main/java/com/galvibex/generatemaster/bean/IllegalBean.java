/*
 * Carries an int sensitivity flag and the matched text.
 */
package com.galvibex.generatemaster.bean;

import java.io.Serializable;

public class IllegalBean implements Serializable {
    public int isSensitive;
    public String hitText;
}
