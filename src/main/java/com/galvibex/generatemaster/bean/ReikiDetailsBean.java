/*
 * Holds one record: a time kept as a String, two Integer amounts, changeAmount and currentCredits,
 * and a ruleName, behind plain getters and setters.
 */
package com.galvibex.generatemaster.bean;

import java.io.Serializable;

public class ReikiDetailsBean implements Serializable {

    /**
     * Raw text; no date parsing happens here, so any sorting or formatting must parse it first.
     */
    private String addTime;
    /**
     * Integer, so null when unset; unboxing a null into int throws NullPointerException.
     */
    private Integer changeAmount;
    private Integer currentCredits;
    private String ruleName;

    public String getAddTime() {
        return addTime;
    }

    public Integer getChangeAmount() {
        return changeAmount;
    }

    public Integer getCurrentCredits() {
        return currentCredits;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setChangeAmount(Integer changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setCurrentCredits(Integer currentCredits) {
        this.currentCredits = currentCredits;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }
}
