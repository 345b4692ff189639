/*
 * Groups the enums used by the payment code: order statuses, payment results, monthly fee tiers,
 * online payment kinds, payment types and app types. OrderStatus and AppType carry a fixed int
 * code and PayOnLineType a string code, each read through getValue. The other enums are told apart
 * only by constant.
 */
package zty.sdk.model.em;

/**
 * PayInfo Enum
 */
public class PayInfoEnum {

    /**
     * Current order status types.
     */
    public enum OrderStatus {
        /**
         * UserStatus switches on the literal numbers 1 to 4 when reading JSON, so a changed code
         * here would no longer line up with that switch.
         */
        subFail(1),
        subSucc(2),// 已经成功订购
        reSub(3),// 重复订购
        unSub(4);// 未订购

        private int value;

        private OrderStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }

    /**
     * Pay results types.
     */
    public enum PayResult {
        /**
         * 支付成功
         */
        PAY_SUCC,

        /**
         * 支付失败
         */
        PAY_FAIL,

        /**
         * 用户取消支付
         */
        PAY_CANCEL,

        /**
         * 返回结果未知
         */
        PAY_UNKONW
    }

    /**
     * Monthly fee types.
     */
    public enum MonthlyFeeType {
        month_10,

        month_15,

        month_20,

        month_25
    }

    /**
     * Pay online types.
     */
    public enum PayOnLineType {
        /**
         * 购买道具
         */
        Daoju("0"),

        /**
         * 代缴或包月
         */
        DaijiaoOrBaoyue("1"),

        /**
         * 退订
         */
        TuiDing("2");

        /**
         * The online payment kinds are identified by the strings "0", "1" and "2" rather than by
         * numbers.
         */
        private String value;

        private PayOnLineType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * Pay types.
     */
    public enum PayType {
        payOffLine,

        payOnLine,

        payWobi,

        payMonthly
    }

    /**
     * App types.
     */
    public enum AppType {
        Game(1),

        NonGame(2);

        private int value;

        private AppType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }
}
