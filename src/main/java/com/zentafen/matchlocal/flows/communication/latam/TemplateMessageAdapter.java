/*
 * Shows each EmailTemplate as a row of text with a radio button, and replaces the "[$handle$]"
 * placeholder with the given handle. The activity sets selectedPosition and then notifies, and
 * getView checks only the row at that position. Rows reuse inflated views through a ViewHolder
 * kept in the view's tag.
 */
package com.zentafen.matchlocal.flows.communication.latam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zentafen.android.networklib.model.EmailTemplate;
import com.matchlatam.femmeapp.R;

import java.util.List;

public class TemplateMessageAdapter extends ArrayAdapter<EmailTemplate>
{
	/**
	 * -1 means no row is selected, and getSelectedText needs a real position, so a selection must
	 * be made before it is called.
	 */
	private int		selectedPosition	= -1;
	private RadioButton selectedRadioButton;

	/** Using a LayoutInflator to inflate the list item layout. */
	private LayoutInflater inflater;

	/** Name needed to be dynamically injected into every template. */
	private String				handle;

	public TemplateMessageAdapter(Context context, int textViewResourceId, List<EmailTemplate> emailTemplateStieList, String handle)
	{
		super(context, textViewResourceId, emailTemplateStieList);
		this.handle = handle;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private class ViewHolder
	{
		TextView texView;
		RadioButton radioButton;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder = null;

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.template_message_list_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.texView = (TextView) convertView.findViewById(R.id.templateMsgtextView);
			viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.templateMsgRadioButton);
			// With the radio button not clickable, the tap reaches the list's item click listener,
			// which keeps the selection in this adapter.
			viewHolder.radioButton.setClickable(false);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Example: template text "Hi [$handle$]" with handle "user1" becomes "Hi user1".
		String text = getItem(position).getText().replace("[$handle$]", handle);

		// Rows are recycled, so every row is set checked or unchecked explicitly; otherwise a
		// reused view could keep an old check.
		if (selectedPosition != position)
		{
			viewHolder.radioButton.setChecked(false);
		}
		else
		{
			viewHolder.radioButton.setChecked(true);
			if (selectedRadioButton != null && viewHolder.radioButton != selectedRadioButton)
			{
				selectedRadioButton = viewHolder.radioButton;
			}
		}
		viewHolder.texView.setText(text);
		return convertView;
	}

	public String getSelectedText()
	{
		// Applies the same placeholder replacement as getView, so the sent text matches what the
		// selected row shows.
		return getItem(selectedPosition).getText().replace("[$handle$]", handle);
	}

	public void setSelectedPosition(int pos)
	{
		selectedPosition = pos;
	}
}
