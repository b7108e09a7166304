package com.c.a.b.a;

public class b_2 {

    private final c a;

    private final Throwable b;

    public b_2(c result, Throwable error) {
        this.a = result;
        this.b = error;
    }

    public c a() {
        return a;
    }

}
