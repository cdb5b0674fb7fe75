/*
 * Screen for turning A/B test participation on or off and picking each test's variant by hand, in
 * a list whose visibility follows an enable switch. onCreate reads the stored enabled flag and the
 * saved AbTestResult, and shows a toast and finishes when there is no result. A tap flips a test's
 * in-test flag, and a long press lets the user pick a variant name. Both changes are written to
 * the AbTest objects inside a Realm transaction.
 */
package com.zentafen.matchlocal.flows.experiment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.AbTest;
import com.zentafen.android.networklib.model.response.AbTestResult;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.AbTestManager;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;
import io.realm.RealmList;

public class AbTestsExperiment extends MatchActivity
{

   @BindView(R.id.experimentList)
   ListView mExperimentsList;

   @BindView(R.id.enableDisableTestExperiments)
   Switch mEnableDisable;

   public static final String TAG = AbTestsExperiment.class.getSimpleName();
   private RealmList<AbTest> abTests;



   /**
    * Item click listener. It inverts the in-test flag of the record at the clicked position and
    * sets the visible check box at once, since nothing here notifies the adapter of the change.
    */
   private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
   {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
         CheckBox checkBox = (CheckBox) view.findViewById(com.facebook.stetho.R.id.checkbox);
         boolean isCurrentlyChecked = abTests.get(position).getmIsInTest();
         checkBox.setChecked(isCurrentlyChecked ? false : true);
         // Persist it on the objects (this will persist the changes on disk)
         Realm realm = Realm.getDefaultInstance();
         // Realm only allows changes to managed objects inside a write transaction, so the setter
         // sits between begin and commit. The instance is closed afterwards.
         realm.beginTransaction();
         abTests.get(position).setmIsInTest(isCurrentlyChecked ? false : true);
         realm.commitTransaction();
         realm.close();                                           // Close the realm instance
      }
   };

   /**
    * Opens a single-choice dialog over variant_names with the record's current variant
    * preselected. Returning true marks the long press as consumed, so no item click follows it.
    */
   private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener()
   {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id)
      {
         // Use an alert dialog in order to choose the variant for this AB-Test
         AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(AbTestsExperiment.this);
         dlgBuilder.setTitle("Choose a variant...");
         dlgBuilder.setSingleChoiceItems(R.array.variant_names, findVariantIndex(position), new DialogInterface.OnClickListener()
         {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
               // which indexes the same array the choices were built from, so it maps straight to
               // a name. invalidateViews then redraws the rows so the new variant text shows.
               String[] variantNames = getResources().getStringArray(R.array.variant_names);
               // Let's persist the changes on disk (on the Object)
               Realm realm = Realm.getDefaultInstance();
               realm.beginTransaction();
               abTests.get(position).setmVariantName(variantNames[which]);
               realm.commitTransaction();
               realm.close();
               mExperimentsList.invalidateViews();
            }
         });
         // OK with no listener only closes the dialog. The choice is already saved when an item is
         // picked.
         dlgBuilder.setPositiveButton(R.string.ok, null);


         // Cool the dialog construction is finished, let's show it
         AlertDialog alertDlg = dlgBuilder.create();
         alertDlg.show();
         return true;
      }
   };

   /**
    * Called through the generated binding whenever the switch's checked state changes, including
    * the setChecked call in onCreate when it changes the state.
    */
   @OnCheckedChanged(R.id.enableDisableTestExperiments)
   void onToggleExperimentTest(boolean checked) {
      setListVisible(checked);
      AbTestManager.setExperimentEnabled(getApplicationContext(), checked);
   }

   private void setListVisible(boolean checked)
   {
      if(checked)
         mExperimentsList.setVisibility(View.VISIBLE);
      else
         mExperimentsList.setVisibility(View.GONE);
   }


   @Override protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentViewWithButterKnife(R.layout.activity_ab_tests_experiment);


      // Visibility is set directly because setChecked fires no callback when the switch already
      // has that state.
      boolean isExperimentEnabled = AbTestManager.isExperimentEnabled(getApplicationContext());
      setListVisible(isExperimentEnabled);
      mEnableDisable.setChecked(isExperimentEnabled);

      AbTestResult abTestResult = AbTestManager.getAbTestResult(getRealm());

      // Without a stored result there is no list to show, so the screen exits after the toast.
      if(abTestResult != null)
      {
         abTests = abTestResult.getmABTestList();
         AppLogger.debug(TAG, "mAbTests: " + abTests.size());


         final AbTestAdapter adapter = new AbTestAdapter(abTests);
         mExperimentsList.setAdapter(adapter);

         j.a(mExperimentsList, itemClickListener);
         mExperimentsList.setOnItemLongClickListener(itemLongClickListener);
      }
      else
      {
         Toast.makeText(this, "PLEASE LOG IN WITH A USER BEFORE CONFIGURING A/B TESTS", Toast.LENGTH_SHORT).show();
         finish();
      }
   }

   /**
    * Returns the index of the record's variant name in variant_names, or 0 when it is absent. For
    * example, a name matching the third entry stops the loop at i = 2. The record's variant name
    * must be non-null because equals is called on it.
    */
   private int findVariantIndex(int position)
   {
      int index = 0;
      String variantName = abTests.get(position).getmVariantName();
      String[] variantNames = getResources().getStringArray(R.array.variant_names);
      for(int i= 0; i < variantNames.length; i++)
      {
         if(variantName.equals(variantNames[i]))
         {
            index = i;
            break;
         }
      }
      return index;
   }


}
