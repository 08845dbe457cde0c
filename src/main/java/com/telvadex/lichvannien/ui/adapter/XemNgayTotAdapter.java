package com.telvadex.lichvannien.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telvadex.lichvannien.R;
import com.telvadex.lichvannien.ui.model.XemNgayTot;

import java.util.ArrayList;

/**
 * Keeps its own copy of the rows, separate from the list handed to ArrayAdapter. getCount and
 * getView both read this copy, so only updateDayList changes what the list shows.
 */
public class XemNgayTotAdapter extends ArrayAdapter<XemNgayTot> {

	ArrayList<XemNgayTot> mLstXemNgayTot = new ArrayList<XemNgayTot>();
	Context mContext;

	public XemNgayTotAdapter(Context context, int resourceId,
			ArrayList<XemNgayTot> item) {
		super(context, resourceId, item);
		this.mContext = context;
		// Copied, so later changes to the caller's list do not show until updateDayList is
		// called.
		mLstXemNgayTot = new ArrayList<XemNgayTot>(item);

	}

	@Override
	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.item_xnt, parent, false);
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.tvhoangdao = rowView
				.findViewById(R.id.tvhoangdao);
		viewHolder.tvduonglich = rowView
				.findViewById(R.id.tvduonglich);
		viewHolder.tvamlich = rowView.findViewById(R.id.tvamlich);
		viewHolder.tvngay = rowView.findViewById(R.id.tvngay);
		viewHolder.tvxungkhac = rowView
				.findViewById(R.id.tvxungkhac);

		rowView.setTag(viewHolder);

		XemNgayTot item = mLstXemNgayTot.get(position);
		viewHolder.tvhoangdao.setText(item.getHoangdao());
		viewHolder.tvduonglich.setText(item.getDuonglich());
		viewHolder.tvamlich.setText(item.getAmlich());
		// The day and conflict texts hold HTML markup, so they are parsed rather than set as plain
		// text.
		viewHolder.tvngay.setText(Html.fromHtml(item.getNgay()));
		viewHolder.tvxungkhac.setText(Html.fromHtml(item.getXungkhac()));

		return rowView;
	}

	@Override
	public int getCount() {
		return mLstXemNgayTot.size();
	}

	/**
	 * Update the day list for the ListView
	 * 
	 * @param newlist
	 */
	public void updateDayList(ArrayList<XemNgayTot> newlist) {
		// Clears first, so passing the list returned by getXemNTList would leave the adapter
		// empty.
		mLstXemNgayTot.clear();
		mLstXemNgayTot.addAll(newlist);
		this.notifyDataSetChanged();
	}

	static class ViewHolder {

		TextView tvhoangdao;
		TextView tvduonglich;
		TextView tvamlich;
		TextView tvngay;
		TextView tvxungkhac;

	}

	/**
	 * Get the current list
	 * 
	 * @return mLstXemNgayTot
	 */
	public ArrayList<XemNgayTot> getXemNTList() {
		// Returns the live backing list, not a copy. Changes to it show only after
		// notifyDataSetChanged.
		return mLstXemNgayTot;
	}
}
