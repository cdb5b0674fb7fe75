/*
 * Binds a list of AbTest records to ListView rows, each showing the test's name, its variant name
 * and a check box for whether the user is in the test. Rows are read from the live list on every
 * getView call, so record changes appear once the list redraws.
 */
package com.zentafen.matchlocal.flows.experiment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zentafen.android.networklib.model.AbTest;
import com.matchlatam.femmeapp.R;

import io.realm.RealmList;

public class AbTestAdapter extends BaseAdapter
{
   @Override
   public int getCount()
   {
      return abTests.size();
   }

   @Override
   public Object getItem(int position)
   {
      return null;
   }

   @Override
   public long getItemId(int position)
   {
      return 0;
   }

   private RealmList<AbTest> abTests;




   public AbTestAdapter(RealmList<AbTest> abTests)
   {
      this.abTests = abTests;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent)
   {
      AbTestViewHolder viewHolder;
      // A row is inflated only when no recycled view is offered. Otherwise the holder is taken
      // from the view's tag, which works because the tag is set below on every call.
      if(convertView == null)
      {
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         convertView = inflater.inflate(R.layout.abtest_item, parent, false);

         viewHolder = new AbTestViewHolder();
         viewHolder.nameText = (TextView) convertView.findViewById(R.id.testName);
         viewHolder.variantText = (TextView) convertView.findViewById(R.id.variantName);
         viewHolder.checkBox = (CheckBox) convertView.findViewById(com.facebook.stetho.R.id.checkbox);

      }
      else
         viewHolder = (AbTestViewHolder) convertView.getTag();


      // The record is fetched by position on each bind, so a recycled row always shows the data
      // for its current position.
      AbTest abTestSingleItem = abTests.get(position);

      viewHolder.nameText.setText(abTestSingleItem.getmName());
      viewHolder.variantText.setText(abTestSingleItem.getmVariantName());
      viewHolder.checkBox.setChecked(abTestSingleItem.getmIsInTest());

      convertView.setTag(viewHolder);

      return convertView;
   }

   private static class AbTestViewHolder {
      TextView nameText;
      TextView variantText;
      CheckBox checkBox;

   }
}
