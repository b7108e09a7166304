/*
 * Lets a fragment get the second-hand car from whichever activity hosts it.
 */
package com.tordalia.app.utils;

import com.tordalia.app.bean.SecondHandCarBean;

public interface SecondHandCarHost {
	SecondHandCarBean getCar();
}
