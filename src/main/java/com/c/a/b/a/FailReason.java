/*
 * Pairs a load failure's type with the throwable behind it; only the type can be read back through
 * a getter.
 */
package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason.FailType;

public class FailReason {

    private final FailType type;

    private final Throwable cause;

    public FailReason(FailType result, Throwable error) {
        this.type = result;
        this.cause = error;
    }

    public FailType getType() {
        return type;
    }

}
