/*
 * Read-only day row like XemNgayCuoi but with hoangdao in place of thu; the adapter test expects
 * hoangdao shown as is and HTML tags in ngay and xungkhac dropped.
 */
package com.telvadex.lichvannien.ui.model;

public class XemNgayTot {
	private String hoangdao;
	private String duonglich;
	private String amlich;
	private String ngay;
	private String xungkhac;

	public XemNgayTot(String hoangdao, String duonglich, String amlich, String ngay, String xungkhac) {
		this.hoangdao = hoangdao;
		this.duonglich = duonglich;
		this.amlich = amlich;
		this.ngay = ngay;
		this.xungkhac = xungkhac;
	}

	public String getHoangdao() {
		return hoangdao;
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
