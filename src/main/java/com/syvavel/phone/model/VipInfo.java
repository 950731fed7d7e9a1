/*
 * Plain mutable holder of seven int values about a VIP level, such as exp, level, quotas and
 * percent. Nothing here computes or validates them, so toNextPoint and percent are whatever the
 * last setter calls stored. Unlike UserQuestionnaire, it does not implement Serializable.
 */
package com.syvavel.phone.model;

public class VipInfo {

    int toNextPoint;

    int exp;
    int level;
    int increment;
    int limitedQuota;
    int dialerQuota;
    int percent;

    /**
     * The explicit no-argument constructor leaves every field at 0 until the setters are called.
     */
    public VipInfo() {
    }


    public int getToNextPoint() {
        return toNextPoint;
    }

    public void setToNextPoint(int toNextPoint) {
        this.toNextPoint = toNextPoint;
    }

    /**
     * Holds whatever int was last set. No range such as 0 to 100 is enforced here.
     */
    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIncrement() {
        return increment;
    }

    public void setIncrement(int increment) {
        this.increment = increment;
    }

    public int getLimitedQuota() {
        return limitedQuota;
    }

    public void setLimitedQuota(int limitedQuota) {
        this.limitedQuota = limitedQuota;
    }

    public int getDialerQuota() {
        return dialerQuota;
    }

    public void setDialerQuota(int dialerQuota) {
        this.dialerQuota = dialerQuota;
    }
}
