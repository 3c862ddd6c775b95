package com.prilania.lidownloadprovider.common;

public final class R {

    private R() {
    }
}
