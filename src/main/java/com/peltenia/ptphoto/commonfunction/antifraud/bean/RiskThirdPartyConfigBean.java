/*
 * Holds the third-party risk rule: timing intervals, an action code and a list of risk levels
 * whose ads are shielded. It is a passive holder with no logic beyond getters, setters and a
 * logging toString. The action codes are public constants for callers to compare against
 * executionStrategy.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：第三方风险规则配置
 */
public class RiskThirdPartyConfigBean implements Serializable {
    /**
     * 1, 2 and 4 are distinct powers of two and 7 is their sum. Nothing in this class combines or
     * tests these values.
     */
    public final static int EXECUTION_TYPE_WARING = 1;      //弹框提示
    public final static int EXECUTION_TYPE_EXIT = 2;        //直接退出程序
    public final static int EXECUTION_TYPE_REQUEST_SHU_MEI = 4;     //重新获取数美ID
    public final static int EXECUTION_TYPE_DISABLE_AD = 7;          //禁用广告功能

    private int id;
    /**
     * The three intervals are long while executionTime is int, and all of them default to 0 when
     * unset.
     */
    private long initializationInterval;
    private long requestInterval;
    private long queryInterval;
    /**
     * Expected to match one of the EXECUTION_TYPE constants, but the setter accepts any int.
     */
    private int executionStrategy;
    private int executionTime;
    /**
     * List of integer risk levels that may be null. The setter stores the caller's list reference.
     */
    private List<Integer> shieldAdRiskLevel;

    public int getExecutionStrategy() {
        return executionStrategy;
    }

    public int getExecutionTime() {
        return executionTime;
    }

    public int getId() {
        return id;
    }

    public long getInitializationInterval() {
        return initializationInterval;
    }

    public long getQueryInterval() {
        return queryInterval;
    }

    public long getRequestInterval() {
        return requestInterval;
    }

    public List<Integer> getShieldAdRiskLevel() {
        return shieldAdRiskLevel;
    }

    public void setExecutionStrategy(int executionStrategy) {
        this.executionStrategy = executionStrategy;
    }

    public void setExecutionTime(int executionTime) {
        this.executionTime = executionTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitializationInterval(long initializationInterval) {
        this.initializationInterval = initializationInterval;
    }

    public void setQueryInterval(long queryInterval) {
        this.queryInterval = queryInterval;
    }

    public void setRequestInterval(long requestInterval) {
        this.requestInterval = requestInterval;
    }

    public void setShieldAdRiskLevel(List<Integer> shieldAdRiskLevel) {
        this.shieldAdRiskLevel = shieldAdRiskLevel;
    }

    @Override
    public String toString() {
        // Prints shieldAdRiskLevel before executionStrategy and executionTime, which is not the
        // order the fields are declared in.
        return StringDecoder.StringDecoder("","") +
                id +
                StringDecoder.StringDecoder("","") +
                initializationInterval +
                StringDecoder.StringDecoder("","") +
                requestInterval +
                StringDecoder.StringDecoder("","") +
                queryInterval +
                StringDecoder.StringDecoder("","") +
                shieldAdRiskLevel +
                StringDecoder.StringDecoder("","") +
                executionStrategy +
                StringDecoder.StringDecoder("","") +
                executionTime +
                "";
    }
}
