/*
 * Reads the context's TelephonyManager on each call. Only the SIM state uses the slot argument, so
 * every slot reports the same operator and IMSI.
 */
package com.unicom.xiaowo;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the billing SDK's dual-SIM reader: it reads what the phone's TelephonyManager
 * reports, with the per-slot SIM state and the default subscription's operator and IMSI.
 */
public class DualSimPlatform {

    public static class SimInfo {
        private final String operatorType;
        private final String operatorName;
        private final String imsi;
        private final int simState;

        SimInfo(String operatorType, String operatorName, String imsi, int simState) {
            this.operatorType = operatorType;
            this.operatorName = operatorName;
            this.imsi = imsi;
            this.simState = simState;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getImsi() {
            return imsi;
        }

        public int getSimState() {
            return simState;
        }
    }

    private static final DualSimPlatform instance = new DualSimPlatform();

    public static DualSimPlatform getInstance() {
        return instance;
    }

    public boolean isDualSim(Context context) {
        return telephony(context).getPhoneCount() > 1;
    }

    public SimInfo getSimInfo(Context context, int slot) {
        TelephonyManager telephony = telephony(context);
        return new SimInfo(telephony.getSimOperator(), telephony.getSimOperatorName(), telephony.getSubscriberId(), telephony.getSimState(slot));
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
