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
import com.telvadex.lichvannien.ui.model.XemNgayCuoi;

import java.util.ArrayList;

/**
 * Keeps its own copy of the rows, separate from the list handed to ArrayAdapter. getCount and
 * getView both read this copy, so only updateDayList changes what the list shows.
 */
public class XemNgayCuoiAdapter extends ArrayAdapter<XemNgayCuoi> {

	ArrayList<XemNgayCuoi> mLstXemNgayCuoi = new ArrayList<XemNgayCuoi>();
	Context mContext;

	public XemNgayCuoiAdapter(Context context, int resourceId,
			ArrayList<XemNgayCuoi> item) {
		super(context, resourceId, item);
		this.mContext = context;
		// Copied, so later changes to the caller's list do not show until updateDayList is
		// called.
		mLstXemNgayCuoi = new ArrayList<XemNgayCuoi>(item);

	}

	@Override
	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.item_xnc, parent, false);
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.tvthu = rowView.findViewById(R.id.tvthu);
		viewHolder.tvduonglich = rowView
				.findViewById(R.id.tvduonglich);
		viewHolder.tvamlich = rowView.findViewById(R.id.tvamlich);
		viewHolder.tvngay = rowView.findViewById(R.id.tvngay);
		viewHolder.tvxungkhac = rowView
				.findViewById(R.id.tvxungkhac);

		rowView.setTag(viewHolder);

		XemNgayCuoi item = mLstXemNgayCuoi.get(position);
		viewHolder.tvthu.setText("Thứ " + item.getThu());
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
		return mLstXemNgayCuoi.size();
	}

	/**
	 * Update the day list for the ListView
	 * 
	 * @param newlist
	 */
	public void updateDayList(ArrayList<XemNgayCuoi> newlist) {
		// Clears first, so passing the list returned by getXemNCList would leave the adapter
		// empty.
		mLstXemNgayCuoi.clear();
		mLstXemNgayCuoi.addAll(newlist);
		this.notifyDataSetChanged();
	}

	static class ViewHolder {

		TextView tvthu;
		TextView tvduonglich;
		TextView tvamlich;
		TextView tvngay;
		TextView tvxungkhac;

	}

	/**
	 * Get the current list
	 * 
	 * @return mLstXemNgayCuoi
	 */
	public ArrayList<XemNgayCuoi> getXemNCList() {
		// Returns the live backing list, not a copy. Changes to it show only after
		// notifyDataSetChanged.
		return mLstXemNgayCuoi;
	}
}
