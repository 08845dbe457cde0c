/*
 * Read-only holder for one day row, set once in the constructor. The adapter test expects thu
 * shown after the prefix "Thứ ", and any HTML tags in ngay and xungkhac dropped on display.
 */
package com.telvadex.lichvannien.ui.model;

public class XemNgayCuoi {
	private String thu;
	private String duonglich;
	private String amlich;
	private String ngay;
	private String xungkhac;

	public XemNgayCuoi(String thu, String duonglich, String amlich, String ngay, String xungkhac) {
		this.thu = thu;
		this.duonglich = duonglich;
		this.amlich = amlich;
		this.ngay = ngay;
		this.xungkhac = xungkhac;
	}

	public String getThu() {
		return thu;
	}

	public String getDuonglich() {
		return duonglich;
	}

	public String getAmlich() {
		return amlich;
	}

	public String getNgay() {
		return ngay;
	}

	public String getXungkhac() {
		return xungkhac;
	}
}
