/*
 * Carries a list of reminder entries, each a CurrentRemindersBean with text, routing and vehicle
 * fields. Both classes only store and return values. getCurrentReminders returns null until
 * setCurrentReminders is called, and the setter keeps the same list reference it was given rather
 * than a copy.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class ReminderRes implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<CurrentRemindersBean> currentReminders;

    public List<CurrentRemindersBean> getCurrentReminders() {
        return currentReminders;
    }

    public void setCurrentReminders(List<CurrentRemindersBean> currentReminders) {
        this.currentReminders = currentReminders;
    }

    /**
     * Static nested class, so entries can be created without an outer ReminderRes. It is
     * Serializable too, which lets a whole ReminderRes with its list be serialized as long as the
     * list object itself is serializable.
     */
    public static class CurrentRemindersBean implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String content;
        private String router;
        /**
         * Held as a double rather than a long, and the class gives it no unit.
         */
        private double timestamp;
        private String title;
        private String type;
        private String vin;
        private List<String> tag;

        public String getContent() {
            return content;
        }

        public String getRouter() {
            return router;
        }

        public List<String> getTag() {
            return tag;
        }

        public double getTimestamp() {
            return timestamp;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getVin() {
            return vin;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setRouter(String router) {
            this.router = router;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }

        public void setTimestamp(double timestamp) {
            this.timestamp = timestamp;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
