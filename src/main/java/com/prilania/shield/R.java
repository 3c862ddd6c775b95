package com.prilania.shield;

public final class R {

    private R() {
    }
}
