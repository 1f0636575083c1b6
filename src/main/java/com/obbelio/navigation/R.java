package com.obbelio.navigation;

public final class R {
    private R() {
    }
}
