/*
 * Holds the outcome of an order status query: order status, expiry time, payment result text and
 * price. These are read from a server JSON object or set one by one. The JSON constructor turns
 * the numeric orderStatus code into a PayInfoEnum.OrderStatus, and fields keep their defaults when
 * keys are missing.
 */
package zty.sdk.model;

import org.json.JSONObject;

import zty.sdk.model.em.PayInfoEnum;

public class UserStatus {

    PayInfoEnum.OrderStatus orderStatus = PayInfoEnum.OrderStatus.subFail;
    String expTime = "";
    String payRet = "";
    int price = 0;

    /**
     * The no-argument form starts as subFail with empty strings and a price of 0.
     */
    public UserStatus() {
    }

    public UserStatus(JSONObject jsonObj) {
        // Codes 1 to 4 map to the matching OrderStatus values, and a missing key or any other
        // number falls to subFail. For example {"orderStatus":3,"price":500} gives reSub, price
        // 500, and empty expTime and payRet.
        int state = jsonObj.optInt("orderStatus", PayInfoEnum.OrderStatus.subFail.getValue());

        switch (state) {
            case 1:
                setOrderStatus(PayInfoEnum.OrderStatus.subFail);
                break;
            case 2:
                setOrderStatus(PayInfoEnum.OrderStatus.subSucc);
                break;
            case 3:
                setOrderStatus(PayInfoEnum.OrderStatus.reSub);
                break;
            case 4:
                setOrderStatus(PayInfoEnum.OrderStatus.unSub);
                break;
            default:
                //默认为subFail
                orderStatus = PayInfoEnum.OrderStatus.subFail;
                break;
        }
        setExpTime(jsonObj.optString("expTime"));
        setPayRet(jsonObj.optString("payRet"));
        setPrice(jsonObj.optInt("price", 0));
    }

    public void setOrderStatus(PayInfoEnum.OrderStatus type) {
        orderStatus = type;
    }

    public PayInfoEnum.OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public String getExpTime() {
        return expTime;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
    }

    public String getPayRet() {
        return payRet;
    }

    public void setPayRet(String payRet) {
        this.payRet = payRet;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "UserStatus{" +
                "orderStatus=" + orderStatus +
                ", expTime='" + expTime + '\'' +
                ", payRet='" + payRet + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
