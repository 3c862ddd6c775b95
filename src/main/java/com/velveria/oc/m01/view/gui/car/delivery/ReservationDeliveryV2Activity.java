package com.velveria.oc.m01.view.gui.car.delivery;

import java.io.Serializable;

/**
 * The delivery booking screen (route /car/reservation_delivery). No file holds the screen itself;
 * this holds the parameters its callers send it under "send_car_params".
 */
public class ReservationDeliveryV2Activity {

    public static class SendCarParams implements Serializable {
        private String vin;
        private String cardNo;
        private String shopId;

        public void setVin(String vin) {
            this.vin = vin;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }
}
