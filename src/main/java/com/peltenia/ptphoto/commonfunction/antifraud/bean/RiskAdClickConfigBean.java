/*
 * Carries one rule for repeated ad clicks as a passive data holder. The getters and setters only
 * read and write fields and do no checks, so an absent int reads as 0 and an absent list as null.
 * Instances are the elements of RiskConfigBean's riskAdClickConfig list. toString joins all seven
 * fields with fixed labels for logging, in an order that differs from the declaration order.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：广告重复点击的风险配置规则
 */
public class RiskAdClickConfigBean implements Serializable {
    private int id;
    /**
     * Plain int with no range check; 0 when not set.
     */
    private int singleRepeatedExecutionTime;
    /**
     * Integer code with no constants defined in this class; 0 when unset.
     */
    private int singleRepeatedExecutionStrategy;
    private int singleRepeatedJudgeAdNumRange;
    /**
     * Count with no bounds enforced here, so negative values pass through unchanged.
     */
    private int singleRepeatedNum;

    /**
     * List of integer codes; it may be null, so callers must check before they iterate.
     */
    private List<Integer> singleRepeatedAdPlatform;
    /**
     * Same rules as the platform list: integer codes, possibly null, held as given with no copy
     * made.
     */
    private List<Integer> singleRepeatedClickAdType;

    public int getId() {
        return id;
    }

    public List<Integer> getSingleRepeatedAdPlatform() {
        return singleRepeatedAdPlatform;
    }

    public List<Integer> getSingleRepeatedClickAdType() {
        return singleRepeatedClickAdType;
    }

    public int getSingleRepeatedExecutionStrategy() {
        return singleRepeatedExecutionStrategy;
    }

    public int getSingleRepeatedExecutionTime() {
        return singleRepeatedExecutionTime;
    }

    public int getSingleRepeatedJudgeAdNumRange() {
        return singleRepeatedJudgeAdNumRange;
    }

    public int getSingleRepeatedNum() {
        return singleRepeatedNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSingleRepeatedAdPlatform(List<Integer> singleRepeatedAdPlatform) {
        this.singleRepeatedAdPlatform = singleRepeatedAdPlatform;
    }

    public void setSingleRepeatedClickAdType(List<Integer> singleRepeatedClickAdType) {
        this.singleRepeatedClickAdType = singleRepeatedClickAdType;
    }

    public void setSingleRepeatedExecutionStrategy(int singleRepeatedExecutionStrategy) {
        this.singleRepeatedExecutionStrategy = singleRepeatedExecutionStrategy;
    }

    public void setSingleRepeatedExecutionTime(int singleRepeatedExecutionTime) {
        this.singleRepeatedExecutionTime = singleRepeatedExecutionTime;
    }

    public void setSingleRepeatedJudgeAdNumRange(int singleRepeatedJudgeAdNumRange) {
        this.singleRepeatedJudgeAdNumRange = singleRepeatedJudgeAdNumRange;
    }

    public void setSingleRepeatedNum(int singleRepeatedNum) {
        this.singleRepeatedNum = singleRepeatedNum;
    }

    @Override
    public String toString() {
        // Prints the two lists right after id, before the four int fields; a null list prints as
        // "null".
        return StringDecoder.StringDecoder("","") +
                id +
                StringDecoder.StringDecoder("","") +
                singleRepeatedAdPlatform +
                StringDecoder.StringDecoder("","") +
                singleRepeatedClickAdType +
                StringDecoder.StringDecoder("","") +
                singleRepeatedExecutionStrategy +
                StringDecoder.StringDecoder("","") +
                singleRepeatedExecutionTime +
                StringDecoder.StringDecoder("","") +
                singleRepeatedJudgeAdNumRange +
                StringDecoder.StringDecoder("","") +
                singleRepeatedNum +
                "";
    }
}
