/*
 * A second-hand car reply whose detail, never null here, carries the description text.
 */
package com.tordalia.app.bean;

public class SecondHandCarBean {
	public Detail detail = new Detail();

	public static class Detail {
		public String vehicleDesc;
	}
}
