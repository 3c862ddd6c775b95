/*
 * Holds three independent yes-or-no answers: new model, on sale and upgraded. As primitives, each
 * defaults to false when never set, so an absent value cannot be told apart from a false one.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class CheckNewConfigRes implements Serializable {
    private boolean newModel;
    private boolean onSale;
    private boolean upgraded;

    public boolean isNewModel() {
        return newModel;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public boolean isUpgraded() {
        return upgraded;
    }

    public void setNewModel(boolean newModel) {
        this.newModel = newModel;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public void setUpgraded(boolean upgraded) {
        this.upgraded = upgraded;
    }
}
