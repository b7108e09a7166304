package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason.FailType;

public class b_2 {

    private final FailType a;

    private final Throwable b;

    public b_2(FailType result, Throwable error) {
        this.a = result;
        this.b = error;
    }

    public FailType a() {
        return a;
    }

}
