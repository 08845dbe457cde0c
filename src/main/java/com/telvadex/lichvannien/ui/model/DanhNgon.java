/*
 * Read-only holder for one quotation row: id, text and author, all strings, set once in the
 * constructor; the database test expects the id back as text, such as "1".
 */
package com.telvadex.lichvannien.ui.model;

public class DanhNgon {
	private String danhNgonID;
	private String caudanhngon;
	private String tacgia;

	public DanhNgon(String danhNgonID, String caudanhngon, String tacgia) {
		this.danhNgonID = danhNgonID;
		this.caudanhngon = caudanhngon;
		this.tacgia = tacgia;
	}

	public String getDanhNgonID() {
		return danhNgonID;
	}

	public String getCaudanhngon() {
		return caudanhngon;
	}

	public String getTacgia() {
		return tacgia;
	}
}
