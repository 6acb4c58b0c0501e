// Stand-in for the safety SDK's saved state (not served): no mode, income type, saved value or tracking id is
// stored (0 / ""), nothing is restricted; getConfigStore() keeps the desk-widget and risk config beans in memory.
package com.yy.common.safe;

import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskConfigBean;
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean;

public class XiaobaiSaveSpUtils {
    public static class ConfigStore {
        private DeskWidgetConfigBean deskWidgetConfigBean;
        private RiskConfigBean riskConfigBean;

        public DeskWidgetConfigBean getDeskWidgetConfigBean() {
            return deskWidgetConfigBean;
        }

        public void setDeskWidgetConfigBean(DeskWidgetConfigBean bean) {
            deskWidgetConfigBean = bean;
        }

        public RiskConfigBean getRiskConfigBean() {
            return riskConfigBean;
        }

        public void setRiskConfigBean(RiskConfigBean bean) {
            riskConfigBean = bean;
        }
    }

    /** The Kotlin companion form, for callers that write XiaobaiSaveSpUtils.Companion.getInstance(). */
    public static final class Companion {
        public XiaobaiSaveSpUtils getInstance() {
            return instance;
        }
    }

    public static final XiaobaiSaveSpUtils instance = new XiaobaiSaveSpUtils();
    public static final Companion Companion = new Companion();

    private final ConfigStore configStore = new ConfigStore();

    public static XiaobaiSaveSpUtils getInstance() {
        return instance;
    }

    public int getMode() {
        return 0;
    }

    public int getIncomeType() {
        return 0;
    }

    public int getSavedInt() {
        return 0;
    }

    public String getTrackingId() {
        return "";
    }

    public boolean isRestricted() {
        return false;
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }
}
